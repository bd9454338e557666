package com.solretor.woord;

import android.util.Log;

import com.solretor.woord.billing.BillingResult;
import com.solretor.woord.billing.OnConsumeFinishedListener;
import com.solretor.woord.billing.Purchase;

/**
 * Handles consume operation results for one-time in-app purchases.
 */
class ConsumeFinishedListener implements OnConsumeFinishedListener {
    final Mm activity;

    /**
     * Create consume callback source.
     *
     * @param activity owner activity
     */
    ConsumeFinishedListener(Mm activity) {
        this.activity = activity;
    }

    /**
     * Handle consume callback and update gas balance after successful consume.
     *
     * @param purchase consumed purchase payload
     * @param result   consume operation status
     */
    @Override
    public void onConsumeFinished(Purchase purchase, BillingResult result) {
        // Logged before the disposal check.
        Log.d("TrivialDrive", "Consumption finished. Purchase: " + purchase + ", result: " + result);

        // if we were disposed of in the meantime, quit.
        if (activity.billingHelper == null) return;

        if (result.isSuccess()) {
            Log.d("TrivialDrive", "Consumption successful. Provisioning.");
            // Adds a quarter tank, capped at 4: 3 becomes 4, and 4 stays 4. It is saved only on
            // success.
            activity.tank = activity.tank == 4 ? 4 : activity.tank + 1;
            activity.saveData();
            activity.alert("You filled 1/4 tank. Your tank is now " +
                    String.valueOf(activity.tank) + "/4 full!");
        }
        else {
            activity.complain("Error while consuming: " + result);
        }
        // Runs after success and failure alike, so the wait screen is always lifted once the
        // helper exists.
        activity.updateUi();
        activity.setWaitScreen(false);
        Log.d("TrivialDrive", "End consumption flow.");
    }
}
