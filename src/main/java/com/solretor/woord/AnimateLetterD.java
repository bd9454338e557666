/*
 * Runnable that, when run, plays the ri_2_lef animation on the given TextView and shows a capital
 * D in the mppl colour.
 */
package com.solretor.woord;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

class AnimateLetterD implements Runnable {

    final Op activity;
    final TextView letterView;

    AnimateLetterD(Op activity, TextView letterView) {
        this.activity = activity;
        this.letterView = letterView;
    }

    @Override
    public void run() {
        // The Animation is loaded anew per run, so repeated runs each start it over.
        Animation ban = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.ri_2_lef);
        letterView.startAnimation(ban);
        letterView.setTextColor(activity.getResources().getColor(R.color.mppl));
        letterView.setText("D");
    }

}
