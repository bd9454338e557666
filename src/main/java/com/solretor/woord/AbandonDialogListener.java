/*
 * Handles the reset dialog's positive button: it sends the game back to its menu through the reset
 * listener's game reference.
 */
package com.solretor.woord;

import android.content.DialogInterface;

class AbandonDialogListener implements DialogInterface.OnClickListener {
	
	final ResetClickListener resetClick;
	
	AbandonDialogListener(ResetClickListener resetClick){
	    this.resetClick = resetClick;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) 		{
		
		resetClick.game.goToMenu();
	
	}
	
}
