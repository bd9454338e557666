/*
 * Runnable that, when run, plays the ri_2_lef animation on the given TextView and sets it to black
 * text reading BETA on a second line.
 */
package com.solretor.woord;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

class AnimateBetaLabel implements Runnable {

    final Op activity;
    final TextView letterView;

    AnimateBetaLabel(Op activity, TextView letterView) {
        this.activity = activity;
        this.letterView = letterView;
    }

    @Override
    public void run() {
        // A new Animation is loaded on every run, so each run restarts it from the beginning.
        Animation ban = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.ri_2_lef);
        letterView.startAnimation(ban);
        letterView.setTextColor(activity.getResources().getColor(R.color.black));
        letterView.setText("\nBETA");
    }

}
