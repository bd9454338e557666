/*
 * Turns taps on the answer tile into word building. While tapCount is below tapLimit, a tap
 * applies the bonus rolled for the tile's current letter, appends botRightLetter to currentWord
 * and shows it, then rolls a new letter and bonus, fades them in and counts the tap. The tile9
 * fields on the shared Ttt carry the pending bonus from one tap to the next, so they are read
 * first, then cleared, then refilled by the new roll. Once tapCount equals tapLimit, a tap only
 * calls clearWord and resetBonusCounters and deals nothing.
 */
package com.solretor.woord;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.TextView;

/**
 * Handles a click on the answer tile. It adds the tile's letter to the word and applies that
 * tile's pending bonus, then deals a new letter and bonus.
 */
class NinthTileClickListener implements View.OnClickListener {

	/**
	 * Shared game activity. Every score, counter, flag and the current word is read from and
	 * written to its fields, so this listener keeps no state of its own.
	 */
	final Ttt game;
	/**
	 * Top label, blanked at the start of a tap only when spareK is 0.
	 */
	final TextView topLabel;
	/**
	 * Answer tile button; it gets the new letter, the fade and the bonus colour.
	 */
	final Button answerButton;
	/**
	 * Label under the answer tile; it shows the letter value with bonusLabel and takes the same
	 * colour as the button.
	 */
	final TextView bottomLabel;
	
	/**
	 * Keeps the references as given; onClick calls methods on them without any null check.
	 */
	NinthTileClickListener(Ttt game, TextView topLabel, Button answerButton, TextView bottomLabel)
	{
	    this.game = game;
	    this.topLabel = topLabel;
	    this.answerButton = answerButton;
	    this.bottomLabel = bottomLabel;
	}
	
	/**
	 * Word bonuses assign wordMultiplier rather than multiply it, so a 2x word tapped and then a
	 * 3x word tapped leaves it at 3.
	 */
	@Override
	public void onClick(View v) {
		// The top label is blanked only while spareK is 0.
		if(game.spareK == 0){ topLabel.setText(" "); }
		
		// When tapCount reaches tapLimit, clear the word and reset the bonus counters.
		if(game.tapCount == game.tapLimit){ game.clearWord(); game.resetBonusCounters(); }
		else{ 
			
			// The bonus used here was rolled on the previous click. It is used up before
			// rollBonusSquare sets the next one.
			TextView wordText = (TextView) game.findViewById(R.id.bg_so);
			
			// A letter bonus adds the points provided by the tile.
			if (game.tile9Multiplier == 1) { game.letterBonusPoints += game.tile9Score; }
			
			// Double the points if a 2x word is shown.
			else if(game.tile9Multiplier == 2){ game.wordMultiplier = 2; }
			
			// Triple the points if a 3x word is shown.
			else if(game.tile9Multiplier == 3){ game.wordMultiplier = 3; }
			
			// Reset the multiplier for the next tile.
			game.tile9Multiplier = 0;
			// Reset the points received by the tile.
			game.tile9Score = 0;
			
			// Update the WordText.
			game.currentWord += game.botRightLetter;
			// botRightLetter is added to the word before it is replaced by the newly rolled letter
			// below.
			wordText.setText(game.currentWord);
			
			// If the last-placed tile added to the 2x letter combo multiplier.
			if(game.tile9DoubleLetter == 1){ game.doubleLettersUsed++; game.doubleLetterCount--; } 
			// If the last-placed tile added to the 3x letter combo multiplier.
			else if(game.tile9TripleLetter == 1){ game.tripleLettersUsed++; game.tripleLetterCount--; } 
			// If the last-placed tile added to the 2x word combo multiplier.
			else if(game.tile9DoubleWord == 1){ game.doubleWordsUsed++; game.doubleWordCount--; } 
			// If the last-placed tile added to the 3x word combo multiplier.
			else if(game.tile9TripleWord == 1){ game.tripleWordsUsed++; game.tripleWordCount--; }
			
			// Reset the states for the powerups.
			game.tile9DoubleLetter = 0;
			// All four flags are cleared so that only the kind rolled below is set for the next
			// tap.
			game.tile9TripleLetter = 0;
			game.tile9DoubleWord = 0;
			game.tile9TripleWord = 0;
			
			// Generate a random letter.
			game.rollLetter();
			
			// Assign the new letter to the button and label.
			game.botRightLetter = game.currentLetter;
			
			// Play the fade-in animation and show the new letter.
			Animation fadeIn = new AlphaAnimation(0, 1); 
			// The fade lasts tileDelayMs. The letter is set after the fade starts, so the new
			// letter fades in.
			fadeIn.setDuration(game.tileDelayMs); 
			// One Animation object drives both views, so they fade in step.
			answerButton.startAnimation(fadeIn); bottomLabel.startAnimation(fadeIn);
			answerButton.setText(game.currentLetter); 
			
			// Assign a random bonus square.
			game.rollBonusSquare();
			
			// Color-code the new button and label.
			if(game.bonusKind == 0) {
				// There is no new letter bonus.
				answerButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lgr));
				// With no bonus, every tile9 field stays 0, so the next click adds nothing extra.
				bottomLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lgr));
			} else if(game.bonusKind == 1) {
				// There is a 2x bonus for the appropriate points for letter tiles.
				game.tile9DoubleLetter = 1;
				// Each bonus raises its count when shown. The click that uses it lowers the count
				// again and bumps the matching used counter.
				game.doubleLetterCount++;
				// Both letter bonuses use multiplier 1, which routes tile9Score into
				// letterBonusPoints on the next tap.
				game.tile9Multiplier = 1;
				// Only score modes 1 to 3 set letter points here. Any other mode keeps tile9Score
				// at 0, as reset above.
				if(game.scoreMode == 1 | game.scoreMode == 2) {
					// Modes 1 and 2 both take currentLetterPoints.
					game.tile9Score = game.currentLetterPoints; 
				} else if (game.scoreMode == 3) {
					// Mode 3 takes currentLetterAltPoints instead, so the same letter can store a
					// different extra.
					game.tile9Score = game.currentLetterAltPoints; 
				}
				// sa_lbl marks a 2x letter on both views.
				answerButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lbl));
				bottomLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lbl));
			} else if(game.bonusKind == 2) {
				// There is a 3x bonus for the appropriate points for letter tiles.
				game.tile9TripleLetter = 1;
				game.tripleLetterCount++;
				game.tile9Multiplier = 1;
				if(game.scoreMode == 1 | game.scoreMode == 2) {
					// Twice the letter points: a 4-point letter stores 8 here, but only 4 on a 2x
					// letter tile.
					game.tile9Score = game.currentLetterPoints * 2; 
				} else if (game.scoreMode == 3) {
					game.tile9Score = game.currentLetterAltPoints * 2; 
				}
				// sa_mbl marks a 3x letter.
				answerButton.setBackgroundColor(game.getResources().getColor(R.color.sa_mbl));
				bottomLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_mbl));
			} else if(game.bonusKind == 3) {
				// There is a 2x bonus that multiplies the entire score.
				game.tile9DoubleWord = 1;
				game.doubleWordCount++;
				// Word bonuses store no points, only the multiplier that the next click turns into
				// wordMultiplier.
				game.tile9Multiplier = 2;
				game.tile9Score = 0;
				// sa_lpp marks a 2x word.
				answerButton.setBackgroundColor(game.getResources().getColor(R.color.sa_lpp));
				bottomLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_lpp));
			} else if(game.bonusKind == 4) {
				// There is a 3x bonus that multiplies the entire score.
				game.tile9TripleWord = 1;
				game.tripleWordCount++;
				game.tile9Multiplier = 3;
				game.tile9Score = 0;
				// sa_dbl marks a 3x word.
				answerButton.setBackgroundColor(game.getResources().getColor(R.color.sa_dbl));
				bottomLabel.setBackgroundColor(game.getResources().getColor(R.color.sa_dbl));
			}
			
			// Other score modes leave the bottom label's text as it was.
			if(game.scoreMode == 1 | game.scoreMode == 2) {
				// Show the letter's value and its bonus label.
				bottomLabel.setText(game.currentLetterValue + "\n\n\n" + game.bonusLabel); 
			} else if(game.scoreMode == 3){
				// Score mode 3 shows the alternative letter value.
				bottomLabel.setText(game.currentLetterAltValue + "\n\n\n" + game.bonusLabel); 
			}
			
			// Count the placed tile.
			game.tapCount++;
			// Clear the bonus square.
			game.clearBonusSquare();
		}
		
	}

}
