/*
 * Handles a tap on one letter tile in the Tts game. It appends the tile's current letter to the
 * typed word, spends any bonus that tile carried, then draws a new letter and bonus for the tile
 * and shows them with a fade-in. Scoring and tally state live on Tts and are shared with the other
 * tile listeners; this listener owns only its tile's pending bonus fields. The order is required:
 * the old bonus is spent and cleared and the old letter typed before pickLetter and pickBonusType
 * replace them.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Same flow as EighthAnswerClickListener, but for a second option button. It keeps its own pending bonus
 * (ninthTileMultiplier, ninthTileBonusPoints), letter (bottomRightLetter) and flags (ninthTile...),
 * while sharing the word counters and use counts.
 */
class NinthAnswerClickListener implements View.OnClickListener {
	
	final Tts tts;
	final TextView hintView;
	final Button button;
	/**
	 * Companion view for the button. It gets the same fade and background colour, and shows the
	 * new letter's value and bonus label.
	 */
	final TextView nextView;
	
	NinthAnswerClickListener(Tts tts, TextView hintView, Button button, TextView nextView) {
		this.tts = tts;
		this.hintView = hintView;
		this.button = button;
		this.nextView = nextView;
	}

	@Override
	public void onClick(View view) {
		// The hint text is blanked only while keepMessage is 0.
		if (tts.keepMessage == 0) {
            hintView.setText(" ");
		}
		
		    // After gridSize deals, a tap only resets the typed word and the counters.
		    if (tts.tilesRevealed == tts.gridSize) {
		      tts.clearTypedWord();
		      tts.resetWordCounters();
		    } else {
                TextView soView = (TextView) tts.findViewById(R.id.bg_so);
                // Spends the bonus attached to the letter now being taken. 1 adds points to
                // bonusLetterPoints, and 2 or 3 set the whole-word multiplier. Zeroing afterwards stops
                // it being applied twice.
                if (tts.ninthTileMultiplier == 1) {
                    // Points add up, so two letter bonuses in one word both count toward
                    // bonusLetterPoints.
                    tts.bonusLetterPoints += tts.ninthTileBonusPoints;
                } else if (tts.ninthTileMultiplier == 2) {
                    // A later word bonus replaces this one rather than combining with it: a 3
                    // followed by a 2 leaves 2.
                    tts.wordMultiplier = 2;
                } else if (tts.ninthTileMultiplier == 3) {
                    tts.wordMultiplier = 3;
                }
                tts.ninthTileMultiplier = 0;
                tts.ninthTileBonusPoints = 0;
                // Must run before pickLetter overwrites bottomRightLetter.
                tts.typedWord += tts.bottomRightLetter;
                soView.setText(tts.typedWord);
                // Shifts one pending use from the ...Uses count to the matching word counter; this
                // listener sets at most one flag per deal.
                if (tts.ninthTileDoubleLetter == 1) {
                    // The flags are cleared right after this step, so each pending use is moved at
                    // most once.
                    tts.playedDoubleLetters++;
                    tts.doubleLetterUses--;
                } else if (tts.ninthTileTripleLetter == 1) {
                    tts.playedTripleLetters++;
                    tts.tripleLetterUses--;
                } else if (tts.ninthTileDoubleWord == 1) {
                    tts.playedDoubleWords++;
                    tts.doubleWordUses--;
                } else if (tts.ninthTileTripleWord == 1) {
                    tts.playedTripleWords++;
                    tts.tripleWordUses--;
                }
                tts.ninthTileDoubleLetter = 0;
                tts.ninthTileTripleLetter = 0;
                tts.ninthTileDoubleWord = 0;
                tts.ninthTileTripleWord = 0;
                // The lines below read drawnLetter and its point values after this call.
                tts.pickLetter();
                tts.bottomRightLetter = tts.drawnLetter;
                // Both views share one fade so they appear in step.
                Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(tts.animationDurationMs);
                // Sharing one Animation object starts both views on the same timeline.
                button.startAnimation(fadeIn);
                nextView.startAnimation(fadeIn);
                button.setText(tts.drawnLetter);
                // Type 1 keeps the letter's points and type 2 keeps twice them (3 points become 3
                // or 6). Types 3 and 4 keep a word multiplier of 2 or 3.
                tts.pickBonusType();
                // Type 0 is a plain tile: it gets the plain colour and no pending bonus.
                if (tts.bonusType == 0) {
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lgr));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lgr));
                } else if (tts.bonusType == 1) {
                    // The use count is raised now, while the bonus is only offered. The next tap
                    // on this tile moves it to the matching played counter.
                    tts.ninthTileDoubleLetter = 1;
                    tts.doubleLetterUses++;
                    tts.ninthTileMultiplier = 1;
                    // Modes other than 1, 2 and 3 leave ninthTileBonusPoints at 0.
                    if (tts.gameMode == 1 | tts.gameMode == 2) {
                        tts.ninthTileBonusPoints = tts.drawnLetterPoints;
                    } else if (tts.gameMode == 3) {
                        tts.ninthTileBonusPoints = tts.drawnLetterAltPoints;
                    }
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lbl));
                } else if (tts.bonusType == 2) {
                    tts.ninthTileTripleLetter = 1;
                    tts.tripleLetterUses++;
                    tts.ninthTileMultiplier = 1;
                    if (tts.gameMode == 1 | tts.gameMode == 2) {
                        tts.ninthTileBonusPoints = tts.drawnLetterPoints * 2;
                    } else if (tts.gameMode == 3) {
                        tts.ninthTileBonusPoints = tts.drawnLetterAltPoints * 2;
                    }
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_mbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_mbl));
                } else if (tts.bonusType == 3) {
                    tts.ninthTileDoubleWord = 1;
                    tts.doubleWordUses++;
                    tts.ninthTileMultiplier = 2;
                    // Word bonuses carry no letter points, only the multiplier stored in
                    // ninthTileMultiplier.
                    tts.ninthTileBonusPoints = 0;
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lpp));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lpp));
                } else if (tts.bonusType == 4) {
                    tts.ninthTileTripleWord = 1;
                    tts.tripleWordUses++;
                    tts.ninthTileMultiplier = 3;
                    tts.ninthTileBonusPoints = 0;
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_dbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_dbl));
                }
                // Shows the value for the active mode; bonusLabel is read before clearBonus.
                if (tts.gameMode == 1 | tts.gameMode == 2) {
                    // The value and bonus label are separated by three line breaks so they sit at
                    // opposite ends of the view.
                    nextView.setText(tts.drawnLetterValue + "\n\n\n" + tts.bonusLabel);
                } else if (tts.gameMode == 3) {
                    nextView.setText(tts.drawnLetterAltValue + "\n\n\n" + tts.bonusLabel);
                }
                // Counts deals toward gridSize.
                tts.tilesRevealed = tts.tilesRevealed + 1;
                tts.clearBonus();
            }
    }
}
