package com.solretor.woord;

import android.app.AlertDialog;
import android.view.View;

/**
 * Opens confirmation dialog before clearing tally data.
 */
class ResetTallyClickListener implements View.OnClickListener {
    final Mm activity;
    final int level;

    /**
     * Create reset-tally click handler for a selected level.
     *
     * @param activity application activity instance
     * @param level    level value whose tally should be reset
     */
    ResetTallyClickListener(Mm activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    /**
     * Show reset confirmation dialog.
     *
     * @param v clicked reset button
     */
    @Override
    public void onClick(View v) {
        // The builder uses activity.context, not the application context, because a dialog needs a
        // window.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);

        builder.setTitle("Reset tally");
        // Not cancelable, so back or an outside touch won't dismiss it. Only the two buttons close
        // it.
        builder.setMessage("Are you sure you want to wipe out your tally?")
        .setCancelable(false)
        .setPositiveButton("To New beginnings.", new ResetConfirmListener(this))
        .setNegativeButton("Keep as is.", new ResetCancelListener(this));

        AlertDialog alert = builder.create();
        alert.show();
    }
}
