/*
 * Robolectric tests that open the Ru and Rs activities with a string array under the extra qpqp,
 * check the fields they show, then start Op to see the bests they stored in the word database.
 * Each value sits at a fixed index, so the arrays are passed in the exact order those screens read
 * them.
 */
package com.solretor.woord;

import static com.solretor.woord.OpTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {

    private static <T extends Activity> T open(Class<T> screen, String... results) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("qpqp", results);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Clicks one button and checks the class of the activity it started; each call takes that
     * intent off the queue.
     */
    private static void assertOpens(Activity from, int button, Class<?> screen) {
        from.findViewById(button).performClick();
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ruShowsTheRoundListsItsWordsAndStoresNewBestsThatOpShows() {
        WordDao dao = new WordDao(RuntimeEnvironment.getApplication()).open();
        // Two words are marked seen first, and the lvm list below then shows 2 rows.
        dao.markWordSeen("QUIZ");
        dao.markWordSeen("WORD");
        // From this array Ru shows 5 words, 40 pts, 18 letters, QUIZ (22) and 1 bingos; 40 / 5
        // gives the 8.00 pts/word.
        Ru ru = open(Ru.class, "5", "40", "18", "QUIZ", "22", "1", "0", "1000000000", "0");
        assertEquals("5 words", text(ru, R.id.lft_t));
        assertEquals("40 pts", text(ru, R.id.rgh_mt));
        assertEquals("18 letters", text(ru, R.id.rgh_b));
        assertEquals("QUIZ (22)", text(ru, R.id.lft_mt));
        assertEquals("1 bingos", text(ru, R.id.lft_mb));
        assertEquals("8.00 pts/word", text(ru, R.id.lft_b));
        assertEquals(2, ((ListView) ru.findViewById(R.id.lvm)).getAdapter().getCount());

        // Op is built afterwards and shows the same figures, which proves Ru stored them; the
        // score gains the "(so far)" mark.
        Op op = Robolectric.buildActivity(Op.class).setup().get();
        assertEquals("5 words", text(op, R.id.rc_mw));
        assertEquals("40 pts (so far)", text(op, R.id.rc_bs));
        assertEquals("QUIZ (22 pts)", text(op, R.id.rc_bw));
        assertEquals("1 bingos", text(op, R.id.rc_vw));
        assertEquals("8.00 pts /word", text(op, R.id.rc_as));
    }

    @Test
    public void ruButtonsOpenTheirScreens() {
        // A zero-filled array is enough here, since only the buttons are checked.
        Ru ru = open(Ru.class, "0", "0", "0", "", "0", "0", "0", "0", "0");
        assertOpens(ru, R.id.bt_mm, Tts.class);
        assertOpens(ru, R.id.bt_rt, Ttt.class);
        assertOpens(ru, R.id.bt_tl, Hw.class);
        assertOpens(ru, R.id.bt_tk, Mm.class);
    }

    @Test
    public void rsShowsTheFiveWordsAndStoresTheBestWordThatOpShows() {
        // After the leading "4", words and points alternate. WOORD with 0 shows as "-", and the
        // top word, QUIZ (22), becomes the best word Op reads.
        Rs rs = open(Rs.class, "4", "QUIZ", "22", "WORD", "8", "WOORD", "0", "CAT", "5", "DOG", "5");
        assertEquals("QUIZ (22)", text(rs, R.id.lft_t));
        assertEquals("WORD (8)", text(rs, R.id.lft_mt));
        assertEquals("-", text(rs, R.id.lft_mb));
        assertEquals("CAT (5)", text(rs, R.id.rgh_mt));
        assertEquals("DOG (5)", text(rs, R.id.rgh_mb));

        Op op = Robolectric.buildActivity(Op.class).setup().get();
        assertEquals("QUIZ (22 pts)", text(op, R.id.rc_bw));
    }

    @Test
    public void rsButtonsOpenTheirScreensAndShareHandsOnAText() {
        Rs rs = open(Rs.class, "4", "WOORD", "0", "WOORD", "0", "WOORD", "0", "WOORD", "0", "WOORD", "0");
        assertOpens(rs, R.id.rs_tts, Tts.class);
        assertOpens(rs, R.id.rs_ttt, Ttt.class);
        assertOpens(rs, R.id.rs_hw, Hw.class);
        assertOpens(rs, R.id.bt_mrt, Mm.class);
        assertOpens(rs, R.id.bt_tk, Mm.class);
        assertOpens(rs, R.id.bt_bof, Mm.class);
        assertOpens(rs, R.id.bt_mm, Op.class);
        assertOpens(rs, R.id.bt_tl, Op.class);
        // Share must start an ACTION_SEND intent of type text/plain directly, not wrapped in a
        // chooser.
        rs.findViewById(R.id.rs_sh).performClick();
        Intent share = shadowOf(rs).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
    }
}
