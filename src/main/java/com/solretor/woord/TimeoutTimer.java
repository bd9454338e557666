/*
 * Countdown that ignores ticks and, when time runs out, blanks the holder's message view and
 * cancels the activity's main timer if it exists.
 */
package com.solretor.woord;

import android.os.CountDownTimer;

class TimeoutTimer extends CountDownTimer {
    final WordSubmitListener holder;

    TimeoutTimer(WordSubmitListener holder, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval); this.holder = holder;
    }

    @Override
    public void onTick(long ms) { }

    @Override
    public void onFinish() {
        holder.messageView.setText(" ");
        if (holder.tts.mainTimer != null) { holder.tts.mainTimer.cancel(); }
    }
}
