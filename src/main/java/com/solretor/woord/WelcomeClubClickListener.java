package com.solretor.woord;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

/**
 * Activates club membership and restarts the screen.
 */
class WelcomeClubClickListener implements View.OnClickListener {
    final Mm activity;
    final Button button;

    /**
     * Create welcome-club click listener.
     *
     * @param activity application activity instance
     * @param button   clicked button
     */
    WelcomeClubClickListener(Mm activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Membership is stored in settings first, then applied and the views refreshed.
        activity.settings.setPc(79);
        activity.applyMembership();
        activity.refreshViews();
        Toast.makeText(activity.getApplicationContext(), "Welcome to the Club!", Toast.LENGTH_LONG).show();
        // Disabled so the button fires no further clicks before the screen is replaced.
        button.setEnabled(false);

        Intent clubIntent = new Intent(activity, Mm.class);
        // CLEAR_TOP removes activities above an existing Mm in the task. finish() then drops this
        // instance, so the screen is rebuilt.
        clubIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(clubIntent);
        activity.finish();
    }
}
