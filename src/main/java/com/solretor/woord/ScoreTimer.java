/*
 * Countdown that ignores its ticks and acts only when time runs out. It then clears the top label,
 * shows the points in the bg_mrk view as "N pts", and empties the bottom label.
 */
package com.solretor.woord;

import android.os.CountDownTimer;
import android.widget.TextView;

class ScoreTimer extends CountDownTimer {

	final Ttt game;
	final TextView topLabel;
	final String points;
	final TextView bottomLabel;
	
	ScoreTimer(Ttt game, long millisInFuture, long countDownInterval, TextView topLabel, String points, TextView bottomLabel){
		super(millisInFuture, countDownInterval);
	    this.game = game;
	    this.topLabel = topLabel;
	    this.points = points;
	    this.bottomLabel = bottomLabel;
	}
	
	@Override
	public void onFinish() {
		topLabel.setText(" ");
		TextView scoreView = game.findViewById(R.id.bg_mrk);
		scoreView.setText(points + " pts");
		bottomLabel.setText("");
		// The null check covers the case where no points timer exists to cancel.
		if(game.pointsTimer != null) { game.pointsTimer.cancel(); }		
	}
	
	@Override
	public void onTick(long millisUntilFinished) {  
		// We aren't doing anything here.
	}
}
