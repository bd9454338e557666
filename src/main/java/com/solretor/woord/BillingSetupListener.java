package com.solretor.woord;

import android.content.IntentFilter;
import android.util.Log;

import com.solretor.woord.billing.AsyncInProgressException;
import com.solretor.woord.billing.BillingBroadcastReceiver;
import com.solretor.woord.billing.BillingResult;
import com.solretor.woord.billing.OnSetupFinishedListener;

/**
 * Initializes billing and queries inventory once service setup succeeds.
 */
class BillingSetupListener implements OnSetupFinishedListener {
    final Mm activity;

    /**
     * Create billing setup callback source.
     *
     * @param activity owner activity
     */
    BillingSetupListener(Mm activity) {
        this.activity = activity;
    }

    /**
     * Receive billing setup result and perform inventory query on success.
     *
     * @param result setup operation result
     */
    @Override
    public void onSetupFinished(BillingResult result) {
        // Logged for every result, before success is checked.
        Log.d("TrivialDrive", "Setup finished.");

        // On failure no receiver is registered and no inventory query starts.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            activity.complain("Problem setting up in-app billing: " + result);
            return;
        }

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;

        // Register for purchase update broadcasts before the inventory is queried.
        activity.purchaseReceiver = new BillingBroadcastReceiver(activity);
        IntentFilter broadcastFilter = new IntentFilter("com.appcoins.billing.PURCHASES_UPDATED");
        // Each successful setup callback creates and registers a new receiver and stores it in
        // purchaseReceiver.
        activity.registerReceiver(activity.purchaseReceiver, broadcastFilter);

        Log.d("TrivialDrive", "Setup successful. Querying inventory.");
        try {
            // Only one async billing operation may run at a time. If another is running, the query
            // is skipped and state stays unchanged.
            activity.billingHelper.queryInventoryAsync(activity.gotInventoryListener);
        } catch (AsyncInProgressException e) {
            activity.complain("Error querying inventory. Another async operation in progress.");
        }
    }
}
