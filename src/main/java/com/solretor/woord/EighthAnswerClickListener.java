/*
 * Turns a tap on one letter button of the Tts activity into a letter of the typed word, working
 * entirely through fields shared on the activity. Each tap first settles the bonus that was dealt
 * with the letter now being taken, appends that letter to typedWord and shows it, then moves the
 * bonus from its live ...Uses count to its played count. It next deals a replacement via
 * pickLetter and pickBonusType, and stores the new bonus in the eighthTile fields for the
 * following tap. It then recolours and relabels both views, counts the deal in tilesRevealed and
 * finally calls clearBonus. The settle step must come before the new deal, because the deal
 * overwrites the same fields.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles a tap on this letter option. It banks the bonus of the letter being taken, appends that
 * letter to the typed word, then deals a new letter and bonus into the same button.
 */
class EighthAnswerClickListener implements View.OnClickListener {
	
	/**
	 * Shared activity state; every counter, letter and bonus field this listener reads or writes
	 * lives here.
	 */
	final Tts tts;
	/**
	 * Receives a single space on each tap while keepMessage is 0.
	 */
	final TextView hintView;
	/**
	 * The tapped button itself; it shows the letter in bottomMiddleLetter and takes the colour of
	 * the pending bonus.
	 */
	final Button button;
	/**
	 * Companion view for this button; it gets the same colour and shows the letter's value above
	 * bonusLabel.
	 */
	final TextView nextView;
	
	EighthAnswerClickListener(Tts tts, TextView hintView, Button button, TextView nextView) {
		this.tts = tts;
		this.hintView = hintView;
		this.button = button;
		this.nextView = nextView;
	}

	/**
	 * Each tap does exactly one of two things: reset once the deal count is full, or take the
	 * shown letter and deal another.
	 */
	@Override
	public void onClick(View view) {
		// The hint text is blanked only while keepMessage is 0.
		if (tts.keepMessage == 0) {
            hintView.setText(" ");
		}
		
		    // Once tilesRevealed reaches gridSize, taps stop dealing letters and only clear the
		    // typed word and the word counters.
		    if (tts.tilesRevealed == tts.gridSize) {
		      // This branch leaves bottomMiddleLetter, the eighthTile bonus fields and
		      // tilesRevealed untouched here.
		      tts.clearTypedWord();
		      tts.resetWordCounters();
		    } else {
                // Looked up on every tap; the typed word is shown in this view.
                TextView soView = (TextView) tts.findViewById(R.id.bg_so);
                // The bonus stored when the current letter was dealt is applied when the letter is
                // taken. 1 adds its points to bonusLetterPoints, and 2 or 3 set wordMultiplier. Both
                // fields are zeroed right after, so each bonus is spent once.
                if (tts.eighthTileMultiplier == 1) {
                    // For example, a triple letter dealt on a 5-point letter in mode 1 stored 10,
                    // so bonusLetterPoints grows by 10 here.
                    tts.bonusLetterPoints += tts.eighthTileBonusPoints;
                } else if (tts.eighthTileMultiplier == 2) {
                    // A word bonus is assigned, not multiplied in, so a later word bonus in the
                    // same word replaces this one.
                    tts.wordMultiplier = 2;
                } else if (tts.eighthTileMultiplier == 3) {
                    tts.wordMultiplier = 3;
                }
                // Without this reset, a following plain deal would let the old bonus apply again
                // on the next tap.
                tts.eighthTileMultiplier = 0;
                tts.eighthTileBonusPoints = 0;
                // bottomMiddleLetter still holds the letter on this button; it must be appended before
                // pickLetter replaces it.
                tts.typedWord += tts.bottomMiddleLetter;
                // Shows the full typed word so far, not just the letter added.
                soView.setText(tts.typedWord);
                // The pending bonus moves from its ...Uses count, raised when dealt, to the word
                // counter. This listener sets at most one of these flags per deal.
                if (tts.eighthTileDoubleLetter == 1) {
                    // Only the first set flag is credited; the deal code below sets a single flag,
                    // so the others are already 0.
                    tts.playedDoubleLetters++;
                    tts.doubleLetterUses--;
                } else if (tts.eighthTileTripleLetter == 1) {
                    tts.playedTripleLetters++;
                    tts.tripleLetterUses--;
                } else if (tts.eighthTileDoubleWord == 1) {
                    tts.playedDoubleWords++;
                    tts.doubleWordUses--;
                } else if (tts.eighthTileTripleWord == 1) {
                    tts.playedTripleWords++;
                    tts.tripleWordUses--;
                }
                // All four flags are cleared even if none was set, so afterwards they describe
                // only the bonus dealt below.
                tts.eighthTileDoubleLetter = 0;
                tts.eighthTileTripleLetter = 0;
                tts.eighthTileDoubleWord = 0;
                tts.eighthTileTripleWord = 0;
                // pickLetter supplies drawnLetter and the point and value fields read below.
                tts.pickLetter();
                // Recorded so that the next tap appends the letter now shown on the button.
                tts.bottomMiddleLetter = tts.drawnLetter;
                // One animation instance drives both views, so they fade in together.
                Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                // Both views start fully transparent and reach full opacity after
                // animationDurationMs milliseconds.
                fadeIn.setDuration(tts.animationDurationMs);
                button.startAnimation(fadeIn);
                nextView.startAnimation(fadeIn);
                button.setText(tts.drawnLetter);
                // Type 0 is plain. Types 1 and 2 store the letter's points once or twice (a
                // 4-point letter stores 4 or 8). Types 3 and 4 store a word multiplier of 2 or 3
                // with no points.
                tts.pickBonusType();
                // A bonusType outside 0 to 4 sets no flag and leaves both colours as they were
                // before this tap.
                if (tts.bonusType == 0) {
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lgr));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lgr));
                } else if (tts.bonusType == 1) {
                    // Raised here on deal; the tap that takes this tile lowers it again and raises
                    // playedDoubleLetters instead.
                    tts.eighthTileDoubleLetter = 1;
                    tts.doubleLetterUses++;
                    tts.eighthTileMultiplier = 1;
                    // Modes 1 and 2 use drawnLetterPoints and mode 3 uses drawnLetterAltPoints;
                    // any other mode leaves eighthTileBonusPoints at 0.
                    if (tts.gameMode == 1 | tts.gameMode == 2) {
                        tts.eighthTileBonusPoints = tts.drawnLetterPoints;
                    } else if (tts.gameMode == 3) {
                        tts.eighthTileBonusPoints = tts.drawnLetterAltPoints;
                    }
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lbl));
                } else if (tts.bonusType == 2) {
                    tts.eighthTileTripleLetter = 1;
                    tts.tripleLetterUses++;
                    tts.eighthTileMultiplier = 1;
                    if (tts.gameMode == 1 | tts.gameMode == 2) {
                        // Twice the letter's points; a 3-point letter in mode 1 stores 6, which
                        // the next tap adds to bonusLetterPoints.
                        tts.eighthTileBonusPoints = tts.drawnLetterPoints * 2;
                    } else if (tts.gameMode == 3) {
                        tts.eighthTileBonusPoints = tts.drawnLetterAltPoints * 2;
                    }
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_mbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_mbl));
                } else if (tts.bonusType == 3) {
                    tts.eighthTileDoubleWord = 1;
                    tts.doubleWordUses++;
                    tts.eighthTileMultiplier = 2;
                    // Zeroed so that no letter points stay stored alongside a word bonus.
                    tts.eighthTileBonusPoints = 0;
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_lpp));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_lpp));
                } else if (tts.bonusType == 4) {
                    tts.eighthTileTripleWord = 1;
                    tts.tripleWordUses++;
                    tts.eighthTileMultiplier = 3;
                    tts.eighthTileBonusPoints = 0;
                    button.setBackgroundColor(tts.getResources().getColor(R.color.sa_dbl));
                    nextView.setBackgroundColor(tts.getResources().getColor(R.color.sa_dbl));
                }
                // bonusLabel is read here, before clearBonus runs.
                if (tts.gameMode == 1 | tts.gameMode == 2) {
                    nextView.setText(tts.drawnLetterValue + "\n\n\n" + tts.bonusLabel);
                } else if (tts.gameMode == 3) {
                    nextView.setText(tts.drawnLetterAltValue + "\n\n\n" + tts.bonusLabel);
                }
                // This count of deals gates the branch at the top.
                tts.tilesRevealed = tts.tilesRevealed + 1;
                // Runs last so that bonusType and bonusLabel stay readable by every step above.
                tts.clearBonus();
            }
    }
}
