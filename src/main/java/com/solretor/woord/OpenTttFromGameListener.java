/*
 * Click listener built with an Op activity; any click moves from that Op screen to Ttt.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class OpenTttFromGameListener implements View.OnClickListener {

    /**
     * Serves both as the intent's context and as the activity finished afterwards.
     */
    final Op activity;

    OpenTttFromGameListener(Op activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // CLEAR_TOP closes any screens above an existing Ttt; finish removes Op from the task.
        Intent intent = new Intent(activity, Ttt.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();

    }
}
