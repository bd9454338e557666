/*
 * Makes a tap on the tile that shows midLeftLetter add that letter to the Ttt activity's shared
 * word, then deal the tile a new letter and bonus. Each tap settles the bonus stored in the tile4
 * fields on the previous deal and appends midLeftLetter. It then moves the bonus from its live
 * count to its used count and zeroes the tile4 fields. rollLetter supplies currentLetter and
 * rollBonusSquare supplies bonusKind; both are copied into midLeftLetter, the tile4 fields, the
 * colours and the answer view so the next tap can settle them. The same tapCount and tapLimit
 * check as on the other tiles decides when a tap only resets the word.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles the tile whose letter is in midLeftLetter. Its pending bonus is kept in the tile4 fields
 * of the shared quiz state.
 */
class FourthTileClickListener implements View.OnClickListener {
    /**
     * Paired with the tile button; shows the letter value above bonusLabel in the bonus colour.
     */
    final TextView answerView;
    /**
     * Set to a single space on each tap while spareK is 0.
     */
    final TextView spacerView;
    /**
     * Shared Ttt state for the word, score, counts and tile4 bonus.
     */
    final Ttt quiz;
    /**
     * The tile button whose text shows midLeftLetter.
     */
    final Button firstButton;

  FourthTileClickListener(Ttt quiz, TextView spacerView, Button firstButton, TextView answerView) {
        this.quiz = quiz;
        this.spacerView = spacerView;
        this.firstButton = firstButton;
        this.answerView = answerView;
    }

    /**
     * Each tap either resets the word or takes one letter and deals its replacement; it never does
     * both.
     */
    @Override
    public void onClick(View v) {

        // While spareK is 0, every click blanks the spacer to a single space, whichever branch
        // runs below.
        if (quiz.spareK == 0) {
            spacerView.setText(" ");
        }

        // When tapCount reaches tapLimit, this click clears the word and counters instead of
        // adding a letter. tapCount only grows in the else branch, so this click is not
        // counted.
        if (quiz.tapCount == quiz.tapLimit) {
            // midLeftLetter and the tile4 fields are not touched by this reset.
            quiz.clearWord();
            quiz.resetBonusCounters();
        } else {

            // Looked up on every tap to show currentWord.
            TextView bg_so = (TextView) quiz.findViewById(R.id.bg_so);


            // Settles the bonus rolled on the previous click before the tile is rerolled. A letter
            // bonus (multiplier 1) adds its stored extra points to letterBonusPoints; a word bonus sets
            // wordMultiplier to 2 or 3.
            if (quiz.tile4Multiplier == 1) {
                // For example, a double letter dealt on a 3-point letter in mode 1 stored 3, so
                // letterBonusPoints rises by 3.
                quiz.letterBonusPoints = quiz.letterBonusPoints + (quiz.tile4Score);
            }
            else if (quiz.tile4Multiplier == 2) {
                // Assigned, so a later word bonus in the same word replaces an earlier one instead
                // of compounding.
                quiz.wordMultiplier = 2;
            }
            else if (quiz.tile4Multiplier == 3) {
                quiz.wordMultiplier = 3;
            }

            // Cleared so that a tile which gets no new bonus cannot apply the old one again.
            quiz.tile4Multiplier = 0;
            quiz.tile4Score = 0;

            // Appends the letter shown before this click, because midLeftLetter is only replaced
            // after rollLetter below.
            quiz.currentWord = quiz.currentWord + quiz.midLeftLetter;
            // Shows the full word, including letters taken from the other tiles.
            bg_so.setText(quiz.currentWord);

            // Moves the previous bonus from its live count to its used count. At most one flag is
            // 1, so only one pair changes.
            if (quiz.tile4DoubleLetter == 1) {
                // Undoes the increase made on deal and credits the bonus to the current word.
                quiz.doubleLettersUsed = quiz.doubleLettersUsed + 1;
                quiz.doubleLetterCount = quiz.doubleLetterCount - 1;
            }
            else if (quiz.tile4TripleLetter == 1) {
                quiz.tripleLettersUsed = quiz.tripleLettersUsed + 1;
                quiz.tripleLetterCount = quiz.tripleLetterCount - 1;
            }
            else if (quiz.tile4DoubleWord == 1) {
                quiz.doubleWordsUsed = quiz.doubleWordsUsed + 1;
                quiz.doubleWordCount = quiz.doubleWordCount - 1;
            }
            else if (quiz.tile4TripleWord == 1) {
                quiz.tripleWordsUsed = quiz.tripleWordsUsed + 1;
                quiz.tripleWordCount = quiz.tripleWordCount - 1;
            }

            // Zeroed together so that a plain deal below leaves no flag set.
            quiz.tile4DoubleLetter = 0;
            quiz.tile4TripleLetter = 0;
            quiz.tile4DoubleWord = 0;
            quiz.tile4TripleWord = 0;

            // GAMEPLAY
            quiz.rollLetter();
            // Remembered so that the next tap appends the letter now on the button.
            quiz.midLeftLetter = quiz.currentLetter;
            // One animation instance drives both views, so they fade in together over tileDelayMs.
            Animation slideIn = new AlphaAnimation(0.0f, 1.0f);
            slideIn.setDuration(quiz.tileDelayMs);
            firstButton.startAnimation(slideIn);
            answerView.startAnimation(slideIn);
            // Shows the letter just rolled, equal to midLeftLetter.
            firstButton.setText(quiz.currentLetter);
            // bonusKind below comes from this roll; 0 means a plain tile with no bonus fields set.
            quiz.rollBonusSquare();

            // ASSIGN BONUS
            if (quiz.bonusKind == 0) {
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lgr));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lgr));
            }
            else if (quiz.bonusKind == 1) {
                // Raised here and lowered again by the tap that takes this tile.
                quiz.tile4DoubleLetter = 1;
                quiz.doubleLetterCount = quiz.doubleLetterCount + 1;

                // set Multiplier
                quiz.tile4Multiplier = 1;
                // Stores extra points, not the total. A double letter stores currentLetterPoints
                // once and a triple twice, so a 3-point letter stores 3 or 6. A scoreMode outside
                // 1 to 3 leaves it at 0.
                if (quiz.scoreMode == 1 | quiz.scoreMode == 2) {
                    quiz.tile4Score = quiz.currentLetterPoints;
                }
                else if (quiz.scoreMode == 3) {
                    quiz.tile4Score = quiz.currentLetterAltPoints;
                }

                // assign bg colour
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lbl));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lbl));
            }
            else if (quiz.bonusKind == 2) {
                // Same steps as the double letter, with tripleLetterCount and doubled points.
                quiz.tile4TripleLetter = 1;
                quiz.tripleLetterCount = quiz.tripleLetterCount + 1;

                // set Multiplier
                quiz.tile4Multiplier = 1;
                if (quiz.scoreMode == 1 | quiz.scoreMode == 2) {
                    quiz.tile4Score = quiz.currentLetterPoints * 2;
                }
                else if (quiz.scoreMode == 3) {
                    quiz.tile4Score = quiz.currentLetterAltPoints * 2;
                }

                // assign bg colour
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_mbl));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_mbl));
            }
            else if (quiz.bonusKind == 3) {
                // A word bonus stores a multiplier only, and tile4Score is zeroed so no letter
                // points stay with it.
                quiz.tile4DoubleWord = 1;
                quiz.doubleWordCount = quiz.doubleWordCount + 1;

                // set Multiplier
                quiz.tile4Multiplier = 2;
                quiz.tile4Score = 0;

                // assign bg colour
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lpp));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lpp));

            }
            else if (quiz.bonusKind == 4) {
                // Multiplier 3 makes the next tap on this tile set wordMultiplier to 3.
                quiz.tile4TripleWord = 1;
                quiz.tripleWordCount = quiz.tripleWordCount + 1;

                // set Multiplier
                quiz.tile4Multiplier = 3;
                quiz.tile4Score = 0;

                // assign bg colour
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_dbl));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_dbl));
            }

            // ANSWER VIEW
            if (quiz.scoreMode == 1 | quiz.scoreMode == 2) {
                // A scoreMode outside 1 to 3 leaves the answer text unchanged, though the colour
                // may already be new.
                answerView.setText(quiz.currentLetterValue + "\n\n\n" + quiz.bonusLabel);
            }
            else if (quiz.scoreMode == 3) {
                answerView.setText(quiz.currentLetterAltValue + "\n\n\n" + quiz.bonusLabel);
            }

        // Counts letters added since the last reset, to be checked against tapLimit on the next
        // click.
        quiz.tapCount = quiz.tapCount + 1;
        // Last step, after bonusKind and bonusLabel were read for this deal.
        quiz.clearBonusSquare();
        }
    }
}
