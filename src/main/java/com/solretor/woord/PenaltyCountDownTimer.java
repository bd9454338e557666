/*
 * After its countdown ends, it blanks the score and bonus flashes, writes points plus " pts" to
 * bg_mrk, and cancels whatever timer game.pointsTimer holds. points is the reduced score captured
 * at creation. onTick does nothing.
 */
package com.solretor.woord;

import android.os.CountDownTimer;
import android.widget.TextView;

class PenaltyCountDownTimer extends CountDownTimer {
  final SubmitClickListener listener;
  final String points;

  PenaltyCountDownTimer(SubmitClickListener listener, long millisInFuture, long countDownInterval, String points) {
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
    ((TextView) listener.game.findViewById(R.id.bg_mrk)).setText(points + " pts");
    listener.bonusView.setText("");
    if (listener.game.pointsTimer != null) {
      listener.game.pointsTimer.cancel();
    }
  }
}
