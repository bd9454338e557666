/*
 * On click, opens the Mm activity with FLAG_ACTIVITY_CLEAR_TOP, then finishes the current Op
 * activity so back navigation cannot return to it.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class OpenMmListener implements View.OnClickListener {

    final Op activity;

    OpenMmListener(Op activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View paramView) {
        Intent intent = new Intent(activity, Mm.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

}
