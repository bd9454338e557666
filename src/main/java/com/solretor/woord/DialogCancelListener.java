/*
 * Cancels the dialog whose button was pressed, whichever button it is.
 */
package com.solretor.woord;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
	
	final Tts tts;
	
	DialogCancelListener(Tts tts) {
		this.tts = tts;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
