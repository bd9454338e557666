package com.solretor.woord;

import android.widget.TextView;

/**
 * When run, blanks the status view by writing a single space.
 */
class ClearTextRunnable implements Runnable {

	final Tts tts;
	final TextView suStatus;

	ClearTextRunnable(Tts tts, TextView suStatus) {
		this.tts = tts;
		this.suStatus = suStatus;
	}

	@Override
	public void run() {
		suStatus.setText(" ");
	}
}
