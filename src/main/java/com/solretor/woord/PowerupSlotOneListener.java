/*
 * Carries out one power-up when the slot-1 button is tapped, splitting optionCode into five
 * groups: 11 to 13 raise the countdown limit maxTimeMs, 3, 4, 5, 7, 9 and 10 restart the round
 * timer with an offset, 2 and 8 append text to the word, 6 adds points, and 1 resets the round and
 * deals new tiles. All effects land in fields and methods of the shared Ttt game. Every recognised
 * code ends its branch with clearSlot(1), and after the branches every click whitens the button
 * and calls scheduleLabelFade.
 */
package com.solretor.woord;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Applies the power-up in slot 1, chosen by optionCode, then empties slot 1. amount is used only
 * by codes 2 and 8.
 */
class PowerupSlotOneListener implements View.OnClickListener {

	final Ttt game;
	/**
	 * Fixed at construction, so a slot showing a different power-up needs a new listener.
	 */
	final int optionCode;
	final String amount;
	/**
	 * Button of slot 1, whitened after every click.
	 */
	final Button optionButton;
	
	PowerupSlotOneListener(Ttt game, int optionCode, String amount, Button optionButton){
	    this.game = game;
	    this.optionCode = optionCode;
	    this.amount = amount;
	    this.optionButton = optionButton;
	}
	
	@Override
	public void onClick(View v){
		// Codes 11 to 13 add 1, 2 or 5 seconds to maxTimeMs, never past startTimeMs. For example,
		// with 58000 of 60000, code 13 gives 63000, which is capped to 60000 and shown as "/60s".
		if(optionCode == 11 | optionCode == 12 | optionCode == 13){
			
			// Getting the countdown text view.
			TextView countText = (TextView) game.findViewById(R.id.bg_mx);
			
			if(optionCode == 11){
				// Add 1 second to the countdown.
				game.maxTimeMs += 1000; if(game.maxTimeMs > game.startTimeMs) { game.maxTimeMs = game.startTimeMs; }
				// Whole seconds only: 59500 ms shows as "/59s".
				String stringAm = Long.toString(game.maxTimeMs / 1000);
				countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, game.mediumTextSize);
				countText.setText("/" + stringAm + "s");
			}
			
			else if(optionCode == 12){
				// Add 2 seconds to the countdown.
				game.maxTimeMs += 2000;
				// Example: maxTimeMs 30000 becomes 32000 and shows "/32s".
				if(game.maxTimeMs > game.startTimeMs) { game.maxTimeMs = game.startTimeMs; }
				String stringAm = Long.toString(game.maxTimeMs / 1000);
				countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, game.mediumTextSize);
				countText.setText("/" + stringAm + "s");
			}
			
			else if(optionCode == 13){
				// Add 5 seconds to the countdown.
				game.maxTimeMs += 5000;
				if(game.maxTimeMs > game.startTimeMs) { game.maxTimeMs = game.startTimeMs; }
				String stringAm = Long.toString(game.maxTimeMs / 1000);
				countText.setTextSize(TypedValue.COMPLEX_UNIT_SP, game.mediumTextSize);
				countText.setText("/" + stringAm + "s");
			}
			
			// Runs once for whichever of codes 11 to 13 matched, after the label update.
			game.clearSlot(1);
			
		}
		
		else if(optionCode == 3 | optionCode == 4 | optionCode == 5 | optionCode == 7 | optionCode == 9 | optionCode == 10){ 		
			
			// Getting the timer text view.
			TextView timerText = (TextView) game.findViewById(R.id.bg_ts);
			// Codes 3, 4, 5 and 7 pass a positive offset to startRoundTimer. Codes 9 and 10 pass a
			// negative one. Timers are stopped first.
			game.cancelTimers();
			
			if(optionCode == 3){
				// The null check lets this run when no timer has been created yet.
				if(game.timer != null) { game.timer.cancel(); }
				// startRoundTimer runs before timeChangeSeconds is updated, so the field still
				// holds the old amount during that call.
				game.startRoundTimer(5000); game.timeChangeSeconds = 5;
			}
			
			else if(optionCode == 4){
				if(game.timer != null) { game.timer.cancel(); }
				game.startRoundTimer(10000); game.timeChangeSeconds = 10;
			}

			else if(optionCode == 5){
				if(game.timer != null) { game.timer.cancel(); }
				game.startRoundTimer(15000); game.timeChangeSeconds = 15;
			}

			else if(optionCode == 7){
				if(game.timer != null) { game.timer.cancel(); }
				game.startRoundTimer(20000); game.timeChangeSeconds = 20;
			}

			else if(optionCode == 9){
				if(game.timer != null) { game.timer.cancel(); }
				// The offset is negative but timeChangeSeconds keeps the magnitude 3, leaving the
				// sign to the label code.
				game.startRoundTimer(-3000); game.timeChangeSeconds = 3;
			}

			else if(optionCode == 10){
				if(game.timer != null) { game.timer.cancel(); }
				game.startRoundTimer(-6000); game.timeChangeSeconds = 6;
			}
			
			// timeChangeSeconds is always positive. The sign shown comes from the code below, e.g. code 10
			// shows "-6s".
			String stringAm = String.valueOf(game.timeChangeSeconds);
			
			if(optionCode == 3 | optionCode == 4 | optionCode == 5 | optionCode == 7){
				timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, game.mediumTextSize);
				timerText.setText("+" + stringAm + "s");
			}
			
			else {
				// Reached only by codes 9 and 10, since this group holds no other codes.
				timerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, game.mediumTextSize);
				timerText.setText("-" + stringAm + "s");
			}
			
			game.clearSlot(1);
		}
		
		else if(optionCode == 2 | optionCode == 8) {
			// Only the word text changes in this branch. amount is appended unchanged.
			game.currentWord += amount;
			TextView wordText = (TextView) game.findViewById(R.id.bg_so);
			wordText.setText(game.currentWord);
			game.clearSlot(1);
		}
		
		else if(optionCode == 6) {
			game.addFiftyPoints();
			game.clearSlot(1);
		}
		
		else if(optionCode == 1){ 
			// Only code 1 also blanks the option button's own text.
			game.resetRoundState();
			// Tiles are dealt only after resetRoundState, so they start from the reset round.
			game.populateTiles();
			optionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, game.tinyTextSize);
			// A single space with tinyTextSize leaves the button visually empty.
			optionButton.setText(" ");
			game.clearSlot(1);
		}
		
		// This runs for every code. An unknown code still whitens the button but leaves the slot
		// uncleared.
		optionButton.setBackgroundColor(game.getResources().getColor(R.color.white));
		// Scheduled only after the button has turned white.
		game.scheduleLabelFade();
	}
}
