/*
 * Handles a click on the tile whose letter is in topRightLetter. The click pays out the tile's
 * previously drawn bonus, appends the tile's letter to the typed word, and then draws a new letter
 * and bonus for it. State is shared only through fields of the Tts activity. The thirdTile* fields
 * keep a bonus from the click that draws it to the click that pays it. Values from pickLetter and
 * pickBonusType are read from activity fields immediately after each call.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * One instance belongs to one tile button and its detail view.
 */
class ThirdAnswerClickListener implements View.OnClickListener {
    final Tts activity;
    /**
     * Emptied to a space on each click unless keepMessage is nonzero.
     */
    final TextView clearView;
    final Button answerButton;
    /**
     * Shows the letter value above the bonus label and takes the tile's color.
     */
    final TextView detailView;

    ThirdAnswerClickListener(Tts a, TextView cv, Button ab, TextView dv) {
        activity = a; clearView = cv; answerButton = ab; detailView = dv;
    }

    @Override
    public void onClick(View v) {
        // A nonzero keepMessage leaves the message visible.
        if (activity.keepMessage == 0) {
            clearView.setText(" ");
        }

        // At tilesRevealed equal to gridSize, the click clears the typed word and counters and
        // adds nothing. The tile keeps its letter and bonus.
        if (activity.tilesRevealed == activity.gridSize) {
            activity.clearTypedWord();
            activity.resetWordCounters();
        } else {
            // Shows the typed word after each append.
            TextView scoreView = (TextView)activity.findViewById(R.id.bg_so);

            // The tile's stored bonus is applied first, because the redraw overwrites these
            // fields. Multiplier 1 adds thirdTileBonusPoints to bonusLetterPoints. Multiplier 2 or
            // 3 replaces wordMultiplier, so the latest word-bonus tile decides it.
            if (activity.thirdTileMultiplier == 1) {
                activity.bonusLetterPoints = activity.bonusLetterPoints + activity.thirdTileBonusPoints;
            } else if (activity.thirdTileMultiplier == 2) {
                activity.wordMultiplier = 2;
            } else if (activity.thirdTileMultiplier == 3) {
                activity.wordMultiplier = 3;
            }
            // Reset so that a plain next draw cannot pay this bonus twice.
            activity.thirdTileMultiplier = 0;
            activity.thirdTileBonusPoints = 0;

            // The letter shown on the tile is appended before pickLetter replaces it.
            activity.typedWord = activity.typedWord + activity.topRightLetter;
            scoreView.setText(activity.typedWord);

            // This marks the bonus as played: the played counter rises and the uses counter falls,
            // balancing the rise made when the bonus was drawn. The flags are zeroed before every
            // draw, so at most one is set.
            if (activity.thirdTileDoubleLetter == 1) {
                activity.playedDoubleLetters = activity.playedDoubleLetters + 1;
                activity.doubleLetterUses = activity.doubleLetterUses - 1;
            } else if (activity.thirdTileTripleLetter == 1) {
                activity.playedTripleLetters = activity.playedTripleLetters + 1;
                activity.tripleLetterUses = activity.tripleLetterUses - 1;
            } else if (activity.thirdTileDoubleWord == 1) {
                activity.playedDoubleWords = activity.playedDoubleWords + 1;
                activity.doubleWordUses = activity.doubleWordUses - 1;
            } else if (activity.thirdTileTripleWord == 1) {
                activity.playedTripleWords = activity.playedTripleWords + 1;
                activity.tripleWordUses = activity.tripleWordUses - 1;
            }
            activity.thirdTileDoubleLetter = 0; activity.thirdTileTripleLetter = 0; activity.thirdTileDoubleWord = 0; activity.thirdTileTripleWord = 0;

            // begin cycle
            activity.pickLetter();
            // Saved so the next click on this tile appends this letter.
            activity.topRightLetter = activity.drawnLetter;
            // animation
            Animation a = new AlphaAnimation(0.0f, 1.0f);
            // Tile and detail view fade in together from alpha 0 to 1 over animationDurationMs.
            a.setDuration(activity.animationDurationMs);
            answerButton.startAnimation(a); detailView.startAnimation(a);
            answerButton.setText(activity.drawnLetter);

            // Values 0 to 4 pick a branch below. Others leave the color and the zeroed pending
            // fields unchanged.
            activity.pickBonusType();

            // add points to word
            if (activity.bonusType == 0) {
                // A plain tile only gets recolored.
                answerButton.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));
                detailView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lgr));
            } else if (activity.bonusType == 1) {
                //double letter
                activity.thirdTileDoubleLetter = 1;
                // Uses rise on drawing a bonus and fall on playing it, so they count bonuses still
                // on the grid.
                activity.doubleLetterUses = activity.doubleLetterUses + 1;
                activity.thirdTileMultiplier = 1;

                // A double letter stores the letter's points once: drawnLetterPoints in modes 1
                // and 2, drawnLetterAltPoints in mode 3, and 0 in other modes.
                if (activity.gameMode == 1 | activity.gameMode == 2) {
                    activity.thirdTileBonusPoints = activity.drawnLetterPoints;
                } else if (activity.gameMode == 3) {
                    activity.thirdTileBonusPoints = activity.drawnLetterAltPoints;
                }

                answerButton.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));
                detailView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lbl));
            } else if (activity.bonusType == 2) {
                //triple letter
                activity.thirdTileTripleLetter = 1;
                activity.tripleLetterUses = activity.tripleLetterUses + 1;
                activity.thirdTileMultiplier = 1;

                if (activity.gameMode == 1 | activity.gameMode == 2) {
                    // A triple letter stores double the points: a 1-point letter gives 2.
                    activity.thirdTileBonusPoints = activity.drawnLetterPoints*2;
                } else if (activity.gameMode == 3) {
                    activity.thirdTileBonusPoints = activity.drawnLetterAltPoints*2;
                }
                answerButton.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));
                detailView.setBackgroundColor(activity.getResources().getColor(R.color.sa_mbl));
            } else if (activity.bonusType == 3) {
                // A word bonus has no points; its multiplier goes into wordMultiplier on the next
                // click.
                activity.thirdTileDoubleWord = 1;
                activity.doubleWordUses = activity.doubleWordUses + 1;
                activity.thirdTileMultiplier = 2;
                activity.thirdTileBonusPoints = 0;
                answerButton.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));
                detailView.setBackgroundColor(activity.getResources().getColor(R.color.sa_lpp));
            } else if (activity.bonusType == 4) {
                activity.thirdTileTripleWord = 1;
                activity.tripleWordUses = activity.tripleWordUses + 1;
                activity.thirdTileMultiplier = 3;
                activity.thirdTileBonusPoints = 0;
                answerButton.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));
                detailView.setBackgroundColor(activity.getResources().getColor(R.color.sa_dbl));
            }

            // show letter score and bonus
            if (activity.gameMode == 1 | activity.gameMode == 2) {
                // Three line breaks separate value and label. With a mode outside 1 to 3, the text
                // is left unchanged.
                detailView.setText(activity.drawnLetterValue + "\n" + "\n" + "\n" + activity.bonusLabel);
            } else if (activity.gameMode == 3) {
                detailView.setText(activity.drawnLetterAltValue + "\n" + "\n" + "\n" + activity.bonusLabel);
            }

            // The count rises per appended letter. At gridSize, further clicks take the reset
            // branch.
            activity.tilesRevealed = activity.tilesRevealed + 1;
            //reset bonus
            activity.clearBonus();
        }
    }
}
