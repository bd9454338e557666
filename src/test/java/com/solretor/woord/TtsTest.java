/*
 * Robolectric tests for the Tts activity that drive play by setting its fields directly and
 * clicking views. The type helper sets the letter and bonus of the top-left tile before each
 * click, so a test can spell any word. submit spells with no bonus, presses s_mt and idles 200 ms
 * so the answer lands on the next result line. Expected scores follow POINTS, for example WORD = 4
 * + 1 + 1 + 2 = 8.
 */
package com.solretor.woord;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TtsTest {

    /**
     * TILES and CELLS are parallel arrays: index i pairs a letter tile with the cell that holds
     * its points and bonus label.
     */
    private static final int[] TILES = {R.id.tr_l, R.id.tr_m, R.id.tr_r, R.id.mr_l, R.id.mr_m, R.id.mr_r, R.id.br_l, R.id.br_m, R.id.br_r};
    private static final int[] CELLS = {R.id.tt_l, R.id.tt_m, R.id.tt_r, R.id.tm_l, R.id.tm_m, R.id.tm_r, R.id.tb_l, R.id.tb_m, R.id.tb_r};
    // Letter points A to Z, as the word database adds them up.
    private static final int[] POINTS = {1, 3, 3, 2, 1, 4, 2, 4, 1, 8, 5, 1, 3, 1, 1, 3, 10, 1, 1, 1, 1, 4, 4, 8, 4, 10};
    /**
     * The bonus labels are in COLOURS order, and a label's index plus one, halved, gives its
     * colour slot: the blank at 0 gives 0, DL at 1 gives 1, TL at 3 gives 2, and TW at 7 gives 4.
     */
    private static final String LABELS = " DLTLDWTW";
    private static final int[] COLOURS = {R.color.sa_lgr, R.color.sa_lbl, R.color.sa_mbl, R.color.sa_lpp, R.color.sa_dbl};

    private Tts tts;

    @Before
    public void open() {
        tts = Robolectric.buildActivity(Tts.class).setup().get();
    }

    private TextView view(int id) {
        return (TextView) tts.findViewById(id);
    }

    private int colour(int id) {
        return ((ColorDrawable) view(id).getBackground()).getColor();
    }

    /** Taps the top left tile once a letter, first setting the letter it shows and its bonus. */
    private void type(String word, int bonus, int bonusPoints) {
        for (char letter : word.toCharArray()) {
            tts.topLeftLetter = String.valueOf(letter);
            tts.firstTileMultiplier = bonus;
            tts.firstTileBonusPoints = bonusPoints;
            view(R.id.tr_l).performClick();
        }
    }

    /**
     * Joins every tile letter with its cell text in grid order, so two calls differ whenever a
     * redeal changes any letter, point or label.
     */
    private String board() {
        StringBuilder board = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            board.append(view(TILES[i]).getText()).append(view(CELLS[i]).getText());
        }
        return board.toString();
    }

    private void submit(String word) {
        type(word, 0, 0);
        view(R.id.s_mt).performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void opensWithNineLetterTilesTheirPointsBonusColoursAndTheCounter() {
        for (int i = 0; i < 9; i++) {
            String letter = view(TILES[i]).getText().toString();
            assertTrue(letter, letter.matches("[A-Z]"));
            // A cell's text splits on newlines, with the points at index 0 and the bonus label at
            // index 3.
            String[] cell = view(CELLS[i]).getText().toString().split("\n");
            assertEquals(String.valueOf(POINTS[letter.charAt(0) - 'A']), cell[0]);
            int kind = (LABELS.indexOf(cell[3]) + 1) / 2;
            assertEquals(tts.getResources().getColor(COLOURS[kind]), colour(TILES[i]));
            assertEquals(colour(TILES[i]), colour(CELLS[i]));
        }
        assertEquals("1", view(R.id.bn_bt).getText().toString());
        // However the rolls fall, a dealt board holds at most one TW, one DW, two TL and two DL.
        for (int deal = 0; deal < 200; deal++) {
            // resetTileFlags runs before every dealTiles call, and the loop repeats 200 times
            // because deals are random.
            tts.resetTileFlags();
            tts.dealTiles();
            StringBuilder labels = new StringBuilder();
            for (int id : CELLS) labels.append(view(id).getText().toString().split("\n")[3]);
            String dealt = labels.toString();
            // With limit -1, split keeps trailing empty pieces, so the piece count is the number
            // of matches plus one: <= 2 allows one TW or DW, and <= 3 allows two TL or DL.
            assertTrue(dealt, dealt.split("TW", -1).length <= 2 && dealt.split("DW", -1).length <= 2
                && dealt.split("TL", -1).length <= 3 && dealt.split("DL", -1).length <= 3);
        }
    }

    @Test
    public void tappingTilesBuildsTheWord() {
        String first = view(R.id.tr_l).getText().toString();
        String second = view(R.id.br_r).getText().toString();
        view(R.id.tr_l).performClick();
        view(R.id.br_r).performClick();
        assertEquals(first + second, view(R.id.bg_so).getText().toString());
        assertTrue(view(R.id.tr_l).getText().toString().matches("[A-Z]"));
    }

    @Test
    public void aWordFromTheDatabaseFillsTheNextResultLineAndAnotherWordIsRefused() {
        submit("WORD");
        assertEquals("WORD (8)", view(R.id.lf_tt).getText().toString());
        // QXZQ is not in the database: its line shows " -- (0)" and it still uses up lr_to, the
        // second line.
        submit("QXZQ");
        assertEquals(" -- (0)", view(R.id.lr_to).getText().toString());
        submit("ZOO");
        assertEquals("ZOO (12)", view(R.id.lf_tb).getText().toString());
    }

    @Test
    public void theFifthWordEndsTheRoundAndRsGetsTheWordsRankedByPointsAndStoresTheBest() {
        submit("AT");
        submit("ZOO");
        // The refused QXZQ gets no rank: the extra lists the words by points (12, 8, 5, 2) and
        // ends with WOORD 0 in the fifth slot.
        submit("QXZQ");
        submit("WORD");
        submit("CAT");
        // The extra 1200 ms lets the delayed start of Rs happen, after which Tts is finishing.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        Intent rs = shadowOf(tts).getNextStartedActivity();
        assertEquals(Rs.class.getName(), rs.getComponent().getClassName());
        assertArrayEquals(new String[] {"4", "ZOO", "12", "WORD", "8", "CAT", "5", "AT", "2", "WOORD", "0"},
                rs.getStringArrayExtra("qpqp"));
        assertTrue(tts.isFinishing());
        // Setting up Rs with that intent stores ZOO as the best word, which Op then shows.
        Robolectric.buildActivity(Rs.class, rs).setup();
        Op op = Robolectric.buildActivity(Op.class).setup().get();
        assertEquals("ZOO (12 pts)", ((TextView) op.findViewById(R.id.rc_bw)).getText().toString());
    }

    @Test
    public void backGoesToTheStartScreenAndTheCounterRedealsUntilSpent() {
        tts.onBackPressed();
        assertEquals(Op.class.getName(), shadowOf(tts).getNextStartedActivity().getComponent().getClassName());

        tts = Robolectric.buildActivity(Tts.class).setup().get();
        String dealt = board();
        // The counter starts at 1. The first click redeals and turns the label to Exit without
        // starting anything; the second click starts Op.
        view(R.id.bn_bt).performClick();
        assertNotEquals(dealt, board());
        assertEquals("Exit", view(R.id.bn_bt).getText().toString());
        assertEquals(null, shadowOf(tts).getNextStartedActivity());
        view(R.id.bn_bt).performClick();
        assertEquals(Op.class.getName(), shadowOf(tts).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void letterBonusesAddTheLastWordBonusMultipliesAndBothEndWithTheWord() {
        type("W", 1, 4);    // the W on a double letter adds its 4 points
        type("O", 2, 0);    // a double word, then
        type("R", 3, 0);    // a triple word: the last one counts
        type("D", 0, 0);
        // Bonus points add per letter, and only the last word bonus set counts: (4 + 4 + 1 + 1 +
        // 2) × 3 = 36.
        view(R.id.s_mt).performClick();
        assertEquals("WORD (36)", view(R.id.lf_tt).getText().toString());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // CAT then scores a plain 5, so no bonus carried over to the next word.
        submit("CAT");
        assertEquals("CAT (5)", view(R.id.lr_to).getText().toString());
    }

    @Test
    public void theWordOfTheDayOfItsLengthScoresThreeTimesAndIsUsedUp() {
        // savedLabelFive holds WORD as the word of the day, so WORD scores 8 × 3 = 24 and the
        // toast appears.
        tts.savedLabelFive = "WORD";
        submit("WORD");
        assertEquals("WORD (24)", view(R.id.lf_tt).getText().toString());
        assertEquals("Nice one!", ShadowToast.getTextOfLatestToast());
        Cursor rc = tts.wordDatabase.queryRc();
        // Column 13 = 9 + 4 is the length-4 hint that HwTest reads, and it holds "A" once the word
        // is used.
        assertEquals("A", rc.getString(13));
        rc.close();
    }

    @Test
    public void modeThreeScoresTheAlternateLetterPoints() {
        // In mode 3 the alternate letter points apply, and under them BUG scores 9.
        tts.gameMode = 3;
        submit("BUG");
        assertEquals("BUG (9)", view(R.id.lf_tt).getText().toString());
        // Over 3000 draws, each drawn letter's value strings must parse to its point fields; on
        // failure the message names the letter.
        for (int i = 0; i < 3000; i++) {
            tts.pickLetter();
            assertEquals(Integer.parseInt(tts.drawnLetterValue), tts.drawnLetterPoints);
            assertEquals(tts.drawnLetter, Integer.parseInt(tts.drawnLetterAltValue), tts.drawnLetterAltPoints);
        }
    }
}
