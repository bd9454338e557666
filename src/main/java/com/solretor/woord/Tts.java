/*
 * A word game screen on a 3x3 grid. Each tile gets a letter drawn by weighted chance, shows its
 * point value and sometimes a bonus square (double or triple letter or word), using a button and a
 * value label. onCreate opens the WordDao, reads saved rows into the saved* fields (a mode 79 game
 * loads one more row, chosen by its stage) and shows a random two-line slogan with opposite slide
 * animations. It then binds the counter and submit buttons, deals the nine tiles and binds a
 * listener to each tile. Game state sits in package-private fields, and each listener receives
 * this activity along with its views; the bonus use counters must be cleared by resetTileFlags
 * between deals. Pausing and destroying close the database and cancel both timers, and resuming
 * reopens the database.
 */
package com.solretor.woord;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Tts extends Activity {
    /**
     * Kept as a Context for showRateDialog's AlertDialog.Builder. It is the activity itself, which
     * a dialog needs in order to show; the application context would not do.
     */
    final Context activityContext = this;

    /**
     * Created and opened by initWordDatabase and read by the three load methods during onCreate.
     * It is closed in onPause and onDestroy and reopened in onResume, so queries must run between
     * an open and the next close.
     */
    WordDao wordDatabase;
    /**
     * Replaced in onCreate by 31 * 1000, that is 31000 ms.
     */
    long roundDurationMs;
    /**
     * Both timers are only cancelled in this class. cancelTimers null-checks each one, so either
     * may still be unset when the activity pauses or is destroyed.
     */
    CountDownTimer mainTimer;
    /**
     * Holds the ad built by the latest showInterstitialAd call that passed its random draw. Calls
     * that fail the draw leave the previous value in place.
     */
    InterstitialAd interstitialAd;
    CountDownTimer hintTimer;

    String difficultyLevel = "4";
    int wordsSubmitted = 0;
    // The five results ranked by score, highest first: the word (*TileKind), its points
    // (*Points) and the points as text (the *Value fields below).
    String firstTileKind = "Invalid";
    String secondTileKind = "Invalid";
    String thirdTileKind = "Invalid";
    String fourthTileKind = "Invalid";
    String fifthTileKind = "Invalid";

    int firstPoints = 0;
    int secondPoints = 0;
    int thirdPoints = 0;
    int fourthPoints = 0;
    int fifthPoints = 0;

    String topLeftValue = "0";
    String topMiddleValue = "0";
    String topRightValue = "0";
    String middleLeftValue = "0";
    String middleMiddleValue = "0";

    /**
     * Text sizes in sp. setupCounterButton applies largeTextSize (24) to the counter button's
     * label.
     */
    int largeTextSize = 24;
    int mediumTextSize = 22;
    int smallTextSize = 20;
    int tinyTextSize = 18;
    /**
     * Shown as the counter button's label by setupCounterButton. It starts at 1, and onCreate
     * raises it to 3 for a saved mode 79 game before that button is set up.
     */
    int remainingPlays = 1;
    /**
     * clearTypedWord sets this back to 1 each time the typed word is cleared.
     */
    int tilesRevealed = 0;
    int wordsAccepted = 0;
    long hintDelayMs = 30000;
    long timeLimitMs = 59000;
    /**
     * Counts the bonus squares placed so far; dealTiles raises them and pickBonusType checks them
     * to cap each kind at one triple word, one double word, two triple letters and two double
     * letters. Only resetTileFlags sets them back to 0, so it has to run before a new deal, or the
     * caps reached in the last deal still apply.
     */
    int doubleLetterUses = 0;
    int tripleLetterUses = 0;
    int doubleWordUses = 0;
    int tripleWordUses = 0;
    int blankTileUses = 0;
    int minLetterCode = 97;
    int currentLetterCode = 97;
    int lastLetterCode = 97;
    int animationDurationMs = 600;
    int stageNumber = 1;

    /**
     * Holds the letter dealTiles drew for each grid position. dealTiles writes them from tile one
     * (topLeftLetter) to tile nine (bottomRightLetter), in row order.
     */
    String topRightLetter = "7";
    String topMiddleLetter = "7";
    String topLeftLetter = "7";
    String middleRightLetter = "7";
    String middleMiddleLetter = "7";
    String middleLeftLetter = "7";
    String bottomRightLetter = "7";
    String bottomMiddleLetter = "7";
    String bottomLeftLetter = "7";
    /**
     * Set to 1 in onDestroy; nothing in this class sets it back to 0.
     */
    int isGameOver = 0;
    /**
     * 8 by default; onCreate sets it to 9 for a saved mode 79 game.
     */
    int gridSize = 8;
    int runningScore = 0;
    int wordScore = 0;
    /**
     * Selects the value set. Modes 1 and 2 use drawnLetterValue and drawnLetterPoints, and mode 3
     * uses the Alt pair. For any other value, dealTiles writes no letter bonus points and no label
     * text.
     */
    int gameMode = 1;
    String typedWord = "";
    /**
     * Four 0/1 flags per tile, one per bonus kind, which dealTiles sets to 1 when that tile draws
     * the kind. A single deal sets at most one of a tile's four flags, since each tile gets one
     * pickBonusType result.
     */
    int firstTileDoubleLetter = 0;
    int firstTileDoubleWord = 0;
    int firstTileTripleLetter = 0;
    int firstTileTripleWord = 0;
    int secondTileDoubleLetter = 0;
    int secondTileDoubleWord = 0;
    int secondTileTripleLetter = 0;
    int secondTileTripleWord = 0;
    int thirdTileDoubleLetter = 0;
    int thirdTileDoubleWord = 0;
    int thirdTileTripleLetter = 0;
    int thirdTileTripleWord = 0;
    int fourthTileDoubleLetter = 0;
    int fourthTileDoubleWord = 0;
    int fourthTileTripleLetter = 0;
    int fourthTileTripleWord = 0;
    int fifthTileDoubleLetter = 0;
    int fifthTileTripleLetter = 0;
    int fifthTileDoubleWord = 0;
    int fifthTileTripleWord = 0;
    int sixthTileDoubleLetter = 0;
    int sixthTileDoubleWord = 0;
    int sixthTileTripleLetter = 0;
    int sixthTileTripleWord = 0;
    int seventhTileDoubleLetter = 0;
    int seventhTileDoubleWord = 0;
    int seventhTileTripleLetter = 0;
    int seventhTileTripleWord = 0;
    int eighthTileDoubleLetter = 0;
    int eighthTileDoubleWord = 0;
    int eighthTileTripleLetter = 0;
    int eighthTileTripleWord = 0;
    int ninthTileDoubleLetter = 0;
    int ninthTileDoubleWord = 0;
    int ninthTileTripleLetter = 0;
    int ninthTileTripleWord = 0;
    // Double letters, triple letters, double words and triple words played in the current word.
    int playedDoubleLetters = 0;
    int playedTripleLetters = 0;
    int playedDoubleWords = 0;
    int playedTripleWords = 0;
    int screenReadyFlag = 0;
    String startLetter = "Q";
    // The round's total points and total letters; its best word and points; its 7- and 8-letter
    // words.
    int totalPoints = 0;
    int totalLetters = 0;
    String bestWord = " ";
    int bestWordScore = 0;
    int sevenLetterWords = 0;
    int eightLetterWords = 0;
    /**
     * Outputs of pickLetter, overwritten on each call: the letter, its value as text and as an
     * int, and the alternate value as text and as an int. dealTiles reads them straight after each
     * call, before the next tile's draw replaces them.
     */
    String drawnLetter = "7";
    String drawnLetterValue = "0";
    int drawnLetterPoints = 0;
    String drawnLetterAltValue = "0";
    int drawnLetterAltPoints = 0;
    /**
     * Outputs of pickBonusType: 0 none, 1 DL, 2 TL, 3 DW, 4 TW, each with its matching label.
     * dealTiles ends with clearBonus, so after a deal these read 0 and a single space.
     */
    int bonusType = 0;
    String bonusLabel = " ";

    /**
     * Set from System.nanoTime() in onCreate. nanoTime values are only meaningful as the
     * difference between two readings, not as a time of day.
     */
    long lastTickNanos = 0;
    // wordOfTheDayLength: the length of a word that matched that length's word of the day (triples
    // the score). While keepMessage is 0, a tile tap or a refused word blanks the message line.
    // wordMultiplier and bonusLetterPoints belong to the word being built.
    int wordOfTheDayLength = 0;
    int keepMessage = 0;
    int roundFlagThree = 0;
    int wordMultiplier = 0;
    int bonusLetterPoints = 0;
    /**
     * Per-tile scoring written by dealTiles. The multiplier is 1 for DL and TL, 2 for DW and 3 for
     * TW. The bonus points equal the letter's points once for DL and twice for TL, and are 0 for
     * word squares. For example, an X (8) on a TL gets 16, and 8 + 16 = 24 = 3 × 8. A plain tile
     * leaves both fields as they were, which is 0 before any bonus has been drawn there.
     */
    int firstTileMultiplier = 0;
    int firstTileBonusPoints = 0;
    int secondTileMultiplier = 0;
    int secondTileBonusPoints = 0;
    int thirdTileMultiplier = 0;
    int thirdTileBonusPoints = 0;
    int fourthTileMultiplier = 0;
    int fourthTileBonusPoints = 0;
    int fifthTileMultiplier = 0;
    int fifthTileBonusPoints = 0;
    int sixthTileMultiplier = 0;
    int sixthTileBonusPoints = 0;
    int seventhTileMultiplier = 0;
    int seventhTileBonusPoints = 0;
    int eighthTileMultiplier = 0;
    int eighthTileBonusPoints = 0;
    int ninthTileMultiplier = 0;
    int ninthTileBonusPoints = 0;
    String bonusCode = "B";
    /**
     * Filled from the database by the three restore*FromCursor methods. Which column feeds each
     * field depends on the reader that ran.
     */
    int savedRowId = 0;
    int savedTileOne = 0;
    int savedTileTwo = 0;
    int savedTileThree = 0;
    int savedTileFour = 0;
    int savedTileFive = 0;
    String savedLabelOne = " ";
    String savedLabelTwo = " ";
    int savedPointsOne = 0;
    int savedPointsTwo = 0;
    int savedPointsThree = 0;
    String savedLabelThree = " ";
    String savedLabelFour = " ";
    String savedLabelFive = " ";
    String savedLabelSix = " ";
    String savedLabelSeven = " ";
    String savedLabelEight = " ";
    String savedLabelNine = " ";
    /**
     * 79 is the only savedMode value onCreate tests for; when it matches, savedStage picks the
     * extra row to load.
     */
    int savedMode = 0;
    int savedStage = 0;

    /**
     * Reads the queryRcH rows into the saved* fields, using the same column layout as
     * restoreSettingsFromCursor. onCreate calls it only for a saved game at stage 3.
     */
    private void loadSavedState() {
        Cursor cursor = wordDatabase.queryRcH();
        restoreSessionFromCursor(cursor);
    }

    /**
     * Shows a long toast for a grade. Grades 1 to 4 each pick a message, and any other grade shows
     * an empty toast. When the toast has a view, it is restyled with 18 sp black text and the
     * moodyblu background, placed top-centre and 500 px down.
     */
    final void showFeedbackToast(int grade) {
        String body = "";
        if (grade == 1) {
            body = "Nice one!";
        } else if (grade == 2) {
            body = "Give it another try?";
        } else if (grade == 3) {
            body = "That's not a bad effort";
        } else if (grade == 4) {
            body = "Well done! You really nailed that one.";
        }
        Toast noti = Toast.makeText(this, body, Toast.LENGTH_LONG);
        View contentView = noti.getView();
        // From target SDK 30 on (and under Robolectric) a text toast has no view: it shows plain.
        if (contentView == null) {
            noti.show();
            return;
        }
        // android.R.id.message is the TextView inside the platform's default toast layout; the
        // cast and the styling calls below rely on that layout.
        TextView message = (TextView) contentView.findViewById(android.R.id.message);
        message.setTextSize(18);
        message.setTextColor(Color.BLACK);
        // The y offset is in pixels, so 500 sits at a different share of the screen height on each
        // display density.
        noti.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 500);
        message.setCompoundDrawablePadding(16);
        contentView.setBackgroundColor(this.getResources().getColor(R.color.moodyblu));
        noti.show();
    }

    /**
     * Copies the queryRc rows into the saved* fields. This layout puts the five tile ints first,
     * at columns 1 to 5 in the order two, four, one, three, five; then come labels and points,
     * with mode and stage last at 18 and 19. Each row overwrites the previous one, so with several
     * rows the last wins; an empty cursor changes nothing. The cursor is closed after the loop in
     * both cases.
     */
    private void restoreBoardFromCursor(Cursor cursor) {
        if (cursor.moveToFirst()) {
            do {
                savedRowId = cursor.getInt(0);
                savedTileTwo = cursor.getInt(1);
                savedTileFour = cursor.getInt(2);
                savedTileOne = cursor.getInt(3);
                savedTileThree = cursor.getInt(4);
                savedTileFive = cursor.getInt(5);
                savedLabelOne = cursor.getString(6);
                savedLabelTwo = cursor.getString(7);
                savedPointsOne = cursor.getInt(8);
                savedPointsTwo = cursor.getInt(9);
                savedPointsThree = cursor.getInt(10);
                savedLabelThree = cursor.getString(11);
                savedLabelFour = cursor.getString(12);
                savedLabelFive = cursor.getString(13);
                savedLabelSix = cursor.getString(14);
                savedLabelSeven = cursor.getString(15);
                savedLabelEight = cursor.getString(16);
                savedLabelNine = cursor.getString(17);
                // Mode and stage come last in this layout, and onCreate tests them right after
                // this method returns to decide whether to load another row.
                savedMode = cursor.getInt(18);
                savedStage = cursor.getInt(19);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
    }

    // Loads an interstitial ad on roughly 3% of calls.
    final void showInterstitialAd(int adFormat) {
        Random random = new Random();
        // nextInt(100) + 1 gives 1 to 100, and only 1, 2 and 3 load an ad. Every call builds a new
        // Random.
        int adChance = random.nextInt(100) + 1;
        boolean showAd = false;
        if (adChance <= 3) {
            showAd = true;
        }

        if (showAd) {
            interstitialAd = new InterstitialAd(this);
            // adFormat picks which ad unit is requested; openStartScreen passes 2.
            if (adFormat == 1) {
                interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_1");
            } else if (adFormat == 2) {
                interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_2");
            }
            // The ad is only requested here. The AdLoadedListener, built with this activity,
            // receives the load events that follow.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            interstitialAd.setAdListener(new AdLoadedListener(this));
        }
    }

    /**
     * Reads the queryRcT rows in the second column layout: the id, then mode and stage at columns
     * 1 and 2, and the five tile ints at 3 to 7 in the order two, four, one, three, five. After
     * those come two labels, three point values and seven labels. The last row wins, an empty
     * cursor changes nothing, and the cursor is closed after the loop.
     */
    private void restoreSettingsFromCursor(Cursor cursor) {
        if (cursor.moveToFirst()) {
            do {
                savedRowId = cursor.getInt(0);
                savedMode = cursor.getInt(1);
                savedStage = cursor.getInt(2);
                savedTileTwo = cursor.getInt(3);
                savedTileFour = cursor.getInt(4);
                savedTileOne = cursor.getInt(5);
                savedTileThree = cursor.getInt(6);
                savedTileFive = cursor.getInt(7);
                savedLabelOne = cursor.getString(8);
                savedLabelTwo = cursor.getString(9);
                savedPointsOne = cursor.getInt(10);
                savedPointsTwo = cursor.getInt(11);
                savedPointsThree = cursor.getInt(12);
                savedLabelThree = cursor.getString(13);
                savedLabelFour = cursor.getString(14);
                savedLabelFive = cursor.getString(15);
                savedLabelSix = cursor.getString(16);
                savedLabelSeven = cursor.getString(17);
                savedLabelEight = cursor.getString(18);
                savedLabelNine = cursor.getString(19);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Empties the whole play area: the submit button s_mt, the counter button bn_bt, and the nine
     * tile buttons with their nine bonus labels, 20 views in all. Each is disabled, turned white
     * and blanked. Only the views change; the letter, flag, counter and score fields keep their
     * values.
     */
    final void clearBoardViews() {
        Button wordAnswer = (Button) findViewById(R.id.s_mt);
        wordAnswer.setEnabled(false);
        wordAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        wordAnswer.setText("");
        Button counterAnswer = (Button) findViewById(R.id.bn_bt);
        counterAnswer.setEnabled(false);
        counterAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        counterAnswer.setText("");
        Button topLeftAnswer = (Button) findViewById(R.id.tr_l);
        topLeftAnswer.setEnabled(false);
        topLeftAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        topLeftAnswer.setText("");
        TextView topLeftBonus = (TextView) findViewById(R.id.tt_l);
        topLeftBonus.setEnabled(false);
        topLeftBonus.setBackgroundColor(getResources().getColor(R.color.white));
        topLeftBonus.setText("");
        Button topMiddleAnswer = (Button) findViewById(R.id.tr_m);
        topMiddleAnswer.setEnabled(false);
        topMiddleAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        topMiddleAnswer.setText("");
        TextView topMiddleBonus = (TextView) findViewById(R.id.tt_m);
        topMiddleBonus.setEnabled(false);
        topMiddleBonus.setBackgroundColor(getResources().getColor(R.color.white));
        topMiddleBonus.setText("");
        Button topRightAnswer = (Button) findViewById(R.id.tr_r);
        topRightAnswer.setEnabled(false);
        topRightAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        topRightAnswer.setText("");
        TextView topRightBonus = (TextView) findViewById(R.id.tt_r);
        topRightBonus.setEnabled(false);
        topRightBonus.setBackgroundColor(getResources().getColor(R.color.white));
        topRightBonus.setText("");
        Button middleLeftAnswer = (Button) findViewById(R.id.mr_l);
        middleLeftAnswer.setEnabled(false);
        middleLeftAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        middleLeftAnswer.setText("");
        TextView middleLeftBonus = (TextView) findViewById(R.id.tm_l);
        middleLeftBonus.setEnabled(false);
        middleLeftBonus.setBackgroundColor(getResources().getColor(R.color.white));
        middleLeftBonus.setText("");
        Button middleMiddleAnswer = (Button) findViewById(R.id.mr_m);
        middleMiddleAnswer.setEnabled(false);
        middleMiddleAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        middleMiddleAnswer.setText("");
        TextView middleMiddleBonus = (TextView) findViewById(R.id.tm_m);
        middleMiddleBonus.setEnabled(false);
        middleMiddleBonus.setBackgroundColor(getResources().getColor(R.color.white));
        middleMiddleBonus.setText("");
        Button middleRightAnswer = (Button) findViewById(R.id.mr_r);
        middleRightAnswer.setEnabled(false);
        middleRightAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        middleRightAnswer.setText("");
        TextView middleRightBonus = (TextView) findViewById(R.id.tm_r);
        middleRightBonus.setEnabled(false);
        middleRightBonus.setBackgroundColor(getResources().getColor(R.color.white));
        middleRightBonus.setText("");
        Button bottomLeftAnswer = (Button) findViewById(R.id.br_l);
        bottomLeftAnswer.setEnabled(false);
        bottomLeftAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        bottomLeftAnswer.setText("");
        TextView bottomLeftBonus = (TextView) findViewById(R.id.tb_l);
        bottomLeftBonus.setEnabled(false);
        bottomLeftBonus.setBackgroundColor(getResources().getColor(R.color.white));
        bottomLeftBonus.setText("");
        Button bottomMiddleAnswer = (Button) findViewById(R.id.br_m);
        bottomMiddleAnswer.setEnabled(false);
        bottomMiddleAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        bottomMiddleAnswer.setText("");
        TextView bottomMiddleBonus = (TextView) findViewById(R.id.tb_m);
        bottomMiddleBonus.setEnabled(false);
        bottomMiddleBonus.setBackgroundColor(getResources().getColor(R.color.white));
        bottomMiddleBonus.setText("");
        Button bottomRightAnswer = (Button) findViewById(R.id.br_r);
        bottomRightAnswer.setEnabled(false);
        bottomRightAnswer.setBackgroundColor(getResources().getColor(R.color.white));
        bottomRightAnswer.setText("");
        TextView bottomRightBonus = (TextView) findViewById(R.id.tb_r);
        bottomRightBonus.setEnabled(false);
        bottomRightBonus.setBackgroundColor(getResources().getColor(R.color.white));
        bottomRightBonus.setText("");
    }

    /**
     * Uses the same column layout as restoreSettingsFromCursor, applied to the queryRcH cursor
     * that loadSavedState passes in.
     */
    private void restoreSessionFromCursor(Cursor cursor) {
        if (cursor.moveToFirst()) {
            do {
                savedRowId = cursor.getInt(0);
                savedMode = cursor.getInt(1);
                savedStage = cursor.getInt(2);
                savedTileTwo = cursor.getInt(3);
                savedTileFour = cursor.getInt(4);
                savedTileOne = cursor.getInt(5);
                savedTileThree = cursor.getInt(6);
                savedTileFive = cursor.getInt(7);
                savedLabelOne = cursor.getString(8);
                savedLabelTwo = cursor.getString(9);
                savedPointsOne = cursor.getInt(10);
                savedPointsTwo = cursor.getInt(11);
                savedPointsThree = cursor.getInt(12);
                savedLabelThree = cursor.getString(13);
                savedLabelFour = cursor.getString(14);
                savedLabelFive = cursor.getString(15);
                savedLabelSix = cursor.getString(16);
                savedLabelSeven = cursor.getString(17);
                savedLabelEight = cursor.getString(18);
                savedLabelNine = cursor.getString(19);
            }
            while (cursor.moveToNext());
        }
        cursor.close();
    }

    // Randomly assigns a bonus square (TW, DW, TL, DL or none), limited by how many were already placed.
    final void pickBonusType() {
        Random random = new Random();
        // Draws 1 to 187 and maps it to ranges: 1-8 TW, 10-24 DW, 26-36 TL, 38-60 DL, the rest none.
        // While no cap is reached, that gives 8/187 (about 4.3%) for TW, 15/187 for DW, 11/187 for
        // TL, 23/187 for DL and 130/187 (about 70%) for a plain tile; a capped band gives none.
        int randomBonusIndex = random.nextInt(187) + 1;
        // Each test needs both its band and its cap: TW and DW pass only while none has been
        // placed, and TL and DL while fewer than two have. The non-short-circuit & evaluates every
        // operand, which has no side effect here. For example, a draw of 5 after a TW is already
        // placed fails the first test, is below every later band, and so gives a plain tile.
        if (randomBonusIndex <= 8 & tripleWordUses == 0) {
            bonusType = 4;
            bonusLabel = "TW";
        } else if (randomBonusIndex > 9 & randomBonusIndex <= 24 & doubleWordUses == 0) {
            bonusType = 3;
            bonusLabel = "DW";
        } else if (randomBonusIndex > 25 & randomBonusIndex <= 36 & tripleLetterUses < 2) {
            bonusType = 2;
            bonusLabel = "TL";
        } else if (randomBonusIndex > 37 & randomBonusIndex <= 60 & doubleLetterUses < 2) {
            bonusType = 1;
            bonusLabel = "DL";
        } else {
            bonusType = 0;
            bonusLabel = " ";
        }
    }

    // Draws a letter weighted by frequency, with its value for each scoring mode.
    final void pickLetter() {
        Random random = new Random();
        // nextInt(206) + 1 gives 1 to 206, and the 26 bands below cover that range with no gap or
        // overlap, so every draw sets all five outputs. Each band's width is the letter's weight.
        // E spans 37 to 62, 26 of 206 or about 12.6%, while J, K, Q, X and Z get 2 each, about 1%.
        // For example, a draw of 100 lands in 96 to 102 and gives L, worth 1, or 2 in the
        // alternate set.
        int letterIndex = random.nextInt(206) + 1;
        if (letterIndex <= 18 & letterIndex >= 0) {
            // The first value pair serves modes 1 and 2 and the Alt pair serves mode 3. Within
            // each pair the text and the int must agree, because the tile label shows the text
            // while the bonus points are computed from the int.
            drawnLetter = "A";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "1";
            drawnLetterAltPoints = 1;
        } else if (letterIndex <= 22 & letterIndex >= 19) {
            drawnLetter = "B";
            drawnLetterValue = "3";
            drawnLetterPoints = 3;
            drawnLetterAltValue = "4";
            drawnLetterAltPoints = 4;
        } else if (letterIndex <= 28 & letterIndex >= 23) {
            drawnLetter = "C";
            drawnLetterValue = "3";
            drawnLetterPoints = 3;
            drawnLetterAltValue = "4";
            drawnLetterAltPoints = 4;
        } else if (letterIndex <= 36 & letterIndex >= 29) {
            drawnLetter = "D";
            drawnLetterValue = "2";
            drawnLetterPoints = 2;
            drawnLetterAltValue = "2";
            drawnLetterAltPoints = 2;
        } else if (letterIndex <= 62 & letterIndex >= 37) {
            drawnLetter = "E";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "1";
            drawnLetterAltPoints = 1;
        } else if (letterIndex <= 66 & letterIndex >= 63) {
            drawnLetter = "F";
            drawnLetterValue = "4";
            drawnLetterPoints = 4;
            drawnLetterAltValue = "4";
            drawnLetterAltPoints = 4;
        } else if (letterIndex <= 71 & letterIndex >= 67) {
            drawnLetter = "G";
            drawnLetterValue = "2";
            drawnLetterPoints = 2;
            drawnLetterAltValue = "3";
            drawnLetterAltPoints = 3;
        } else if (letterIndex <= 76 & letterIndex >= 72) {
            drawnLetter = "H";
            drawnLetterValue = "4";
            drawnLetterPoints = 4;
            drawnLetterAltValue = "3";
            drawnLetterAltPoints = 3;
        } else if (letterIndex <= 91 & letterIndex >= 77) {
            drawnLetter = "I";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "1";
            drawnLetterAltPoints = 1;
        } else if (letterIndex <= 93 & letterIndex >= 92) {
            drawnLetter = "J";
            drawnLetterValue = "8";
            drawnLetterPoints = 8;
            drawnLetterAltValue = "10";
            drawnLetterAltPoints = 10;
        } else if (letterIndex <= 95 & letterIndex >= 94) {
            drawnLetter = "K";
            drawnLetterValue = "5";
            drawnLetterPoints = 5;
            drawnLetterAltValue = "5";
            drawnLetterAltPoints = 5;
        } else if (letterIndex <= 102 & letterIndex >= 96) {
            drawnLetter = "L";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "2";
            drawnLetterAltPoints = 2;
        } else if (letterIndex <= 108 & letterIndex >= 103) {
            drawnLetter = "M";
            drawnLetterValue = "3";
            drawnLetterPoints = 3;
            drawnLetterAltValue = "4";
            drawnLetterAltPoints = 4;
        } else if (letterIndex <= 121 & letterIndex >= 109) {
            drawnLetter = "N";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "2";
            drawnLetterAltPoints = 2;
        } else if (letterIndex <= 138 & letterIndex >= 122) {
            drawnLetter = "O";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "1";
            drawnLetterAltPoints = 1;
        } else if (letterIndex <= 142 & letterIndex >= 139) {
            drawnLetter = "P";
            drawnLetterValue = "3";
            drawnLetterPoints = 3;
            drawnLetterAltValue = "4";
            drawnLetterAltPoints = 4;
        } else if (letterIndex <= 144 & letterIndex >= 143) {
            drawnLetter = "Q";
            drawnLetterValue = "10";
            drawnLetterPoints = 10;
            drawnLetterAltValue = "10";
            drawnLetterAltPoints = 10;
        } else if (letterIndex <= 157 & letterIndex >= 145) {
            drawnLetter = "R";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "1";
            drawnLetterAltPoints = 1;
        } else if (letterIndex <= 167 & letterIndex >= 158) {
            drawnLetter = "S";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "1";
            drawnLetterAltPoints = 1;
        } else if (letterIndex <= 182 & letterIndex >= 168) {
            drawnLetter = "T";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "1";
            drawnLetterAltPoints = 1;
        } else if (letterIndex <= 191 & letterIndex >= 183) {
            drawnLetter = "U";
            drawnLetterValue = "1";
            drawnLetterPoints = 1;
            drawnLetterAltValue = "2";
            drawnLetterAltPoints = 2;
        } else if (letterIndex <= 194 & letterIndex >= 192) {
            drawnLetter = "V";
            drawnLetterValue = "4";
            drawnLetterPoints = 4;
            drawnLetterAltValue = "5";
            drawnLetterAltPoints = 5;
        } else if (letterIndex <= 198 & letterIndex >= 195) {
            drawnLetter = "W";
            drawnLetterValue = "4";
            drawnLetterPoints = 4;
            drawnLetterAltValue = "4";
            drawnLetterAltPoints = 4;
        } else if (letterIndex <= 200 & letterIndex >= 199) {
            drawnLetter = "X";
            drawnLetterValue = "8";
            drawnLetterPoints = 8;
            drawnLetterAltValue = "8";
            drawnLetterAltPoints = 8;
        } else if (letterIndex <= 204 & letterIndex >= 201) {
            drawnLetter = "Y";
            drawnLetterValue = "4";
            drawnLetterPoints = 4;
            drawnLetterAltValue = "3";
            drawnLetterAltPoints = 3;
        } else if (letterIndex <= 206 & letterIndex >= 205) {
            drawnLetter = "Z";
            drawnLetterValue = "10";
            drawnLetterPoints = 10;
            drawnLetterAltValue = "10";
            drawnLetterAltPoints = 10;
        }
    }

    // Fills the nine tiles with random letters and bonus squares.
    final void dealTiles() {
        // Looks up each tile button with the bonus label at the same position (tr_l with tt_l, and
        // so on), once, for all nine blocks below.
        Button answerOne = (Button) findViewById(R.id.tr_l);
        TextView labelBonusOne = (TextView) findViewById(R.id.tt_l);
        Button answerTwo = (Button) findViewById(R.id.tr_m);
        TextView labelBonusTwo = (TextView) findViewById(R.id.tt_m);
        Button answerThree = (Button) findViewById(R.id.tr_r);
        TextView labelBonusThree = (TextView) findViewById(R.id.tt_r);
        Button answerFour = (Button) findViewById(R.id.mr_l);
        TextView labelBonusFour = (TextView) findViewById(R.id.tm_l);
        Button answerFive = (Button) findViewById(R.id.mr_m);
        TextView labelBonusFive = (TextView) findViewById(R.id.tm_m);
        Button answerSix = (Button) findViewById(R.id.mr_r);
        TextView labelBonusSix = (TextView) findViewById(R.id.tm_r);
        Button answerSeven = (Button) findViewById(R.id.br_l);
        TextView labelBonusSeven = (TextView) findViewById(R.id.tb_l);
        Button answerEight = (Button) findViewById(R.id.br_m);
        TextView labelBonusEight = (TextView) findViewById(R.id.tb_m);
        Button answerNine = (Button) findViewById(R.id.br_r);
        TextView labelBonusNine = (TextView) findViewById(R.id.tb_r);

        // The nine blocks below repeat the same steps for each tile in turn: draw a letter, show
        // and record it, draw a bonus, apply it, and write the label. pickBonusType reads the use
        // counters raised by earlier blocks, so the caps hold across the whole deal and earlier
        // tiles get first claim on a TW or DW.
        pickLetter();
        answerOne.setText(drawnLetter);
        topLeftLetter = drawnLetter;

        pickBonusType();

        // A plain tile only gets the plain colour; its flags, multiplier and bonus points are left
        // untouched.
        if (bonusType == 0) {
            answerOne.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusOne.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            // Each tile has its own flag for each bonus type. resetTileFlags clears all
            // of them.
            firstTileDoubleLetter = 1;
            // Counting the placement here is what lets the remaining pickBonusType calls in this
            // deal respect the DL cap of two.
            doubleLetterUses++;
            firstTileMultiplier = 1;
            // The bonus uses the current mode's value set, and a DL adds the letter's points once.
            // For example, a C gives 3 in mode 1 and 4 in mode 3.
            if (gameMode == 1 | gameMode == 2) {
                firstTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                firstTileBonusPoints = drawnLetterAltPoints;
            }
            answerOne.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusOne.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            firstTileTripleLetter = 1;
            tripleLetterUses++;
            firstTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                // A TL adds the letter's points twice. A Z gives 20 in every mode, because both of
                // its values are 10.
                firstTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                firstTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerOne.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusOne.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            firstTileDoubleWord = 1;
            doubleWordUses++;
            // Word squares carry their factor in the multiplier (2 here, 3 for TW) and add no
            // letter points.
            firstTileMultiplier = 2;
            firstTileBonusPoints = 0;
            answerOne.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusOne.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            firstTileTripleWord = 1;
            tripleWordUses++;
            firstTileMultiplier = 3;
            firstTileBonusPoints = 0;
            answerOne.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusOne.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        // The label shows the mode's letter value on its first line and the bonus label three line
        // breaks below. For a plain tile that lower line is a single space.
        if (gameMode == 1 | gameMode == 2) {
            labelBonusOne.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusOne.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------
        pickLetter();
        // Tile two repeats tile one's steps, writing the second* fields and topMiddleLetter. By
        // now the counters include tile one's bonus, if it drew one.
        answerTwo.setText(drawnLetter);
        topMiddleLetter = drawnLetter;

        pickBonusType();

        if (bonusType == 0) {
            answerTwo.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusTwo.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            secondTileDoubleLetter = 1;
            doubleLetterUses++;
            secondTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                secondTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                secondTileBonusPoints = drawnLetterAltPoints;
            }
            answerTwo.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusTwo.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            secondTileTripleLetter = 1;
            tripleLetterUses++;
            secondTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                secondTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                secondTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerTwo.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusTwo.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            secondTileDoubleWord = 1;
            doubleWordUses++;
            secondTileMultiplier = 2;
            secondTileBonusPoints = 0;
            answerTwo.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusTwo.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            secondTileTripleWord = 1;
            tripleWordUses++;
            secondTileMultiplier = 3;
            secondTileBonusPoints = 0;
            answerTwo.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusTwo.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        if (gameMode == 1 | gameMode == 2) {
            labelBonusTwo.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusTwo.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------
        pickLetter();
        // Tile three, top right: a TW or DW already placed on tile one or two blocks that kind
        // here.
        answerThree.setText(drawnLetter);
        topRightLetter = drawnLetter;

        pickBonusType();

        if (bonusType == 0) {
            answerThree.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusThree.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            thirdTileDoubleLetter = 1;
            doubleLetterUses++;
            thirdTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                thirdTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                thirdTileBonusPoints = drawnLetterAltPoints;
            }
            answerThree.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusThree.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            thirdTileTripleLetter = 1;
            tripleLetterUses++;
            thirdTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                thirdTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                thirdTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerThree.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusThree.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            thirdTileDoubleWord = 1;
            doubleWordUses++;
            thirdTileMultiplier = 2;
            thirdTileBonusPoints = 0;
            answerThree.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusThree.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            thirdTileTripleWord = 1;
            tripleWordUses++;
            thirdTileMultiplier = 3;
            thirdTileBonusPoints = 0;
            answerThree.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusThree.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        if (gameMode == 1 | gameMode == 2) {
            labelBonusThree.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusThree.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------
        pickLetter();
        // Tile four starts the middle row and writes the fourth* fields and middleLeftLetter.
        answerFour.setText(drawnLetter);
        middleLeftLetter = drawnLetter;

        pickBonusType();

        if (bonusType == 0) {
            answerFour.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusFour.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            fourthTileDoubleLetter = 1;
            doubleLetterUses++;
            fourthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                fourthTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                fourthTileBonusPoints = drawnLetterAltPoints;
            }
            answerFour.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusFour.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            fourthTileTripleLetter = 1;
            tripleLetterUses++;
            fourthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                fourthTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                fourthTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerFour.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusFour.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            fourthTileDoubleWord = 1;
            doubleWordUses++;
            fourthTileMultiplier = 2;
            fourthTileBonusPoints = 0;
            answerFour.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusFour.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            fourthTileTripleWord = 1;
            tripleWordUses++;
            fourthTileMultiplier = 3;
            fourthTileBonusPoints = 0;
            answerFour.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusFour.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        if (gameMode == 1 | gameMode == 2) {
            labelBonusFour.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusFour.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------
        pickLetter();
        // Tile five is the centre tile; its block writes the fifth* fields and middleMiddleLetter.
        answerFive.setText(drawnLetter);
        middleMiddleLetter = drawnLetter;

        pickBonusType();

        if (bonusType == 0) {
            answerFive.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusFive.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            fifthTileDoubleLetter = 1;
            doubleLetterUses++;
            fifthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                fifthTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                fifthTileBonusPoints = drawnLetterAltPoints;
            }
            answerFive.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusFive.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            fifthTileTripleLetter = 1;
            tripleLetterUses++;
            fifthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                fifthTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                fifthTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerFive.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusFive.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            fifthTileDoubleWord = 1;
            doubleWordUses++;
            fifthTileMultiplier = 2;
            fifthTileBonusPoints = 0;
            answerFive.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusFive.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            fifthTileTripleWord = 1;
            tripleWordUses++;
            fifthTileMultiplier = 3;
            fifthTileBonusPoints = 0;
            answerFive.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusFive.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        if (gameMode == 1 | gameMode == 2) {
            labelBonusFive.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusFive.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------
        pickLetter();
        // Tile six, middle right, writes the sixth* fields and middleRightLetter.
        answerSix.setText(drawnLetter);
        middleRightLetter = drawnLetter;

        pickBonusType();

        if (bonusType == 0) {
            answerSix.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusSix.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            sixthTileDoubleLetter = 1;
            doubleLetterUses++;
            sixthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                sixthTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                sixthTileBonusPoints = drawnLetterAltPoints;
            }
            answerSix.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusSix.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            sixthTileTripleLetter = 1;
            tripleLetterUses++;
            sixthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                sixthTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                sixthTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerSix.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusSix.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            sixthTileDoubleWord = 1;
            doubleWordUses++;
            sixthTileMultiplier = 2;
            sixthTileBonusPoints = 0;
            answerSix.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusSix.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            sixthTileTripleWord = 1;
            tripleWordUses++;
            sixthTileMultiplier = 3;
            sixthTileBonusPoints = 0;
            answerSix.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusSix.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        if (gameMode == 1 | gameMode == 2) {
            labelBonusSix.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusSix.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------
        pickLetter();
        // Tile seven starts the bottom row. By this point both TL or both DL slots may already be
        // used, which turns a draw in that band into a plain tile.
        answerSeven.setText(drawnLetter);
        bottomLeftLetter = drawnLetter;

        pickBonusType();

        if (bonusType == 0) {
            answerSeven.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusSeven.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            seventhTileDoubleLetter = 1;
            doubleLetterUses++;
            seventhTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                seventhTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                seventhTileBonusPoints = drawnLetterAltPoints;
            }
            answerSeven.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusSeven.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            seventhTileTripleLetter = 1;
            tripleLetterUses++;
            seventhTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                seventhTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                seventhTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerSeven.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusSeven.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            seventhTileDoubleWord = 1;
            doubleWordUses++;
            seventhTileMultiplier = 2;
            seventhTileBonusPoints = 0;
            answerSeven.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusSeven.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            seventhTileTripleWord = 1;
            tripleWordUses++;
            seventhTileMultiplier = 3;
            seventhTileBonusPoints = 0;
            answerSeven.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusSeven.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        if (gameMode == 1 | gameMode == 2) {
            labelBonusSeven.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusSeven.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------
        pickLetter();
        // Tile eight, bottom middle, writes the eighth* fields and bottomMiddleLetter.
        answerEight.setText(drawnLetter);
        bottomMiddleLetter = drawnLetter;

        pickBonusType();

        if (bonusType == 0) {
            answerEight.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusEight.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            eighthTileDoubleLetter = 1;
            doubleLetterUses++;
            eighthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                eighthTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                eighthTileBonusPoints = drawnLetterAltPoints;
            }
            answerEight.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusEight.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            eighthTileTripleLetter = 1;
            tripleLetterUses++;
            eighthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                eighthTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                eighthTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerEight.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusEight.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            eighthTileDoubleWord = 1;
            doubleWordUses++;
            eighthTileMultiplier = 2;
            eighthTileBonusPoints = 0;
            answerEight.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusEight.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            eighthTileTripleWord = 1;
            tripleWordUses++;
            eighthTileMultiplier = 3;
            eighthTileBonusPoints = 0;
            answerEight.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusEight.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        if (gameMode == 1 | gameMode == 2) {
            labelBonusEight.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusEight.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------
        pickLetter();
        // Tile nine is dealt last, so it can get a TW or DW only if no earlier tile took that
        // kind.
        answerNine.setText(drawnLetter);
        bottomRightLetter = drawnLetter;

        pickBonusType();

        if (bonusType == 0) {
            answerNine.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
            labelBonusNine.setBackgroundColor(getResources().getColor(R.color.sa_lgr));
        } else if (bonusType == 1) {
            ninthTileDoubleLetter = 1;
            doubleLetterUses++;
            ninthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                ninthTileBonusPoints = drawnLetterPoints;
            } else if (gameMode == 3) {
                ninthTileBonusPoints = drawnLetterAltPoints;
            }
            answerNine.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
            labelBonusNine.setBackgroundColor(getResources().getColor(R.color.sa_lbl));
        } else if (bonusType == 2) {
            ninthTileTripleLetter = 1;
            tripleLetterUses++;
            ninthTileMultiplier = 1;
            if (gameMode == 1 | gameMode == 2) {
                ninthTileBonusPoints = drawnLetterPoints * 2;
            } else if (gameMode == 3) {
                ninthTileBonusPoints = drawnLetterAltPoints * 2;
            }
            answerNine.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
            labelBonusNine.setBackgroundColor(getResources().getColor(R.color.sa_mbl));
        } else if (bonusType == 3) {
            ninthTileDoubleWord = 1;
            doubleWordUses++;
            ninthTileMultiplier = 2;
            ninthTileBonusPoints = 0;
            answerNine.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
            labelBonusNine.setBackgroundColor(getResources().getColor(R.color.sa_lpp));
        } else if (bonusType == 4) {
            ninthTileTripleWord = 1;
            tripleWordUses++;
            ninthTileMultiplier = 3;
            ninthTileBonusPoints = 0;
            answerNine.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
            labelBonusNine.setBackgroundColor(getResources().getColor(R.color.sa_dbl));
        }

        if (gameMode == 1 | gameMode == 2) {
            labelBonusNine.setText(drawnLetterValue + "\n\n\n" + bonusLabel);
        } else if (gameMode == 3) {
            labelBonusNine.setText(drawnLetterAltValue + "\n\n\n" + bonusLabel);
        }
//----------

        clearBonus();
    }

    /**
     * Leaves bonusType at 0 and bonusLabel blank after a deal, so the last tile's bonus does not
     * linger in these shared fields.
     */
    final void clearBonus() {
        bonusType = 0;
        bonusLabel = " ";
    }

    /**
     * Blanks the message line bg_amk 750 ms later through ClearTextRunnable. The no-argument
     * Handler binds to the calling thread's Looper, so this must be called from a thread that has
     * one, such as the UI thread.
     */
    final void clearMessageLater() {
        TextView miscMessage = (TextView) findViewById(R.id.bg_amk);
        new Handler().postDelayed(new ClearTextRunnable(this, miscMessage), 750);
    }

    /**
     * Gives the submit listener the views it updates: lf_tt, lr_to, lf_tb, lr_bt, the typed-word
     * line bg_so, the status line bg_bo and the message line bg_amk. bg_so and bg_bo are the same
     * two views that onCreate fills with the slogan, so later writes replace it.
     */
    private void bindMainButton() {
        Button submitButton = findViewById(R.id.s_mt);
        TextView messageView = findViewById(R.id.bg_amk);
        TextView scoreView5 = findViewById(R.id.bg_so);
        TextView statusView = findViewById(R.id.bg_bo);
        TextView scoreView1 = findViewById(R.id.lf_tt);
        TextView scoreView2 = findViewById(R.id.lr_to);
        TextView scoreView3 = findViewById(R.id.lf_tb);
        TextView scoreView4 = findViewById(R.id.lr_bt);
        // The submit button itself is passed as well, so the listener can change its own button
        // along with the other views.
        submitButton.setOnClickListener(new WordSubmitListener(this, scoreView1, scoreView2, scoreView3, scoreView4, scoreView5, statusView, messageView, submitButton));
    }

    /**
     * Zeroes the counts of bonus squares used in the current word. The tile flags and the deal's
     * use counters stay as they are.
     */
    final void resetWordCounters() {
        playedDoubleLetters = 0;
        playedTripleLetters = 0;
        playedDoubleWords = 0;
        playedTripleWords = 0;
    }

    /**
     * Clears typedWord and its display, resets bonusLetterPoints and wordMultiplier, and sets
     * tilesRevealed to 1.
     */
    final void clearTypedWord() {
        TextView wordAnswer = (TextView) findViewById(R.id.bg_so);
        typedWord = "";
        wordAnswer.setText(typedWord);
        tilesRevealed = 1;
        bonusLetterPoints = 0;
        wordMultiplier = 0;
    }

    /**
     * Each bind*Tile method gives its tile's listener this activity, the shared status line bg_bo,
     * the tile button and the bonus label at the same position. Tile one's listener gets tr_l and
     * tt_l.
     */
    private void bindTopLeftTile() {
        Button topLeftAnswer = (Button) findViewById(R.id.tr_l);
        TextView topLeftBonus = (TextView) findViewById(R.id.tt_l);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        topLeftAnswer.setOnClickListener(new FirstAnswerClickListener(this, bLabel, topLeftAnswer, topLeftBonus));
    }

    private void bindTopMiddleTile() {
        Button topMiddleAnswer = (Button) findViewById(R.id.tr_m);
        TextView topMiddleBonus = (TextView) findViewById(R.id.tt_m);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        topMiddleAnswer.setOnClickListener(new SecondAnswerClickListener(this, bLabel, topMiddleAnswer, topMiddleBonus));
    }

    private void bindTopRightTile() {
        Button topRightAnswer = (Button) findViewById(R.id.tr_r);
        TextView topRightBonus = (TextView) findViewById(R.id.tt_r);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        topRightAnswer.setOnClickListener(new ThirdAnswerClickListener(this, bLabel, topRightAnswer, topRightBonus));
    }

    private void bindMiddleLeftTile() {
        Button middleLeftAnswer = (Button) findViewById(R.id.mr_l);
        TextView middleLeftBonus = (TextView) findViewById(R.id.tm_l);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        middleLeftAnswer.setOnClickListener(new FourthAnswerClickListener(this, bLabel, middleLeftAnswer, middleLeftBonus));
    }

    private void bindMiddleMiddleTile() {
        Button middleMiddleAnswer = (Button) findViewById(R.id.mr_m);
        TextView middleMiddleBonus = (TextView) findViewById(R.id.tm_m);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        middleMiddleAnswer.setOnClickListener(new FifthAnswerClickListener(this, bLabel, middleMiddleAnswer, middleMiddleBonus));
    }

    private void bindMiddleRightTile() {
        Button middleRightAnswer = (Button) findViewById(R.id.mr_r);
        TextView middleRightBonus = (TextView) findViewById(R.id.tm_r);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        middleRightAnswer.setOnClickListener(new SixthAnswerClickListener(this, bLabel, middleRightAnswer, middleRightBonus));
    }

    private void bindBottomLeftTile() {
        Button bottomLeftAnswer = (Button) findViewById(R.id.br_l);
        TextView bottomLeftBonus = (TextView) findViewById(R.id.tb_l);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        bottomLeftAnswer.setOnClickListener(new SeventhAnswerClickListener(this, bLabel, bottomLeftAnswer, bottomLeftBonus));
    }

    private void bindBottomMiddleTile() {
        Button bottomMiddleAnswer = (Button) findViewById(R.id.br_m);
        TextView bottomMiddleBonus = (TextView) findViewById(R.id.tb_m);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        bottomMiddleAnswer.setOnClickListener(new EighthAnswerClickListener(this, bLabel, bottomMiddleAnswer, bottomMiddleBonus));
    }

    private void bindBottomRightTile() {
        Button bottomRightAnswer = (Button) findViewById(R.id.br_r);
        TextView bottomRightBonus = (TextView) findViewById(R.id.tb_r);
        TextView bLabel = (TextView) findViewById(R.id.bg_bo);
        bottomRightAnswer.setOnClickListener(new NinthAnswerClickListener(this, bLabel, bottomRightAnswer, bottomRightBonus));
    }

    /**
     * Must run before any load method; onCreate calls it first, ahead of loadFirstRow.
     */
    private void initWordDatabase() {
        wordDatabase = new WordDao(this);
        wordDatabase.open();
    }

    /**
     * Shows remainingPlays, so onCreate calls this after the saved-game check that may raise the
     * count to 3.
     */
    private void setupCounterButton() {
        Button counterButton = (Button) findViewById(R.id.bn_bt);
        counterButton.setEnabled(true);
        counterButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, largeTextSize);
        // Integer.toString turns the count into the label text, such as "3" for a saved mode 79
        // game.
        counterButton.setText(Integer.toString(remainingPlays));
        counterButton.setOnClickListener(new CountdownClickListener(this, counterButton));
    }

    /**
     * Leaves the game for Op. It may load an ad (format 2, in 3 of 100 calls), then starts Op with
     * FLAG_ACTIVITY_CLEAR_TOP. If Op is already in the task, that flag removes the activities
     * above it.
     */
    final void openStartScreen() {
        int adFormat = 2;
        showInterstitialAd(adFormat);
        Intent intent = new Intent(this, Op.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // finish() removes this activity from the task whether or not the flag already cleared it.
        finish();
    }

    /**
     * Builds a rating prompt with setCancelable(false), so the back key does not dismiss it and it
     * closes only through its two buttons. Both buttons are handled by a DialogCancelListener.
     */
    final void showRateDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(activityContext);
        alert.setTitle("Please help rate our app.")
                .setMessage(" ")
                .setCancelable(false)
                .setPositiveButton("Help rate.",
                        new DialogCancelListener(this)
                )
                .setNegativeButton("Maybe later.",
                        new DialogCancelListener(this)
                );

        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Reads the first saved row (queryRc) with the board layout, which sets savedMode and
     * savedStage for onCreate's check.
     */
    private void loadFirstRow() {
        Cursor cursor = wordDatabase.queryRc();
        restoreBoardFromCursor(cursor);
    }

    /**
     * Loaded only for a saved stage 2 game. Its reader also overwrites savedMode and savedStage
     * with this row's values.
     */
    private void loadSecondRow() {
        Cursor cursor = wordDatabase.queryRcT();
        restoreSettingsFromCursor(cursor);
    }

    /**
     * Called from onPause, onResume and onDestroy. Both null checks are needed, because either
     * timer may never have been created.
     */
    public void cancelTimers() {
        if (mainTimer != null) {
            mainTimer.cancel();
        }
        if (hintTimer != null) {
            hintTimer.cancel();
        }
    }

    /**
     * Zeroes all 36 tile flags (four per tile) and the four use counters that cap bonus squares.
     * Tile multipliers and bonus points are not reset here; dealTiles overwrites them only for
     * tiles that draw a bonus.
     */
    public void resetTileFlags() {
        firstTileDoubleLetter = 0;
        firstTileTripleLetter = 0;
        firstTileDoubleWord = 0;
        firstTileTripleWord = 0;
        secondTileDoubleLetter = 0;
        secondTileTripleLetter = 0;
        secondTileDoubleWord = 0;
        secondTileTripleWord = 0;
        thirdTileDoubleLetter = 0;
        thirdTileTripleLetter = 0;
        thirdTileDoubleWord = 0;
        thirdTileTripleWord = 0;
        fourthTileDoubleLetter = 0;
        fourthTileTripleLetter = 0;
        fourthTileDoubleWord = 0;
        fourthTileTripleWord = 0;
        fifthTileDoubleLetter = 0;
        fifthTileTripleLetter = 0;
        fifthTileDoubleWord = 0;
        fifthTileTripleWord = 0;
        sixthTileDoubleLetter = 0;
        sixthTileTripleLetter = 0;
        sixthTileDoubleWord = 0;
        sixthTileTripleWord = 0;
        seventhTileDoubleLetter = 0;
        seventhTileTripleLetter = 0;
        seventhTileDoubleWord = 0;
        seventhTileTripleWord = 0;
        eighthTileDoubleLetter = 0;
        eighthTileTripleLetter = 0;
        eighthTileDoubleWord = 0;
        eighthTileTripleWord = 0;
        ninthTileDoubleLetter = 0;
        ninthTileTripleLetter = 0;
        ninthTileDoubleWord = 0;
        ninthTileTripleWord = 0;

        doubleLetterUses = 0;
        tripleLetterUses = 0;
        doubleWordUses = 0;
        tripleWordUses = 0;
    }

    /**
     * Back goes through openStartScreen instead of the default behaviour, so it may load an ad and
     * then returns to Op.
     */
    @Override
    public void onBackPressed() {
        openStartScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, or the platform throws. Here it
        // also runs before super.onCreate, together with the fullscreen flag.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                );
        super.onCreate(savedInstanceState);
        setContentView(R.layout.y_tts);
        // Set before anything else in the round is prepared: 31 * 1000 = 31000 ms.
        roundDurationMs = 31 * 1000;
        lastTickNanos = System.nanoTime();
//----------
        initWordDatabase();
        // Loads the first saved row so that savedMode and savedStage are set before the check
        // below.
        loadFirstRow();
        // A saved game in mode 79 restores the extra data of its stage
        if (savedMode == 79) {
            // A mode 79 game always gets three plays and grid size 9, whatever its stage,
            // replacing the defaults 1 and 8.
            remainingPlays = 3;
            // Stage 2 reads queryRcT and stage 3 reads queryRcH. Any other stage loads no further
            // row.
            if (savedStage == 2) {
                loadSecondRow();
            } else if (savedStage == 3) {
                loadSavedState();
            }
            gridSize = 9;
        }
//---------- Motivational text
        TextView upperLine = findViewById(R.id.bg_so);
        TextView lowerLine = findViewById(R.id.bg_bo);

        Random random = new Random();
        // nextInt(40) + 1 gives 1 to 40. Every draw from 21 to 40, half of all draws, shows BEST
        // of Five; the single values below 21 select the other pairs. Both strings start empty,
        // and the branch that matches replaces them.
        int messageLevl = random.nextInt(40) + 1;
        String upperText = "";
        String lowerText = "";

        if (messageLevl == 1) {
            upperText = "RESET";
            lowerText = "ONCE.";
        } else if (messageLevl == 2) {
            upperText = "INSERT";
            lowerText = "witty phrase here.";
        } else if (messageLevl == 3) {
            upperText = "ROOM";
            lowerText = "for advertisement.";
        } else if (messageLevl == 4) {
            upperText = "PLAY";
            lowerText = "your 'A' game.";
        } else if (messageLevl == 6) {
            upperText = "WORDS";
            lowerText = "come here to score.";
        } else if (messageLevl == 7) {
            upperText = "MAKE";
            lowerText = "with what you have.";
        } else if (messageLevl == 8) {
            upperText = "BEHOLD! ";
            lowerText = "The Alphabets! ";
        } else if (messageLevl == 9) {
            upperText = "3x3";
            lowerText = "Maketh 5";
        } else if (messageLevl == 10) {
            upperText = "TAKE";
            lowerText = "a deep breath.";
        } else if (messageLevl == 11) {
            upperText = "MAKE";
            lowerText = "the most of it";
        } else if (messageLevl == 12) {
            upperText = "ANAGRAM";
            lowerText = "Central.";
        } else if (messageLevl == 13) {
            upperText = "COLORS";
            lowerText = "Colors, everywhere.";
        } else if (messageLevl == 14) {
            upperText = "BELIEVE";
            lowerText = "In. Yourself.";
        } else if (messageLevl == 15) {
            upperText = "FOCUS";
            lowerText = ">Here<";
        } else if (messageLevl == 16) {
            upperText = "CLARITY";
            lowerText = "Before execution.";
        } else if (messageLevl == 17) {
            upperText = "READY";
            lowerText = "your finger.";
        } else if (messageLevl == 18) {
            upperText = "ONLY";
            lowerText = "Five.";
        } else if (messageLevl == 19) {
            upperText = "SHUT";
            lowerText = "Them. Out.";
        } else if (messageLevl == 20) {
            upperText = "EVERY";
            lowerText = "Letter. Counts.";
        } else if (messageLevl >= 21) {
            upperText = "BEST";
            lowerText = " of Five.";
        }

        Random directionSelector = new Random();
        // nextInt(4) + 1 gives 1 to 4. A 1 (one draw in four) slides the upper line with lef_2_ri
        // and the lower line with ri_2_lef; 2 to 4 (three in four) swap the two animations. Either
        // way the two lines move in opposite directions.
        int direction = directionSelector.nextInt(4) + 1;

        if (direction == 1) {
            Animation lefToRi = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lef_2_ri);
            Animation riToLef = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ri_2_lef);
            upperLine.startAnimation(lefToRi);
            upperLine.setText(upperText);
            lowerLine.startAnimation(riToLef);
            lowerLine.setText(lowerText);
        } else if (direction >= 2) {
            Animation riToLef = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.ri_2_lef);
            Animation lefToRi = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lef_2_ri);
            upperLine.startAnimation(riToLef);
            upperLine.setText(upperText);
            lowerLine.startAnimation(lefToRi);
            lowerLine.setText(lowerText);
        }
//---------- Tap area
        setupCounterButton();
        bindMainButton();
        // This first deal runs with the use counters at their starting zeros, so it can place up
        // to one TW, one DW, two TL and two DL.
        dealTiles();
        // Tile listeners are attached only after the deal, once every tile holds its letter and
        // bonus.
        bindTopLeftTile();
        bindTopMiddleTile();
        bindTopRightTile();
        bindMiddleLeftTile();
        bindMiddleMiddleTile();
        bindMiddleRightTile();
        bindBottomLeftTile();
        bindBottomMiddleTile();
        bindBottomRightTile();
        // Set last, after the deal and after every listener is bound, so a reader that sees 1
        // knows setup has finished.
        screenReadyFlag = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database and stops both timers after the platform's own teardown, then sets
        // isGameOver to 1.
        wordDatabase.close();
        cancelTimers();
        isGameOver = 1;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing closes the database and stops both timers. onResume reopens the database but
        // starts no timer.
        wordDatabase.close();
        cancelTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the database that onPause closed. onResume also runs right after onCreate, so on
        // first start this open follows the one in initWordDatabase.
        wordDatabase.open();
        cancelTimers();
    }

}
