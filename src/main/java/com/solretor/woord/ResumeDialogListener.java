/*
 * Resumes play from the reset dialog: it closes the dialog, re-enables the tiles, restarts the
 * round timer with 0 and refreshes the hint button.
 */
package com.solretor.woord;

import android.content.DialogInterface;

class ResumeDialogListener implements DialogInterface.OnClickListener { 
	
	final ResetClickListener resetClick;
	
	ResumeDialogListener(ResetClickListener resetClick){
	    this.resetClick = resetClick;
	}
	
	@Override 

	public void onClick(DialogInterface dialog, int id) { 

		dialog.cancel(); resetClick.game.setTilesEnabled(true); 
		
		resetClick.game.startRoundTimer(0); 
		
		resetClick.game.updateHintButton();
	}
	
}
