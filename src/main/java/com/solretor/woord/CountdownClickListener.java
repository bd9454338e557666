/*
 * Runs a button that deals a fresh set of tiles while tts.remainingPlays is at least 1, counting
 * that value down and showing it on the button. For example, at 2 a press deals, drops the count
 * to 1 and shows "1". At 1 a press deals, drops it to 0 and turns the button into a grey Exit
 * button, whose next press opens the start screen.
 */
package com.solretor.woord;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

class CountdownClickListener implements View.OnClickListener {

	final Tts tts;
	final Button button;

	CountdownClickListener(Tts tts, Button button) {
		this.tts = tts;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
        if (tts.remainingPlays >= 1) {
        	tts.resetTileFlags();
    		tts.dealTiles();
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, tts.tinyTextSize);
            button.setBackgroundColor(tts.getResources().getColor(R.color.slblue));
            button.setText(" ");
    		tts.remainingPlays = tts.remainingPlays - 1;
    		String remainingPlaysString = Integer.toString(tts.remainingPlays);
    		if (tts.remainingPlays > 0) {
                button.setText(remainingPlaysString);
            } else if (tts.remainingPlays == 0) {
                button.setBackgroundColor(tts.getResources().getColor(R.color.grsv));
                button.setText("Exit");
    		}
        } else if (tts.remainingPlays == 0) {
        	tts.openStartScreen();
        }
	}
}
