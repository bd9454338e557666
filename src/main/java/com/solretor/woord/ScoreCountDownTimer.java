/*
 * Ends the score flash started by an accepted word. On finish it blanks scoreView and bonusView,
 * shows points plus " pts" in bg_mrk, and cancels game.pointsTimer. mlr_ttt gets game.currentWord
 * as it stands at finish time, not at start.
 */
package com.solretor.woord;

import android.os.CountDownTimer;
import android.widget.TextView;

class ScoreCountDownTimer extends CountDownTimer {
  final SubmitClickListener listener;
  final String points;

  ScoreCountDownTimer(SubmitClickListener listener, long millisInFuture, long countDownInterval, String points) {
    super(millisInFuture, countDownInterval);
    this.listener = listener;
    this.points = points;
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }

  @Override
  public void onFinish() {
    listener.scoreView.setText(" ");
    ((TextView) listener.game.findViewById(R.id.mlr_ttt)).setText(listener.game.currentWord);
    ((TextView) listener.game.findViewById(R.id.bg_mrk)).setText(points + " pts");
    listener.bonusView.setText("");
    if (listener.game.pointsTimer != null) {
      listener.game.pointsTimer.cancel();
    }
  }
}
