/*
 * Robolectric tests for the Ttt activity that drive it through its own views and its
 * package-visible fields. Each test gets a freshly built activity, puts letters and bonus values
 * straight into fields, taps tiles and the s_mt view, then reads back text views, toasts, dialogs,
 * started intents and the data store. spell() is the shared setup: it clears the round and the
 * three top tiles' bonuses, so a word scores only its letter values under the current mode.
 * Delayed work, such as the countdown and the end of the round, runs only when a test advances the
 * main looper.
 */
package com.solretor.woord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TttTest {

    /**
     * Parallel to VALUES: index i in both arrays names the same tile, and the opening test reads
     * them together.
     */
    private static final int[] TILES = {R.id.tr_l, R.id.tr_m, R.id.tr_r, R.id.mr_l, R.id.mr_m,
        R.id.mr_r, R.id.br_l, R.id.br_m, R.id.br_r};
    private static final int[] VALUES = {R.id.tt_l, R.id.tt_m, R.id.tt_r, R.id.tm_l, R.id.tm_m,
        R.id.tm_r, R.id.tb_l, R.id.tb_m, R.id.tb_r};
    /**
     * One space-separated entry per letter A to Z, looked up at letter minus 'A', so E reads index
     * 4.
     */
    private static final String POINTS = "1 3 3 2 1 4 2 4 1 8 5 1 3 1 1 3 10 1 1 1 1 4 4 8 4 10";

    private Ttt game;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume, so a board is already dealt
        // when each test begins.
        game = Robolectric.buildActivity(Ttt.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /**
     * performClick runs the view's click listener at once, before the next line of the test.
     */
    private void click(int id) {
        game.findViewById(id).performClick();
    }

    /** Puts the word's letters on the top row as plain tiles and taps them in order. */
    private void spell(String word) {
        // The round is reset first so the taps start a new word. Zeroing the multiplier and score
        // fields makes the three top tiles plain. Letters past the third are dropped, and a
        // one-letter word taps only the left tile.
        game.resetRoundState();
        game.tile1Multiplier = 0; game.tile2Multiplier = 0; game.tile3Multiplier = 0;
        game.tile1Score = 0; game.tile2Score = 0; game.tile3Score = 0;
        // Each letter field is set before its tap, so that tap takes the letter.
        game.topLeftLetter = word.substring(0, 1);
        click(R.id.tr_l);
        if (word.length() > 1) { game.topMiddleLetter = word.substring(1, 2); click(R.id.tr_m); }
        if (word.length() > 2) { game.topRightLetter = word.substring(2, 3); click(R.id.tr_r); }
    }

    @Test
    public void opensWithHeadlineTilesTimerAndTwoHints() {
        assertFalse(text(R.id.bg_so).trim().isEmpty());
        List<Integer> tileColours = Arrays.asList(R.color.sa_lgr, R.color.sa_lbl, R.color.sa_mbl,
            R.color.sa_lpp, R.color.sa_dbl);
        for (int i = 0; i < 9; i++) {
            String letter = text(TILES[i]);
            assertTrue(letter, letter.matches("[A-Z]"));
            String points = POINTS.split(" ")[letter.charAt(0) - 'A'];
            // A value view holds the letter's points, three newlines, then a blank or one bonus
            // tag.
            assertTrue(text(VALUES[i]), text(VALUES[i]).matches(points + "\n\n\n( |DL|TL|DW|TW)"));
            int colour = ((ColorDrawable) game.findViewById(TILES[i]).getBackground()).getColor();
            // The tile's background has to equal one of these five resolved colours.
            assertTrue(tileColours.stream().anyMatch(c -> game.getResources().getColor(c) == colour));
        }
        assertEquals("30", text(R.id.bg_ti));
        assertEquals("II", text(R.id.bn_bt));
        assertEquals("2", text(R.id.bn_tr));
        // However the rolls fall, a dealt board holds at most one TW, one DW, two TL and two DL.
        for (int deal = 0; deal < 200; deal++) {
            game.resetRoundState();
            game.populateTiles();
            StringBuilder labels = new StringBuilder();
            // Part 3 of the newline split is the bonus tag, so the nine tags are joined into one
            // string.
            for (int id : VALUES) labels.append(text(id).split("\n")[3]);
            String board = labels.toString();
            // With limit -1, split keeps empty trailing pieces, so the piece count is one more
            // than the number of matches. For example, "DLTL DL" split on "DL" gives three pieces
            // (two DLs) and passes, while a third DL would give four and fail.
            assertTrue(board, board.split("TW", -1).length <= 2 && board.split("DW", -1).length <= 2
                && board.split("TL", -1).length <= 3 && board.split("DL", -1).length <= 3);
        }
    }

    @Test
    public void submittingADatabaseWordScoresItAddsSecondsAndDealsNewTiles() {
        // With plain tiles, AT is worth 2, and that figure shows in the record below.
        spell("AT");
        assertEquals("AT", text(R.id.bg_so));
        assertEquals(game.topLeftLetter, text(R.id.tr_l));
        click(R.id.s_mt);
        // The record is the word, its points in brackets, two spaces, then any bonus tags, which
        // are empty here.
        assertEquals("AT (2)  ", text(R.id.bg_bo));
        assertEquals("+2s", text(R.id.bg_ts));
        assertEquals("1 words", text(R.id.bg_ct));
        // The points view and the cleared word are checked only after 1.5 s of posted main-looper
        // work has run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertEquals("2 pts", text(R.id.bg_mrk));
        assertEquals("", game.currentWord);
        // The clock runs from the capped 30 s and has counted down since the submit.
        assertEquals("28", text(R.id.bg_ti));
    }

    @Test
    public void unknownAndOneLetterWordsAreRefusedAndCleared() {
        // QXZ is not in the database, so the record shows a single space and the headline empties.
        spell("QXZ");
        click(R.id.s_mt);
        assertEquals(" ", text(R.id.bg_bo));
        assertEquals("", text(R.id.bg_so));
        // A one-letter word is refused too: nothing is added to score or wordCount.
        spell("A");
        click(R.id.s_mt);
        assertEquals("", game.currentWord);
        assertEquals(0, game.score);
        assertEquals(0, game.wordCount);
    }

    @Test
    public void bonusTilesAndTheLengthTargetMultiplyTheScore() {
        // AXE is 1 + 8 + 1 = 10: a triple letter on X adds 16 and a double word on E doubles it.
        game.resetRoundState();
        // Tile 2's score field holds the extra the triple letter adds (16 on X's 8), and tile 3's
        // multiplier of 2 is the double word. Traced through: (1 + 8 + 1 + 16) × 2 = 52.
        game.tile1Multiplier = 0; game.tile1Score = 0;
        game.tile2Multiplier = 1; game.tile2Score = 16; game.tile2TripleLetter = 1;
        game.tile3Multiplier = 2; game.tile3Score = 0; game.tile3DoubleWord = 1;
        game.topLeftLetter = "A"; game.topMiddleLetter = "X"; game.topRightLetter = "E";
        click(R.id.tr_l); click(R.id.tr_m); click(R.id.tr_r);
        click(R.id.s_mt);
        assertEquals("AXE (52)  1xTL DW", text(R.id.bg_bo));
        // The three-letter target triples the word and is given up in the record.
        game.savedTextB = "AXE";
        // spell clears the bonus fields set above, so this AXE is plain: 10 × 3 = 30.
        spell("AXE");
        click(R.id.s_mt);
        assertEquals("AXE (30)  ", text(R.id.bg_bo));
        assertEquals("Nice one!", ShadowToast.getTextOfLatestToast());
        // Both submissions count: 52 + 30 = 82.
        assertEquals(82, game.score);
        assertEquals(82, game.totalWordPoints);
        Cursor rc = game.dataStore.queryRc();
        assertEquals("A", rc.getString(12));
        // The cursor is closed here so it isn't left open for later tests.
        rc.close();
    }

    @Test
    public void modeThreeScoresTheAlternateLetterValues() {
        // Over many rolls, each letter's string value and alternate value have to parse to the
        // matching int fields.
        for (int i = 0; i < 300; i++) {
            game.rollLetter();
            assertEquals(Integer.parseInt(game.currentLetterValue), game.currentLetterPoints);
            assertEquals(Integer.parseInt(game.currentLetterAltValue), game.currentLetterAltPoints);
        }
        // BUG is B4 U2 G3 in the alternate values, 9 where the standard values give 6.
        game.scoreMode = 3;
        // The bonus fields are cleared, so the 9 comes from the alternate values alone.
        spell("BUG");
        click(R.id.s_mt);
        assertEquals("BUG (9)  ", text(R.id.bg_bo));
    }

    @Test
    public void aFilledPowerupSlotAppliesAndEmpties() {
        Button slot = (Button) game.findViewById(R.id.lh_bo);
        // 97 is an empty slot and 101 a filled one. The test submits AT until the slot fills, with
        // 60 tries as a cap so it cannot loop forever.
        for (int i = 0; i < 60 && game.slot1State == 97; i++) {
            spell("AT");
            click(R.id.s_mt);
        }
        assertEquals(101, game.slot1State);
        assertTrue(slot.isEnabled());
        String label = slot.getText().toString();
        String[] before = new String[9];
        for (int i = 0; i < 9; i++) before[i] = text(TILES[i]);
        // The leading "0" lets a label with no digits, such as "Reset", parse as 0 instead of
        // throwing. "/+5s" gives "05", so 5.
        long seconds = Long.parseLong("0" + label.replaceAll("\\D", ""));
        // The expected new maximum is the old one plus the label's seconds, capped at startTimeMs.
        // For example, 20000 + 5000 = 25000 shows as "/25s".
        long capped = Math.min(game.maxTimeMs + 1000 * seconds, game.startTimeMs);
        click(R.id.lh_bo);
        assertEquals(97, game.slot1State);
        assertFalse(slot.isEnabled());
        // The three kinds of label are checked: "/+" raises the maximum, "+" adds time shown in
        // bg_ts, and anything else is Reset, which deals new letters.
        if (label.startsWith("/+")) {
            assertEquals("/" + capped / 1000 + "s", text(R.id.bg_mx));
        } else if (label.startsWith("+")) {
            assertEquals(label, text(R.id.bg_ts));
        } else {
            assertEquals("Reset", label);
            String[] after = new String[9];
            for (int i = 0; i < 9; i++) after[i] = text(TILES[i]);
            assertFalse(Arrays.equals(before, after));
        }
    }

    @Test
    public void resetButtonAsksToResumeOrAbandon() {
        // While the dialog is open, the tiles are disabled.
        click(R.id.bn_bt);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(game.findViewById(R.id.tr_l).isEnabled());
        // The negative button resumes the round: the tiles come back and bn_tr drops from 2 to 1.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the looper runs the work the button posted before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(game.findViewById(R.id.tr_l).isEnabled());
        assertEquals("1", text(R.id.bn_tr));
        click(R.id.bn_bt);
        // The positive button abandons the round: Op starts and this activity finishes.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Op.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
    }

    @Test
    public void whenTimeRunsOutRuOpensWithTheRoundsFigures() {
        spell("AXE");
        click(R.id.s_mt);
        spell("AT");
        click(R.id.s_mt);
        // 40 s is past the 30 s cap, so whatever seconds the two words added, the clock runs out
        // and the activity starts Ru.
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        Intent ru = shadowOf(game).getNextStartedActivity();
        assertEquals(Ru.class.getName(), ru.getComponent().getClassName());
        String[] figures = ru.getStringArrayExtra("qpqp");
        // AXE 10 and AT 2 give 2 words, 12 points and 5 letters, with AXE as the best word at 10.
        // Index 7 is not checked.
        assertArrayEquals(new String[] {"2", "12", "5", "AXE", "10", "0", "0"},
            Arrays.copyOf(figures, 7));
        assertEquals("0", figures[8]);
        assertTrue(game.isFinishing());
        assertEquals("Give it another try?", ShadowToast.getTextOfLatestToast());
        // Ru is built from the same intent, to check that it shows the figures it was sent.
        Ru result = Robolectric.buildActivity(Ru.class, ru).setup().get();
        assertEquals("2 words", ((TextView) result.findViewById(R.id.lft_t)).getText().toString());
        assertEquals("AXE (10)", ((TextView) result.findViewById(R.id.lft_mt)).getText().toString());
        assertEquals("0 bingos", ((TextView) result.findViewById(R.id.lft_mb)).getText().toString());
        assertEquals("12 pts", ((TextView) result.findViewById(R.id.rgh_mt)).getText().toString());
        assertEquals("5 letters", ((TextView) result.findViewById(R.id.rgh_b)).getText().toString());
    }
}
