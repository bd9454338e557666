/*
 * Makes a tap on the tile that shows midMiddleLetter add that letter to the word kept on the Ttt
 * activity, then deal a new letter and bonus into the same tile. The bonus stored in the tile5
 * fields on the previous deal is applied to letterBonusPoints or wordMultiplier. Its used count is
 * raised and its live count lowered, and the fields are zeroed before any new roll. rollLetter and
 * rollBonusSquare then fill currentLetter and bonusKind, which this method copies into
 * midMiddleLetter, the tile5 fields, the colours and the answer view. The tile listeners share
 * currentWord, tapCount and the bonus counts, so taps on different tiles build one word.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles the tile whose letter is in midMiddleLetter. Its pending bonus is kept in the tile5
 * fields of the shared quiz state.
 */
class FifthTileClickListener implements View.OnClickListener {
    /**
     * Paired with the tile button; shows the letter value above bonusLabel and takes the bonus
     * colour.
     */
    final TextView answerView;
    /**
     * Receives a single space on every tap while spareK is 0.
     */
    final TextView spacerView;
    /**
     * Shared Ttt state read and written on every tap.
     */
    final Ttt quiz;
    /**
     * The tile button whose text shows midMiddleLetter.
     */
    final Button firstButton;

    FifthTileClickListener(Ttt quiz, TextView spacerView, Button firstButton, TextView answerView) {
        this.quiz = quiz;
        this.spacerView = spacerView;
        this.firstButton = firstButton;
        this.answerView = answerView;
    }

    /**
     * Each tap does exactly one of two things: reset when the count is full, or take a letter and
     * deal another.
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
            // midMiddleLetter and the tile5 bonus fields keep their values through this reset.
            quiz.clearWord();
            quiz.resetBonusCounters();
        } else {

            // Looked up on each tap; it shows currentWord.
            TextView bg_so = (TextView) quiz.findViewById(R.id.bg_so);

            // Settles the bonus rolled on the previous click. Multiplier 1 adds the stored extra
            // points to letterBonusPoints; 2 or 3 set wordMultiplier.
            if (quiz.tile5Multiplier == 1) {
                // For example, a triple letter dealt on a 4-point letter in mode 1 stored 8, so
                // letterBonusPoints rises by 8.
                quiz.letterBonusPoints = quiz.letterBonusPoints + (quiz.tile5Score);
            }
            else if (quiz.tile5Multiplier == 2) {
                // Assigned rather than multiplied, so with two word bonuses in one word the later
                // one wins.
                quiz.wordMultiplier = 2;
            }
            else if (quiz.tile5Multiplier == 3) {
                quiz.wordMultiplier = 3;
            }

            // Cleared so that a tile which gets no new bonus cannot apply the old one again.
            quiz.tile5Multiplier = 0;
            quiz.tile5Score = 0;

            // Appends the letter shown before this click, because midMiddleLetter is replaced only
            // after the rolls below.
            quiz.currentWord = quiz.currentWord + quiz.midMiddleLetter;
            // Shows the whole word so far, including letters added through the other tiles.
            bg_so.setText(quiz.currentWord);

            // Moves the previous bonus from its live count to its used count. Only one flag can
            // be 1.
            if (quiz.tile5DoubleLetter == 1) {
                // Undoes the live-count increase made when this bonus was dealt and credits it to
                // the current word.
                quiz.doubleLettersUsed = quiz.doubleLettersUsed + 1;
                quiz.doubleLetterCount = quiz.doubleLetterCount - 1;
            }
            else if (quiz.tile5TripleLetter == 1) {
                quiz.tripleLettersUsed = quiz.tripleLettersUsed + 1;
                quiz.tripleLetterCount = quiz.tripleLetterCount - 1;
            }
            else if (quiz.tile5DoubleWord == 1) {
                quiz.doubleWordsUsed = quiz.doubleWordsUsed + 1;
                quiz.doubleWordCount = quiz.doubleWordCount - 1;
            }
            else if (quiz.tile5TripleWord == 1) {
                quiz.tripleWordsUsed = quiz.tripleWordsUsed + 1;
                quiz.tripleWordCount = quiz.tripleWordCount - 1;
            }

            // All four are zeroed so that a plain deal below leaves no flag set.
            quiz.tile5DoubleLetter = 0;
            quiz.tile5TripleLetter = 0;
            quiz.tile5DoubleWord = 0;
            quiz.tile5TripleWord = 0;

                // GAMEPLAY
                quiz.rollLetter();
                quiz.midMiddleLetter = quiz.currentLetter;
                // One animation instance fades in both views together over tileDelayMs.
                Animation slideIn = new AlphaAnimation(0.0f, 1.0f);
                slideIn.setDuration(quiz.tileDelayMs);
                firstButton.startAnimation(slideIn);
                answerView.startAnimation(slideIn);
                firstButton.setText(quiz .currentLetter);
                quiz.rollBonusSquare();

                // ASSIGN BONUS 1
                quiz.rollLetter();
                firstButton.setText(quiz .currentLetter);
                quiz.midMiddleLetter = quiz.currentLetter;
                quiz.rollBonusSquare();

            // ASSIGN BONUS 2
            if (quiz.bonusKind == 0) {
                // Plain tile: only the colours change, and every tile5 field stays at zero.
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lgr));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lgr));
            }
            else if (quiz.bonusKind == 1) {
                // Raised when dealt and lowered again by the tap that takes this tile.
                quiz.tile5DoubleLetter = 1;
                quiz.doubleLetterCount = quiz.doubleLetterCount + 1;

                // set Multiplier
                quiz.tile5Multiplier = 1;
                // Stores extra points only: currentLetterPoints once for a double letter and twice
                // for a triple, e.g. 4 becomes 4 or 8. Other scoreModes leave 0.
                if (quiz.scoreMode == 1 | quiz.scoreMode == 2) {
                    quiz.tile5Score = quiz.currentLetterPoints;
                }
                else if (quiz.scoreMode == 3) {
                    quiz.tile5Score = quiz.currentLetterAltPoints;
                }

                // assign bg colour
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lbl));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lbl));
            }
            else if (quiz.bonusKind == 2) {
                // Same steps as the double letter, but with tripleLetterCount and doubled points.
                quiz.tile5TripleLetter = 1;
                quiz.tripleLetterCount = quiz.tripleLetterCount + 1;

                // set Multiplier
                quiz.tile5Multiplier = 1;
                if (quiz.scoreMode == 1 | quiz.scoreMode == 2) {
                    quiz.tile5Score = quiz.currentLetterPoints * 2;
                }
                else if (quiz.scoreMode == 3) {
                    quiz.tile5Score = quiz.currentLetterAltPoints * 2;
                }

                // assign bg colour
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_mbl));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_mbl));
            }
            else if (quiz.bonusKind == 3) {
                // Word bonuses store a multiplier only; tile5Score is zeroed so no letter points
                // stay with it.
                quiz.tile5DoubleWord = 1;
                quiz.doubleWordCount = quiz.doubleWordCount + 1;

                // set Multiplier
                quiz.tile5Multiplier = 2;
                quiz.tile5Score = 0;

                // assign bg colour
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lpp));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_lpp));

            }
            else if (quiz.bonusKind == 4) {
                // Multiplier 3 makes the next tap on this tile set wordMultiplier to 3.
                quiz.tile5TripleWord = 1;
                quiz.tripleWordCount = quiz.tripleWordCount + 1;

                // set Multiplier
                quiz.tile5Multiplier = 3;
                quiz.tile5Score = 0;

                // assign bg colour
                firstButton.setBackgroundColor(quiz.getResources().getColor(R.color.sa_dbl));
                answerView.setBackgroundColor(quiz.getResources().getColor(R.color.sa_dbl));
            }

            // ANSWER VIEW
            if (quiz.scoreMode == 1 | quiz.scoreMode == 2) {
                // A scoreMode outside 1 to 3 leaves the answer text as it was, though the colour
                // may have changed.
                answerView.setText(quiz.currentLetterValue + "\n\n\n" + quiz.bonusLabel);
            }
            else if (quiz.scoreMode == 3) {
                answerView.setText(quiz.currentLetterAltValue + "\n\n\n" + quiz.bonusLabel);
            }

            // Counts letters added since the last reset, to be compared with tapLimit on the next
            // click.
            quiz.tapCount = quiz.tapCount + 1;
            // Runs last, after bonusKind and bonusLabel have been read for this deal.
            quiz.clearBonusSquare();
        }
    }
}
