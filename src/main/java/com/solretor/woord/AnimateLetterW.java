/*
 * Runnable that, when run, plays the lef_2_ri animation on the given TextView and shows a capital
 * W in the red colour.
 */
package com.solretor.woord;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

class AnimateLetterW implements Runnable {

    final Op activity;
    final TextView letterView;

    AnimateLetterW(Op activity, TextView letterView) {
        this.activity = activity;
        this.letterView = letterView;
    }

    @Override
    public void run() {
        // Uses lef_2_ri, not the ri_2_lef animation used by the D, O and R runnables.
        Animation ban = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.lef_2_ri);
        letterView.startAnimation(ban);
        letterView.setTextColor(activity.getResources().getColor(R.color.red));
        letterView.setText("W");
    }

}
