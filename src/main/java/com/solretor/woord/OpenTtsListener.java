/*
 * On click, starts the Tts activity with FLAG_ACTIVITY_CLEAR_TOP and finishes the calling Mm
 * activity so it is removed from the back stack.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class OpenTtsListener implements View.OnClickListener {

    final Mm activity;

    OpenTtsListener(Mm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(activity, Tts.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
