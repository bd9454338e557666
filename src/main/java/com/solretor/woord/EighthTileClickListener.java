/*
 * Turns a tap on the tile8 slot of the Ttt activity into the next letter of the shared word, then
 * deals a fresh letter and bonus into that slot. The bonus dealt last time, kept in the tile8
 * fields, is settled first. Its points or word multiplier are applied, its flag moves the bonus
 * from its live count to its used count, and all tile8 fields are zeroed. The letter is then
 * appended, and rollLetter and rollBonusSquare supply the replacement, whose bonus is written back
 * into the tile8 fields and colours for the next tap. tapCount counts each deal, and once it
 * equals tapLimit a tap only resets the word.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles a tap on the tile8 slot of Ttt, which shows botMiddleLetter. It writes the same
 * currentWord, letterBonusPoints, wordMultiplier, tapCount and bonus counts as the tile7 listener, so both
 * slots build one word.
 */
class EighthTileClickListener implements View.OnClickListener {
        /**
         * Ttt state shared by all tile listeners; every word, score and bonus field used here
         * belongs to it.
         */
        final Ttt activity;
        /**
         * Set to a single space on each tap while spareK is 0.
         */
        final TextView hintView;
        /**
         * The tile8 button; it shows botMiddleLetter and the colour of its pending bonus.
         */
        final Button button;
        /**
         * Area paired with the button, showing the letter value above bonusLabel in the same
         * colour.
         */
        final TextView answerView;

        EighthTileClickListener(Ttt activity, TextView hintView, Button button, TextView answerView) {
            this.activity = activity;
            this.hintView = hintView;
            this.button = button;
            this.answerView = answerView;
        }

        /**
         * Each tap either resets the word or takes one letter and deals its replacement, never
         * both.
         */
        @Override
        public void onClick(View v) {
            //Blank the hint text while the hint flag is unset
            if (activity.spareK == 0) {
                hintView.setText(" ");
            }

            //Will only reset all data once the board is full.
            if (activity.tapCount == activity.tapLimit) {
                // A full board makes the tap reset only. botMiddleLetter is not appended, and its
                // tile8 bonus state stays as dealt.
                activity.clearWord();
                activity.resetBonusCounters();

            } else {

                // Looked up on each tap; it displays currentWord.
                TextView tvo = (TextView) activity.findViewById(R.id.bg_so);

                //Will not increase total score until current word is complete
                //If this is a single letter bonus, store for addition later
                if (activity.tile8Multiplier == 1) {
                    // tile8Multiplier 1 marks a letter bonus whose points, already doubled for a
                    // triple, go to letterBonusPoints. For example, a 4-point triple adds 8.
                    activity.letterBonusPoints = activity.letterBonusPoints + activity.tile8Score;

                } else if (activity.tile8Multiplier == 2) {
                    // Word bonuses assign wordMultiplier, so a later word bonus in the word replaces
                    // an earlier one.
                    activity.wordMultiplier = 2;

                } else if (activity.tile8Multiplier == 3) {
                    // For example, a double word then a triple word in one word leave
                    // wordMultiplier at 3, and the reverse order leaves 2.
                    activity.wordMultiplier = 3;

                }
                // Cleared before the new tile is dealt, so a plain tile inherits nothing.
                activity.tile8Multiplier = 0;
                // The stored points are spent above, so they are added once per deal.
                activity.tile8Score = 0;

                //Push this letter into the word-string
                activity.currentWord = activity.currentWord + activity.botMiddleLetter;
                // Shows the whole word built so far, including letters taken through the other
                // tile listeners.
                tvo.setText(activity.currentWord);

                //If bonus clicked, increase the word-counters
                if (activity.tile8DoubleLetter == 1) {
                    // Reverses the increment made when this bonus was dealt and credits it to the
                    // current word. Only the first set flag counts.
                    activity.doubleLettersUsed = activity.doubleLettersUsed + 1;
                    activity.doubleLetterCount = activity.doubleLetterCount - 1;
                } else if (activity.tile8TripleLetter == 1) {
                    activity.tripleLettersUsed = activity.tripleLettersUsed + 1;
                    activity.tripleLetterCount = activity.tripleLetterCount - 1;
                } else if (activity.tile8DoubleWord == 1) {
                    activity.doubleWordsUsed = activity.doubleWordsUsed + 1;
                    activity.doubleWordCount = activity.doubleWordCount - 1;
                } else if (activity.tile8TripleWord == 1) {
                    activity.tripleWordsUsed = activity.tripleWordsUsed + 1;
                    activity.tripleWordCount = activity.tripleWordCount - 1;
                }

                //Reset temp bonus counters
                activity.tile8DoubleLetter = 0;
                // Cleared together so that a plain tile dealt below leaves none of them set.
                activity.tile8TripleLetter = 0;
                activity.tile8DoubleWord = 0;
                activity.tile8TripleWord = 0;

                // Must follow the append above, because rollLetter overwrites currentLetter.
                activity.rollLetter();
                // Remembered so the next tap on this slot appends the letter now on the button.
                activity.botMiddleLetter = activity.currentLetter;

                // Both views fade in from transparent over tileDelayMs.
                Animation fadeNumber = new AlphaAnimation(0.0f, 1.0f);
                // The fade lasts tileDelayMs milliseconds, and both views share the one animation
                // instance.
                fadeNumber.setDuration(activity.tileDelayMs);
                button.startAnimation(fadeNumber);
                answerView.startAnimation(fadeNumber);

                // Shows the freshly rolled letter, the same value now stored in botMiddleLetter.
                button.setText(activity.currentLetter);


                // Runs after the tile8 flags were reset; its bonusKind drives the branch below.
                activity.rollBonusSquare();


                // Kinds 0 to 4 set the colour; any other kind leaves the colours unchanged and no
                // flag set.
                if (activity.bonusKind == 0) {
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));

                } else if (activity.bonusKind == 1) {
                    // Raised when the bonus appears; the tap that takes this tile lowers it again
                    // and raises doubleLettersUsed.
                    activity.tile8DoubleLetter = 1;
                    activity.doubleLetterCount = activity.doubleLetterCount + 1;
                    // Multiplier 1 routes the stored points into letterBonusPoints on the next
                    // tap.
                    activity.tile8Multiplier = 1;
                    if (activity.scoreMode == 1 | activity.scoreMode == 2){
                        // Mode 3 uses the alternate points. Modes outside 1 to 3 leave tile8Score
                        // at 0.
                        activity.tile8Score = activity.currentLetterPoints;
                    } else if (activity.scoreMode == 3){
                        activity.tile8Score = activity.currentLetterAltPoints;
                    }
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));

                } else if (activity.bonusKind == 2) {
                    // Same steps as the double letter, apart from tripleLetterCount and the
                    // doubled points.
                    activity.tile8TripleLetter = 1;
                    activity.tripleLetterCount = activity.tripleLetterCount + 1;
                    activity.tile8Multiplier = 1;
                    if (activity.scoreMode == 1 | activity.scoreMode == 2){
                        // Twice the letter value, e.g. 2 points stores 4.
                        activity.tile8Score = activity.currentLetterPoints * 2;
                    } else if (activity.scoreMode == 3){
                        activity.tile8Score = activity.currentLetterAltPoints * 2;
                    }
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));

                } else if (activity.bonusKind == 3) {
                    // The flag and the count are moved to doubleWordsUsed by the next tap on this
                    // slot, as with letter bonuses.
                    activity.tile8DoubleWord = 1;
                    activity.doubleWordCount = activity.doubleWordCount + 1;
                    // Stores the multiplier for this tile's tap with no letter points.
                    activity.tile8Multiplier = 2;
                    // No letter points go with a word bonus; zeroing keeps stale points from
                    // surviving.
                    activity.tile8Score = 0;
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));

                } else if (activity.bonusKind == 4) {
                    // Multiplier 3 makes the next tap on this slot set wordMultiplier to 3.
                    activity.tile8TripleWord = 1;
                    activity.tripleWordCount = activity.tripleWordCount + 1;
                    activity.tile8Multiplier = 3;
                    activity.tile8Score = 0;
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));

                }


                //Set letter values to both cell and number area
                if (activity.scoreMode == 1 | activity.scoreMode == 2){
                    // Outside modes 1 to 3 the cell text is not changed.
                    answerView.setText(activity.currentLetterValue + "\n\n\n" +activity.bonusLabel);
                } else if (activity.scoreMode == 3){
                    // Mode 3 shows the alternate value, matching the alternate points stored
                    // above.
                    answerView.setText(activity.currentLetterAltValue + "\n\n\n" +activity.bonusLabel);
                }

                //Count the tile just used
                activity.tapCount = activity.tapCount + 1;

                // Called last, once the new tile's bonus is stored in the tile8 fields and shown.
                activity.clearBonusSquare();

            }
        }
    }
