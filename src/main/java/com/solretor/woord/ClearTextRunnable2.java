/*
 * Runnable that blanks a given TextView when run, writing a single space rather than an empty
 * string.
 */
package com.solretor.woord;

import android.widget.TextView;

class ClearTextRunnable2 implements Runnable {
	
	final Ttt game;
	final TextView textView;
	
	ClearTextRunnable2(Ttt game, TextView textView)
	{
	    this.game = game;
	    this.textView = textView;
	}
	
	@Override
	public void run() {
		textView.setText(" ");
	}
}
