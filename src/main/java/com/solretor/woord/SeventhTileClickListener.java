/*
 * Processes a tap on the tile7 slot of a Ttt board. The tap first settles the bonus dealt with the
 * letter on show into the word's running totals, then appends botLeftLetter to currentWord, and
 * then refills the slot with a new letter and bonus square. Every value lives in fields of the Ttt
 * activity that the other tile listeners share, so the steps must run in this order: spend and
 * clear the tile7 fields, rollLetter, rollBonusSquare, store the new bonus, clearBonusSquare. Once
 * tapCount equals tapLimit, a tap resets instead of dealing.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles a tap on the tile7 slot of Ttt, which shows botLeftLetter. The tile7 fields are set when
 * a letter is dealt and spent when that letter is tapped.
 */
class SeventhTileClickListener implements View.OnClickListener {
        /**
         * The listener keeps no game state of its own; every read and write goes through this
         * activity.
         */
        final Ttt activity;
        /**
         * Blanked on each tap while spareK is 0.
         */
        final TextView hintView;
        /**
         * Shows the slot's letter and takes the new letter's text, fade and bonus colour.
         */
        final Button button;
        /**
         * Shows the slot's point value and bonus label, and gets the same fade and colour as the
         * button.
         */
        final TextView answerView;

        /**
         * Only stores references; nothing is read from the activity until a tap.
         */
        SeventhTileClickListener(Ttt activity, TextView hintView, Button button, TextView answerView) {
            this.activity = activity;
            this.hintView = hintView;
            this.button = button;
            this.answerView = answerView;
        }

        @Override
        public void onClick(View v) {
            //Blank the hint text while the hint flag is unset
            if (activity.spareK == 0) {
                // Runs before the full-board check, so the hint is blanked on both paths.
                hintView.setText(" ");
            }

            //Will only reset all data once the board is full.
            if (activity.tapCount == activity.tapLimit) {
                // When tapCount equals tapLimit the tap only clears the word and counters. The
                // letter is not appended and tapCount is not advanced here.
                activity.clearWord();
                // On this path the tile7 fields, botLeftLetter and the button are left as they
                // are, so the slot keeps its letter and its pending bonus.
                activity.resetBonusCounters();

            } else {

                // bg_so displays the word built so far and is looked up again on every tap that
                // adds a letter.
                TextView tvo = (TextView) activity.findViewById(R.id.bg_so);

                //Will not increase total score until current word is complete
                //If this is a single letter bonus, store for addition later
                if (activity.tile7Multiplier == 1) {
                    // Letter bonuses (multiplier 1) add their stored points to letterBonusPoints, e.g. a
                    // triple on a 3-point letter adds 6. Word bonuses set wordMultiplier to 2 or 3 by
                    // assignment, so the last one tapped wins.
                    activity.letterBonusPoints = activity.letterBonusPoints + activity.tile7Score;
                } else if (activity.tile7Multiplier == 2) {
                    activity.wordMultiplier = 2;
                } else if (activity.tile7Multiplier == 3) {
                    activity.wordMultiplier = 3;
                }
                // Cleared before rollBonusSquare, so a plain new tile carries no bonus from the
                // tapped one.
                activity.tile7Multiplier = 0;
                activity.tile7Score = 0;

                //Push this letter into the word-string
                activity.currentWord = activity.currentWord + activity.botLeftLetter;
                tvo.setText(activity.currentWord);

                //Increase word bonus counters based on presense of squares
                if (activity.tile7DoubleLetter == 1) {
                    // The count for this kind was raised by one when the bonus was dealt below.
                    // Tapping moves that count into the word totals, and the exclusive branches
                    // count at most one kind.
                    activity.doubleLettersUsed = activity.doubleLettersUsed + 1;
                    activity.doubleLetterCount = activity.doubleLetterCount - 1;
                } else if (activity.tile7TripleLetter == 1) {
                    activity.tripleLettersUsed = activity.tripleLettersUsed + 1;
                    activity.tripleLetterCount = activity.tripleLetterCount - 1;
                } else if (activity.tile7DoubleWord == 1) {
                    activity.doubleWordsUsed = activity.doubleWordsUsed + 1;
                    activity.doubleWordCount = activity.doubleWordCount - 1;
                } else if (activity.tile7TripleWord == 1) {
                    activity.tripleWordsUsed = activity.tripleWordsUsed + 1;
                    activity.tripleWordCount = activity.tripleWordCount - 1;
                }

                //Reset temp bonus counters
                activity.tile7DoubleLetter = 0;
                activity.tile7TripleLetter = 0;
                activity.tile7DoubleWord = 0;
                activity.tile7TripleWord = 0;

                // rollLetter replaces currentLetter, so the tapped letter must already be in
                // currentWord.
                activity.rollLetter();
                // botLeftLetter now holds the new letter, so the next tap on this slot appends it.
                activity.botLeftLetter = activity.currentLetter;


                // Button and cell fade in together from transparent over tileDelayMs.
                Animation fadeNumber = new AlphaAnimation(0.0f, 1.0f);
                // tileDelayMs is read on each tap, so a change to it affects the next new tile.
                fadeNumber.setDuration(activity.tileDelayMs);
                button.startAnimation(fadeNumber);
                answerView.startAnimation(fadeNumber);

                // currentLetter and botLeftLetter are equal here, so the button shows the letter
                // the next tap will append.
                button.setText(activity.currentLetter);


                // Supplies bonusKind and bonusLabel for the new tile. It runs after the tile7
                // flags were cleared.
                activity.rollBonusSquare();


                // bonusKind 0 is plain, 1 and 2 are letter bonuses, and 3 and 4 are word bonuses.
                // Other values keep the previous colours and set no flags.
                if (activity.bonusKind == 0) {
                    // A plain tile leaves every tile7 field at the 0 set earlier, so the next tap
                    // only appends the letter.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));

                } else if (activity.bonusKind == 1) {
                    // Worked case in scoreMode 1 with currentLetterPoints 4: tile7Score becomes 4
                    // and doubleLetterCount rises by one. The next tap adds 4 to
                    // letterBonusPoints, raises doubleLettersUsed and lowers doubleLetterCount
                    // back.
                    activity.tile7DoubleLetter = 1;
                    activity.doubleLetterCount = activity.doubleLetterCount + 1;
                    activity.tile7Multiplier = 1;
                    if (activity.scoreMode == 1 | activity.scoreMode == 2) {
                        // scoreMode 1 or 2 uses the standard points and 3 the alternate. Other
                        // modes leave tile7Score at 0.
                        activity.tile7Score = activity.currentLetterPoints;
                    } else if (activity.scoreMode == 3) {
                        // scoreMode 3 stores currentLetterAltPoints, so a double letter adds its
                        // value once on top, e.g. 6 stored for a 6-point letter.
                        activity.tile7Score = activity.currentLetterAltPoints;
                    }
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));

                } else if (activity.bonusKind == 2) {
                    // Same bookkeeping as the double letter, but on the triple counters and with
                    // twice the points stored.
                    activity.tile7TripleLetter = 1;
                    activity.tripleLetterCount = activity.tripleLetterCount + 1;
                    activity.tile7Multiplier = 1;
                    if (activity.scoreMode == 1 | activity.scoreMode == 2) {
                        // Stores twice the letter value, e.g. 5 points stores 10.
                        activity.tile7Score = activity.currentLetterPoints * 2;
                    } else if (activity.scoreMode == 3) {
                        activity.tile7Score = activity.currentLetterAltPoints * 2;
                    }
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));

                } else if (activity.bonusKind == 3) {
                    // The next tap on this tile sets wordMultiplier to 2 and moves one count from
                    // doubleWordCount to doubleWordsUsed.
                    activity.tile7DoubleWord = 1;
                    activity.doubleWordCount = activity.doubleWordCount + 1;
                    // The word multiplier is stored here and applied when this tile is tapped;
                    // word bonuses carry no letter points.
                    activity.tile7Multiplier = 2;
                    activity.tile7Score = 0;
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));

                } else if (activity.bonusKind == 4) {
                    activity.tile7TripleWord = 1;
                    activity.tripleWordCount = activity.tripleWordCount + 1;
                    // A multiplier of 3 makes the next tap on this tile set wordMultiplier to 3.
                    activity.tile7Multiplier = 3;
                    activity.tile7Score = 0;
                    // Each bonus kind has its own colour resource on both button and cell: sa_lbl,
                    // sa_mbl, sa_lpp and sa_dbl for kinds 1 to 4.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));

                }


                //Set letter values to both cell and number area
                if (activity.scoreMode == 1 | activity.scoreMode == 2) {
                    // The value and bonusLabel share the cell three lines apart. Outside modes 1
                    // to 3 the text is unchanged.
                    answerView.setText(activity.currentLetterValue + "\n\n\n" + activity.bonusLabel);
                } else if (activity.scoreMode == 3) {
                    // Mode 3 shows the alternate value, which matches the alternate points stored
                    // as tile7Score.
                    answerView.setText(activity.currentLetterAltValue + "\n\n\n" + activity.bonusLabel);
                }

                //Count the tile just used
                activity.tapCount = activity.tapCount + 1;

                // Called last, after the new tile's bonus is in the tile7 fields and its label is
                // displayed.
                activity.clearBonusSquare();
            }
        }
    }
