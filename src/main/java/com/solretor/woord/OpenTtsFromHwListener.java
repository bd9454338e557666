/*
 * Click listener built with an Hw activity; any click moves from that Hw screen to Tts and closes
 * Hw.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class OpenTtsFromHwListener implements View.OnClickListener {
    /**
     * Serves both as the intent's context and as the activity finished afterwards.
     */
    final Hw activity;

    OpenTtsFromHwListener(Hw activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent myIntent = new Intent(activity, Tts.class);
        // CLEAR_TOP drops activities above an existing instance; finish() keeps Back from
        // returning here.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(myIntent);
        activity.finish();
    }
}
