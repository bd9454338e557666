/*
 * Runnable that sets messageView to a single space when run; since it touches a view, it must run
 * on the UI thread.
 */
package com.solretor.woord;

import android.widget.TextView;

class ClearTextRunnable implements Runnable {

	final Tts tts;
	final TextView messageView;

	ClearTextRunnable(Tts tts, TextView messageView) {
		this.tts = tts;
		this.messageView = messageView;
	}

	@Override
	public void run() {
		messageView.setText(" ");
	}
}
