/*
 * Drives the bottom-left tile of the Tts board. A tap normally applies the bonus stored in the
 * seventhTile fields when the current letter was dealt, appends bottomLeftLetter to typedWord,
 * then draws a new letter with pickLetter and a new bonus with pickBonusType and shows both on the
 * tile. The seventhTile fields are the hand-off between taps, so they are read first, cleared
 * next, and only then refilled for the new letter. When tilesRevealed equals gridSize, a tap only
 * calls clearTypedWord and resetWordCounters and the tile is not redealt.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles a tap on the bottom left tile (bottomLeftLetter). It writes the same bonusLetterPoints, wordMultiplier,
 * typedWord, tilesRevealed and uses counters as SixthAnswerClickListener, so taps on either slot
 * build one word.
 */
class SeventhAnswerClickListener implements View.OnClickListener {
        /**
         * Owns all game state: letters, bonus flags, counters and typedWord live in its fields,
         * and this listener only reads and writes them.
         */
        final Tts activity;
        /**
         * Hint text, blanked on each tap while keepMessage is 0.
         */
        final TextView hintView;
        /**
         * Tile button; it shows the drawn letter, fades in and takes the bonus colour.
         */
        final Button button;
        /**
         * Cell under the tile; it shows the letter value with bonusLabel and matches the button
         * colour.
         */
        final TextView answerView;

        /**
         * References are stored as given; onClick calls methods on them without null checks.
         */
        SeventhAnswerClickListener(Tts activity, TextView hintView, Button button, TextView answerView) {
            this.activity = activity;
            this.hintView = hintView;
            this.button = button;
            this.answerView = answerView;
        }

        /**
         * Bonuses cross one tap: a tile dealt with bonusType 3 gets seventhTileMultiplier 2 and
         * raises doubleWordUses by 1, and the next tap on it sets wordMultiplier to 2 and moves
         * that count from doubleWordUses to playedDoubleWords.
         */
        @Override
        public void onClick(View v) {
            //Blank the hint text while the hint flag is unset
            if (activity.keepMessage == 0) {
                // A single space rather than empty text.
                hintView.setText(" ");
            }

            //Will only reset all data once the board is full.
            if (activity.tilesRevealed == activity.gridSize) {
                // On a full board the tap only resets. The letter on this button is not appended
                // and its pending bonus stays in the seventhTile fields.
                activity.clearTypedWord();
                // If these calls leave tilesRevealed at gridSize, every later tap lands here
                // again.
                activity.resetWordCounters();

            } else {

                // Word view, looked up again on every tap.
                TextView tvo = (TextView) activity.findViewById(R.id.bg_so);

                //Will not increase total score until current word is complete
                //If this is a single letter bonus, store for addition later
                if (activity.seventhTileMultiplier == 1) {
                    // seventhTileMultiplier and seventhTileBonusPoints describe the letter being tapped
                    // now, set when it was dealt. A triple letter on a 5-point letter adds 10
                    // here.
                    activity.bonusLetterPoints = activity.bonusLetterPoints + activity.seventhTileBonusPoints;

                } else if (activity.seventhTileMultiplier == 2) {
                    // Assignment, not product: the last word bonus tapped in a word sets the
                    // multiplier.
                    activity.wordMultiplier = 2;

                } else if (activity.seventhTileMultiplier == 3) {
                    activity.wordMultiplier = 3;

                }
                // Cleared before pickBonusType, so a plain new tile does not inherit this tile's
                // bonus.
                activity.seventhTileMultiplier = 0;
                activity.seventhTileBonusPoints = 0;

                //Push this letter into the word-string
                activity.typedWord = activity.typedWord + activity.bottomLeftLetter;
                // The word view is updated before the new letter is drawn.
                tvo.setText(activity.typedWord);

                //If bonus clicked, increase the word-counters
                if (activity.seventhTileDoubleLetter == 1) {
                    // Each dealt bonus raised its uses count by one below. Tapping moves that one
                    // count into the word totals, and the exclusive branches count at most one
                    // kind.
                    activity.playedDoubleLetters = activity.playedDoubleLetters + 1;
                    // Example: playedDoubleLetters 0 and doubleLetterUses 1 become 1 and 0.
                    activity.doubleLetterUses = activity.doubleLetterUses - 1;
                } else if (activity.seventhTileTripleLetter == 1) {
                    activity.playedTripleLetters = activity.playedTripleLetters + 1;
                    activity.tripleLetterUses = activity.tripleLetterUses - 1;
                } else if (activity.seventhTileDoubleWord == 1) {
                    activity.playedDoubleWords = activity.playedDoubleWords + 1;
                    activity.doubleWordUses = activity.doubleWordUses - 1;
                } else if (activity.seventhTileTripleWord == 1) {
                    activity.playedTripleWords = activity.playedTripleWords + 1;
                    activity.tripleWordUses = activity.tripleWordUses - 1;
                }

                //Reset temp bonus counters
                activity.seventhTileDoubleLetter = 0;
                // Clearing all four keeps a flag from an older bonus from being counted again on
                // the next tap.
                activity.seventhTileTripleLetter = 0;
                activity.seventhTileDoubleWord = 0;
                activity.seventhTileTripleWord = 0;

                // pickLetter overwrites drawnLetter, so the tapped letter must already be in
                // typedWord before this.
                activity.pickLetter();
                // The freshly drawn letter becomes the one the next tap appends.
                activity.bottomLeftLetter = activity.drawnLetter;

                // Button and cell fade in from fully transparent over animationDurationMs.
                Animation fadeNumber = new AlphaAnimation(0.0f, 1.0f);
                // The same Animation instance is started on both views, so they fade together.
                fadeNumber.setDuration(activity.animationDurationMs);
                button.startAnimation(fadeNumber);
                answerView.startAnimation(fadeNumber);

                // Text is set after the fade starts, so the new letter appears fading in.
                button.setText(activity.drawnLetter);


                // Must follow the reset of the alt flags above, since the new tile's flags are set
                // from bonusType.
                activity.pickBonusType();


                // Only values 0 to 4 change colour or flags. Anything else keeps the previous
                // colours with no bonus.
                if (activity.bonusType == 0) {
                    // No bonus: the flags and seventhTileMultiplier stay 0 from the resets, so the
                    // next tap adds nothing extra.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));

                } else if (activity.bonusType == 1) {
                    activity.seventhTileDoubleLetter = 1;
                    activity.doubleLetterUses = activity.doubleLetterUses + 1;
                    // Both letter bonuses use multiplier 1, which routes seventhTileBonusPoints
                    // into bonusLetterPoints on the next tap.
                    activity.seventhTileMultiplier = 1;
                    if (activity.gameMode == 1 | activity.gameMode == 2){
                        // The points source depends on gameMode. For modes outside 1 to 3 the
                        // points stay 0 from the reset above.
                        activity.seventhTileBonusPoints = activity.drawnLetterPoints;
                    } else if (activity.gameMode == 3){
                        // Mode 3 reads drawnLetterAltPoints, so the stored extra can differ from
                        // modes 1 and 2.
                        activity.seventhTileBonusPoints = activity.drawnLetterAltPoints;
                    }
                    // sa_lbl marks a double letter on both views.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));

                } else if (activity.bonusType == 2) {
                    activity.seventhTileTripleLetter = 1;
                    activity.tripleLetterUses = activity.tripleLetterUses + 1;
                    // Same routing as the double letter; only the stored points differ.
                    activity.seventhTileMultiplier = 1;
                    if (activity.gameMode == 1 | activity.gameMode == 2){
                        // Twice the letter value, e.g. 3 points stores 6.
                        activity.seventhTileBonusPoints = activity.drawnLetterPoints * 2;
                    } else if (activity.gameMode == 3){
                        activity.seventhTileBonusPoints = activity.drawnLetterAltPoints * 2;
                    }
                    // sa_mbl marks a triple letter.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));

                } else if (activity.bonusType == 3) {
                    activity.seventhTileDoubleWord = 1;
                    activity.doubleWordUses = activity.doubleWordUses + 1;
                    // Word bonuses store no points; seventhTileMultiplier 2 or 3 becomes the multiplier
                    // on tap.
                    activity.seventhTileMultiplier = 2;
                    activity.seventhTileBonusPoints = 0;
                    // sa_lpp marks a double word.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));

                } else if (activity.bonusType == 4) {
                    activity.seventhTileTripleWord = 1;
                    activity.tripleWordUses = activity.tripleWordUses + 1;
                    // Multiplier 3 makes the next tap set wordMultiplier to 3.
                    activity.seventhTileMultiplier = 3;
                    activity.seventhTileBonusPoints = 0;
                    // sa_dbl marks a triple word.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));

                }


                //Set letter values to both cell and number area
                if (activity.gameMode == 1 | activity.gameMode == 2){
                    // Mode 3 shows the alternate value. Other modes leave the cell text unchanged.
                    answerView.setText(activity.drawnLetterValue + "\n\n\n" +activity.bonusLabel);
                } else if (activity.gameMode == 3){
                    // bonusLabel appears below the value after three line breaks.
                    answerView.setText(activity.drawnLetterAltValue + "\n\n\n" +activity.bonusLabel);
                }

                //Count the tile just used
                activity.tilesRevealed = activity.tilesRevealed + 1;

                // Called last, after the new tile's bonus has been copied into the seventhTile fields and
                // displayed.
                activity.clearBonus();

            }
        }
    }
