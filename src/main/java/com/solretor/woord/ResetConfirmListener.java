package com.solretor.woord;

import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Confirms and executes reset of the tally for selected level.
 */
class ResetConfirmListener implements DialogInterface.OnClickListener {
    final ResetTallyClickListener parent;

    /**
     * Create confirm callback for reset dialog.
     *
     * @param parent owning reset click handler
     */
    ResetConfirmListener(ResetTallyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Uses the level fixed when the reset listener was built, not one read at click time.
        parent.activity.settings.resetByMode(parent.level);
        // The application context is enough for a toast.
        Toast.makeText(parent.activity.getApplicationContext(), "Your records has been virginized.", Toast.LENGTH_LONG).show();
    }
}
