package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Same flow as OptionClickListener, but for a second option button. It keeps its own pending bonus
 * (BD/BE), letter (cellValueU) and flags (AJ–AM), while sharing the word counters and use counts.
 */
class AltOptionClickListener implements View.OnClickListener {
	
	final Tts tts;
	final TextView hintView;
	final Button button;
	final TextView nextView;
	
	AltOptionClickListener(Tts tts, TextView hintView, Button button, TextView nextView) {
		this.tts = tts;
		this.hintView = hintView;
		this.button = button;
		this.nextView = nextView;
	}

	@Override
	public void onClick(View view) {
		// The hint text is blanked only while roundFlagBj is 0.
		if (tts.roundFlagBj == 0) {
            hintView.setText(" ");
		}
		
		    // After gridSize deals, a tap only resets the typed word and the counters.
		    if (tts.tilesRevealed == tts.gridSize) {
		      tts.clearTypedWord();
		      tts.resetWordCounters();
		    } else {
                TextView soView = (TextView) tts.findViewById(R.id.bg_so);
                // Spends the bonus attached to the letter now being taken. 1 adds points to
                // roundFlagBm, and 2 or 3 set the whole-word multiplier. Zeroing afterwards stops
                // it being applied twice.
                if (tts.bonusMultiplierBD == 1) {
                    tts.roundFlagBm += tts.bonusPointsBE;
                } else if (tts.bonusMultiplierBD == 2) {
                    tts.roundFlagBl = 2;
                } else if (tts.bonusMultiplierBD == 3) {
                    tts.roundFlagBl = 3;
                }
                tts.bonusMultiplierBD = 0;
                tts.bonusPointsBE = 0;
                // Must run before pickLetter overwrites cellValueU.
                tts.typedWord += tts.cellValueU;
                soView.setText(tts.typedWord);
                // Shifts one pending use from the ...Uses count to the matching word counter; this
                // listener sets at most one flag per deal.
                if (tts.cellFlagAJ == 1) {
                    tts.wordCounterAN++;
                    tts.doubleLetterUses--;
                } else if (tts.cellFlagAL == 1) {
                    tts.wordCounterAO++;
                    tts.tripleLetterUses--;
                } else if (tts.cellFlagAK == 1) {
                    tts.wordCounterAP++;
                    tts.doubleWordUses--;
                } else if (tts.cellFlagAM == 1) {
                    tts.wordCounterAQ++;
                    tts.tripleWordUses--;
                }
                tts.cellFlagAJ = 0;
                tts.cellFlagAL = 0;
                tts.cellFlagAK = 0;
                tts.cellFlagAM = 0;
                tts.pickLetter();
                tts.cellValueU = tts.drawnLetter;
                // Both views share one fade so they appear in step.
                Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                fadeIn.setDuration(tts.animationDurationMs);
                button.startAnimation(fadeIn);
                nextView.startAnimation(fadeIn);
                button.setText(tts.drawnLetter);
                // Type 1 keeps the letter's points and type 2 keeps twice them (3 points become 3
                // or 6). Types 3 and 4 keep a word multiplier of 2 or 3.
                tts.pickBonusType();
                if (tts.bonusType == 0) {
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lgr));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lgr));
                } else if (tts.bonusType == 1) {
                    tts.cellFlagAJ = 1;
                    tts.doubleLetterUses++;
                    tts.bonusMultiplierBD = 1;
                    // Modes other than 1, 2 and 3 leave bonusPointsBE at 0.
                    if (tts.gameMode == 1 | tts.gameMode == 2) {
                        tts.bonusPointsBE = tts.drawnLetterPoints;
                    } else if (tts.gameMode == 3) {
                        tts.bonusPointsBE = tts.drawnLetterAltPoints;
                    }
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lbl));
                } else if (tts.bonusType == 2) {
                    tts.cellFlagAL = 1;
                    tts.tripleLetterUses++;
                    tts.bonusMultiplierBD = 1;
                    if (tts.gameMode == 1 | tts.gameMode == 2) {
                        tts.bonusPointsBE = tts.drawnLetterPoints * 2;
                    } else if (tts.gameMode == 3) {
                        tts.bonusPointsBE = tts.drawnLetterAltPoints * 2;
                    }
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_mbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_mbl));
                } else if (tts.bonusType == 3) {
                    tts.cellFlagAK = 1;
                    tts.doubleWordUses++;
                    tts.bonusMultiplierBD = 2;
                    tts.bonusPointsBE = 0;
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lpp));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lpp));
                } else if (tts.bonusType == 4) {
                    tts.cellFlagAM = 1;
                    tts.tripleWordUses++;
                    tts.bonusMultiplierBD = 3;
                    tts.bonusPointsBE = 0;
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_dbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_dbl));
                }
                // Shows the value for the active mode; bonusLabel is read before clearBonus.
                if (tts.gameMode == 1 | tts.gameMode == 2) {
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
