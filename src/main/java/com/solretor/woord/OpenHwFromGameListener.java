/*
 * On click, starts the Hw activity with FLAG_ACTIVITY_CLEAR_TOP, then finishes the current Op
 * activity so it does not stay on the back stack.
 */
package com.solretor.woord;

import android.content.Intent;
import android.view.View;

class OpenHwFromGameListener implements View.OnClickListener {

    final Op activity;

    OpenHwFromGameListener(Op activity) {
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
