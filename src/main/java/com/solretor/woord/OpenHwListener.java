/*
 * On click, starts the Hw activity with FLAG_ACTIVITY_CLEAR_TOP and finishes the calling Mm
 * activity so it is removed from the back stack.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class OpenHwListener implements View.OnClickListener {

    final Mm activity;

    OpenHwListener(Mm activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(activity, Hw.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
