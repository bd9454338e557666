/*
 * Robolectric tests for the Op activity: the delayed title letters, the figures it reads through
 * WordDao, and where each button leads. Its static text helper casts any view to TextView and is
 * shared by the other test classes.
 */
package com.solretor.woord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OpTest {

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startScreenShowsTheTitleAndLevelOneFigures() {
        Op op = Robolectric.buildActivity(Op.class).setup().get();
        // The title starts invisible; idling the main looper for 2 seconds runs the delayed steps
        // that show all six letter views.
        assertEquals(View.INVISIBLE, op.findViewById(R.id.op_tw).getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        int[] title = {R.id.op_tw, R.id.op_too, R.id.op_tot, R.id.op_tr, R.id.op_td, R.id.op_tri};
        String[] letters = {"W", "o", "O", "r", "D", "\nBETA"};
        for (int i = 0; i < title.length; i++) {
            assertEquals(View.VISIBLE, op.findViewById(title[i]).getVisibility());
            assertEquals(letters[i], text(op, title[i]));
        }
        assertEquals("One", text(op, R.id.op_tvul));
        // With nothing stored yet, the figures show zeros and placeholder texts.
        assertEquals("0 words", text(op, R.id.rc_mw));
        assertEquals(" Good Luck! ", text(op, R.id.rc_bs));
        assertEquals("What's your best word?", text(op, R.id.rc_bw));
        assertEquals("0 bingos", text(op, R.id.rc_vw));
        assertEquals("0 pts /word", text(op, R.id.rc_as));
    }

    @Test
    public void buttonsOpenTheMenuTheGamesAndTheTally() {
        Op op = Robolectric.buildActivity(Op.class).setup().get();
        int[] buttons = {R.id.op_mm, R.id.op_tvur, R.id.op_tvum, R.id.op_bt, R.id.op_ttt, R.id.op_tts, R.id.op_hw};
        // Four buttons lead to Mm. buttons and screens are parallel arrays, so a new button needs
        // an entry at the same index in both.
        Class<?>[] screens = {Mm.class, Mm.class, Mm.class, Mm.class, Ttt.class, Tts.class, Hw.class};
        for (int i = 0; i < buttons.length; i++) {
            op.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(op).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void levelThreeShowsItsOwnBingos() {
        WordDao dao = new WordDao(RuntimeEnvironment.getApplication()).open();
        dao.setPc(79);
        // setCu(3) selects level Three. The two setNvByMode calls store 2 against mode 1 and 5
        // against mode 3, and only the current level's 5 is shown.
        dao.setCu(3);
        dao.setNvByMode(new int[] {1, 2});
        dao.setNvByMode(new int[] {3, 5});
        Op op = Robolectric.buildActivity(Op.class).setup().get();
        assertEquals("Three", text(op, R.id.op_tvul));
        assertEquals("5 bingos", text(op, R.id.rc_vw));
    }
}
