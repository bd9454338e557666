/*
 * Robolectric tests that seed the word database through WordDao, open the Hw activity, and check
 * its tally texts, the length of its word list and which level views are enabled. The find helper
 * records words before any activity is built, so Hw reads them during setup. Texts are read with
 * the shared OpTest.text helper.
 */
package com.solretor.woord;

import static com.solretor.woord.OpTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HwTest {

    private final WordDao dao = new WordDao(RuntimeEnvironment.getApplication()).open();

    /**
     * Marks each word seen, then calls incrementVc and resetWords once; every test here runs this
     * before opening Hw.
     */
    private void find(String... words) {
        for (String word : words) {
            dao.markWordSeen(word);
        }
        dao.incrementVc();
        dao.resetWords();
    }

    /**
     * Counts the rows held by the adapter of the hlvm list.
     */
    private int listed(Hw hw) {
        return ((ListView) hw.findViewById(R.id.hlvm)).getAdapter().getCount();
    }

    @Test
    public void tallyShowsTheFoundCountForTheStoredDictionary() {
        find("WORD", "CAT");
        // Stores "t" in column vp, the code MmTest pairs with TWL, so this tally names TWL rather
        // than the SOWPODS the other tests get.
        dao.updateRcColumn(new String[] {"vp", "t"});
        Hw hw = Robolectric.buildActivity(Hw.class).setup().get();
        assertEquals("Your Tally", text(hw, R.id.hw_tu));
        assertEquals("One", text(hw, R.id.hw_lu));
        assertEquals("One \n -TWL- \n 2 /83,666", text(hw, R.id.hw_ot));
        assertEquals(2, listed(hw));
    }

    @Test
    public void eachLengthButtonShowsItsWordsCountAndAHintOfThatLength() {
        find("AT", "CAT", "WORD", "WORDS", "WORDED", "WORDING", "WORDIEST");
        Robolectric.buildActivity(Op.class).setup();
        Cursor rc = dao.queryRc();
        Hw hw = Robolectric.buildActivity(Hw.class).setup().get();
        int[] buttons = {R.id.bt_du, R.id.bt_ti, R.id.bt_em, R.id.bt_li, R.id.bt_en, R.id.bt_tu, R.id.bt_la};
        // The buttons array starts at length 2, so buttons[length - 2] maps length 2 to bt_du and
        // length 8 to bt_la; find supplied exactly one word of each length.
        for (int length = 2; length <= 8; length++) {
            hw.findViewById(buttons[length - 2]).performClick();
            assertEquals(1, listed(hw));
            assertTrue(text(hw, R.id.hw_ot), text(hw, R.id.hw_ot).startsWith("One\n-SOWPODS-\n"));
            assertTrue(text(hw, R.id.hw_ot).replace(" ", "").contains("\n1/"));
            // The hints sit in columns 11 to 17 of the queried row; for length 4 that is column 9
            // + 4 = 13.
            String hint = rc.getString(9 + length);
            assertEquals(length, hint.length());
            assertEquals("Try '" + hint + "' next time.", text(hw, R.id.hw_tpx));
        }
        rc.close();
    }

    @Test
    public void tallyLevelsStayClosedToPlayersOutsideTheClub() {
        Hw hw = Robolectric.buildActivity(Hw.class).setup().get();
        assertFalse(hw.findViewById(R.id.hw_ot).isEnabled());
        assertFalse(hw.findViewById(R.id.hw_tt).isEnabled());
        assertFalse(hw.findViewById(R.id.hw_ht).isEnabled());
    }

    @Test
    public void clubMembersOpenEachTallyLevel() {
        // With setPc(79) stored, the tt and ht views respond to clicks, while the test above shows
        // them disabled by default. Levels Two and Three then show 0, and One shows the 1 word
        // from find.
        dao.setPc(79);
        find("WORD");
        Hw hw = Robolectric.buildActivity(Hw.class).setup().get();
        hw.findViewById(R.id.hw_tt).performClick();
        assertEquals(2, hw.mode);
        assertEquals("Two \n -SOWPODS- \n 0 /114,576", text(hw, R.id.hw_tt));
        hw.findViewById(R.id.hw_ht).performClick();
        assertEquals(3, hw.mode);
        assertEquals("Three \n -SOWPODS- \n 0 /114,576", text(hw, R.id.hw_ht));
        hw.findViewById(R.id.hw_ot).performClick();
        assertEquals(1, hw.mode);
        assertEquals("One \n -SOWPODS- \n 1 /114,576", text(hw, R.id.hw_ot));
        assertEquals(1, listed(hw));
    }
}
