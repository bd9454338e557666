/*
 * Pauses play on a reset click: it disables the tiles, stops the timers and lowers the hint count
 * by one, then shows a dialog offering to abandon the game or resume it.
 */
package com.solretor.woord;

import android.app.AlertDialog;
import android.view.View;

class ResetClickListener implements View.OnClickListener {

	final Ttt game;
	
	ResetClickListener(Ttt game){
	    this.game = game;
	}
	
	@Override
	public void onClick(View v) {

		game.setTilesEnabled(false);
		game.cancelTimers();
		
		game.hintCount--;
		
		AlertDialog.Builder resetDialog = new AlertDialog.Builder(game.context);
		// The dialog cannot be cancelled, so the player has to press one of its two buttons.
		resetDialog.setTitle("Reset"); resetDialog.setMessage("Take a moment.")
		.setCancelable(false)
		.setPositiveButton("Abandon game.", new AbandonDialogListener(this))
		.setNegativeButton("Bring me back.", new ResumeDialogListener(this));
		final AlertDialog resetAlert = resetDialog.create();
		resetAlert.show();
		
	}
}
