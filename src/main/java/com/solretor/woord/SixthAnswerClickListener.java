/*
 * Processes a tap on the middle right tile of a Tts board. The tap cashes in the bonus dealt with
 * the letter now shown, either adding letter points to bonusLetterPoints or setting
 * wordMultiplier. It then appends middleRightLetter to typedWord and deals a new letter with
 * pickLetter and a new bonus with pickBonusType into the same slot. All state is in fields of the
 * Tts activity shared with the other tiles, so the order matters: spend and clear the sixthTile
 * fields, pickLetter, pickBonusType, record the new bonus, clearBonus. When tilesRevealed equals
 * gridSize, a tap resets instead.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles a tap on the middle right tile (middleRightLetter). A tile's bonus state is set when its
 * letter is dealt and spent when it is tapped, so the state read at the top of onClick belongs to
 * the letter now shown on the button.
 */
class SixthAnswerClickListener implements View.OnClickListener {
        /**
         * All game state is read and written through this activity; the listener holds only view
         * references.
         */
        final Tts activity;
        /**
         * Blanked on every tap while keepMessage is 0.
         */
        final TextView hintView;
        /**
         * Shows the tile's letter and takes the new letter's text, fade and colour.
         */
        final Button button;
        /**
         * Shows the letter's value and bonus label, and is faded and coloured together with the
         * button.
         */
        final TextView answerView;

        /**
         * Only stores references; nothing is read from the activity until the first tap.
         */
        SixthAnswerClickListener(Tts activity, TextView hintView, Button button, TextView answerView) {
            this.activity = activity;
            this.hintView = hintView;
            this.button = button;
            this.answerView = answerView;
        }

        @Override
        public void onClick(View v) {
            //Blank the hint text while the hint flag is unset
            if (activity.keepMessage == 0) {
                // This runs before the full-board check, so both paths blank the hint.
                hintView.setText(" ");
            }

            //Will only reset all data once the board is full.
            if (activity.tilesRevealed == activity.gridSize) {
                // A tap on a full board only clears the word and the counters. No letter is added
                // and tilesRevealed is not advanced here.
                activity.clearTypedWord();
                // This path leaves middleRightLetter, the button and the pending sixthTile bonus
                // untouched, so the shown tile keeps its letter and bonus.
                activity.resetWordCounters();

            } else {

                // bg_so shows typedWord and is looked up again on each tap that adds a letter.
                TextView tvo = (TextView) activity.findViewById(R.id.bg_so);

                //Will not increase total score until current word is complete
                //If this is a single letter bonus, store for addition later
                if (activity.sixthTileMultiplier == 1) {
                    // Double and triple letter bonuses both arrive as sixthTileMultiplier 1. The size
                    // difference is already folded into sixthTileBonusPoints, e.g. a 3-point letter
                    // adds 3 on a double and 6 on a triple.
                    activity.bonusLetterPoints = activity.bonusLetterPoints + activity.sixthTileBonusPoints;

                } else if (activity.sixthTileMultiplier == 2) {
                    // Word bonuses assign rather than multiply, so a later word bonus in the same
                    // word replaces an earlier one: 2 then 3 leaves 3, and 3 then 2 leaves 2.
                    activity.wordMultiplier = 2;

                } else if (activity.sixthTileMultiplier == 3) {
                    // Same as the branch above but with 3; bonusLetterPoints is left alone for
                    // word bonuses.
                    activity.wordMultiplier = 3;

                }
                // Cleared before the new tile is dealt, so a plain tile never carries the previous
                // tile's points or multiplier.
                activity.sixthTileMultiplier = 0;
                activity.sixthTileBonusPoints = 0;

                //Push this letter into the word-string
                activity.typedWord = activity.typedWord + activity.middleRightLetter;
                // The display is refreshed straight after the append, before the slot is refilled.
                tvo.setText(activity.typedWord);

                //Increase word bonus counters based on presense of squares
                if (activity.sixthTileDoubleLetter == 1) {
                    // Moves one bonus of this kind from the dealt count into the current word. The
                    // uses count was raised when the bonus was dealt below, so a tapped bonus tile
                    // nets to zero. The branches are exclusive, so at most one flag counts.
                    activity.playedDoubleLetters = activity.playedDoubleLetters + 1;
                    activity.doubleLetterUses = activity.doubleLetterUses - 1;
                } else if (activity.sixthTileTripleLetter == 1) {
                    activity.playedTripleLetters = activity.playedTripleLetters + 1;
                    activity.tripleLetterUses = activity.tripleLetterUses - 1;
                } else if (activity.sixthTileDoubleWord == 1) {
                    activity.playedDoubleWords = activity.playedDoubleWords + 1;
                    activity.doubleWordUses = activity.doubleWordUses - 1;
                } else if (activity.sixthTileTripleWord == 1) {
                    activity.playedTripleWords = activity.playedTripleWords + 1;
                    activity.tripleWordUses = activity.tripleWordUses - 1;
                }

                //Reset temp bonus counters
                activity.sixthTileDoubleLetter = 0;
                activity.sixthTileTripleLetter = 0;
                activity.sixthTileDoubleWord = 0;
                activity.sixthTileTripleWord = 0;

                // The old letter must be appended before this redraw, because pickLetter replaces
                // drawnLetter, which the slot copies next.
                activity.pickLetter();
                // middleRightLetter now holds the new letter, so the next tap on this tile appends
                // it.
                activity.middleRightLetter = activity.drawnLetter;


                // Button and value cell fade in together from transparent over
                // animationDurationMs, marking the new tile.
                Animation fadeNumber = new AlphaAnimation(0.0f, 1.0f);
                // animationDurationMs is read on every tap, so changing it affects the next new
                // tile.
                fadeNumber.setDuration(activity.animationDurationMs);
                button.startAnimation(fadeNumber);
                answerView.startAnimation(fadeNumber);

                // drawnLetter equals middleRightLetter here, so the button shows what the next tap
                // will add.
                button.setText(activity.drawnLetter);


                // Runs only after the old tile's flags were spent and cleared. It supplies
                // bonusType and the bonusLabel shown below for the new tile.
                activity.pickBonusType();


                // 0 is a plain tile, 1 and 2 are letter bonuses, and 3 and 4 are word bonuses,
                // each with its own colour on button and cell. Any other value leaves the colours
                // unchanged and the flags at 0.
                if (activity.bonusType == 0) {
                    // A plain tile leaves all sixthTile fields at the 0 set above, so its next tap
                    // only appends the letter.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));

                } else if (activity.bonusType == 1) {
                    // Worked case in gameMode 1 with drawnLetterPoints 3: sixthTileBonusPoints
                    // becomes 3 and doubleLetterUses goes up by one. The next tap adds 3 to
                    // bonusLetterPoints, raises playedDoubleLetters and brings doubleLetterUses
                    // back down.
                    activity.sixthTileDoubleLetter = 1;
                    activity.doubleLetterUses = activity.doubleLetterUses + 1;
                    activity.sixthTileMultiplier = 1;
                    // Both comparisons are always evaluated with |, which gives the same result as
                    // || on these booleans.
                    if (activity.gameMode == 1 | activity.gameMode == 2) {
                        // Modes 1 and 2 use drawnLetterPoints and mode 3 uses the alternate
                        // points. In any other mode the bonus points stay at the 0 set above.
                        activity.sixthTileBonusPoints = activity.drawnLetterPoints;
                    } else if (activity.gameMode == 3) {
                        // Mode 3 stores drawnLetterAltPoints instead, matching the alternate value
                        // shown in the cell below.
                        activity.sixthTileBonusPoints = activity.drawnLetterAltPoints;
                    }
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));

                } else if (activity.bonusType == 2) {
                    // Bookkept like the double letter but on the triple counters, with twice the
                    // points stored.
                    activity.sixthTileTripleLetter = 1;
                    activity.tripleLetterUses = activity.tripleLetterUses + 1;
                    activity.sixthTileMultiplier = 1;
                    if (activity.gameMode == 1 | activity.gameMode == 2) {
                        // Stores twice the letter value, e.g. a 4-point letter stores 8.
                        activity.sixthTileBonusPoints = activity.drawnLetterPoints * 2;
                    } else if (activity.gameMode == 3) {
                        activity.sixthTileBonusPoints = activity.drawnLetterAltPoints * 2;
                    }
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));

                } else if (activity.bonusType == 3) {
                    // The next tap on this tile sets wordMultiplier to 2 and moves one count from
                    // doubleWordUses to playedDoubleWords.
                    activity.sixthTileDoubleWord = 1;
                    activity.doubleWordUses = activity.doubleWordUses + 1;
                    // Word bonuses carry no letter points; only the multiplier is applied when
                    // this tile is tapped.
                    activity.sixthTileMultiplier = 2;
                    activity.sixthTileBonusPoints = 0;
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));

                } else if (activity.bonusType == 4) {
                    // Multiplier 3 makes the next tap on this tile set wordMultiplier to 3 and
                    // count a played triple word.
                    activity.sixthTileTripleWord = 1;
                    activity.tripleWordUses = activity.tripleWordUses + 1;
                    activity.sixthTileMultiplier = 3;
                    activity.sixthTileBonusPoints = 0;
                    // Colours run sa_lgr, sa_lbl, sa_mbl, sa_lpp and sa_dbl for bonusType 0 to 4.
                    button.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));
                    answerView.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));

                }


                //Set letter values to both cell and number area
                if (activity.gameMode == 1 | activity.gameMode == 2) {
                    // The value and the bonus label share the cell, three lines apart. In a mode
                    // other than 1 to 3 the cell keeps its old text.
                    answerView.setText(activity.drawnLetterValue + "\n\n\n" + activity.bonusLabel);
                } else if (activity.gameMode == 3) {
                    // Mode 3 shows drawnLetterAltValue, the counterpart of the alternate points
                    // stored above.
                    answerView.setText(activity.drawnLetterAltValue + "\n\n\n" + activity.bonusLabel);
                }

                //Count the tile just used
                activity.tilesRevealed = activity.tilesRevealed + 1;

                // Called only after the new tile's bonus has been copied into this slot's fields
                // and its label shown.
                activity.clearBonus();

            }
        }
    }
