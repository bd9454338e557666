package com.solretor.woord;

import android.content.DialogInterface;

/**
 * Dismisses reset dialog without changes.
 */
class ResetCancelListener implements DialogInterface.OnClickListener {
    final ResetTallyClickListener parent;

    /**
     * Create cancel callback for reset confirmation dialog.
     *
     * @param parent owning reset click handler
     */
    ResetCancelListener(ResetTallyClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // Closes the dialog only; the tally is reset solely by the positive button.
        dialog.cancel();
    }
}
