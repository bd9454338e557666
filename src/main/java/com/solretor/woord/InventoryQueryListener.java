package com.solretor.woord;

import android.util.Log;

import com.solretor.woord.billing.AsyncInProgressException;
import com.solretor.woord.billing.BillingResult;
import com.solretor.woord.billing.Inventory;
import com.solretor.woord.billing.Purchase;
import com.solretor.woord.billing.QueryInventoryFinishedListener;

/**
 * Processes initial inventory details to populate subscription/gas state.
 */
class InventoryQueryListener implements QueryInventoryFinishedListener {
    final Mm activity;

    /**
     * Create inventory callback source.
     *
     * @param activity owner activity
     */
    InventoryQueryListener(Mm activity) {
        this.activity = activity;
    }

    /**
     * Apply owned product/purchase snapshot to activity state flags.
     *
     * @param result    query result status
     * @param inventory inventory payload
     */
    @Override
    public void onQueryInventoryFinished(BillingResult result, Inventory inventory) {
        // Logged before the disposal check, so it appears even when the result is then ignored.
        Log.d("TrivialDrive", "Query inventory finished.");

        // Have we been disposed of in the meantime? If so, quit.
        if (activity.billingHelper == null) return;

        // Is it a failure?
        if (result.isFailure()) {
            activity.complain("Failed to query inventory: " + result);
            return;
        }

        Log.d("TrivialDrive", "Query inventory was successful.");

        /*
         * Check for items we own. Each purchase only counts once it
         * passes verification.
         */

        // Do we have the premium upgrade?
        Purchase premiumPurchase = inventory.getPurchase("key2woordy");
        // Assigned on every query. A missing or unverified purchase clears isPremium rather than
        // keeping an earlier true.
        activity.isPremium = (premiumPurchase != null && activity.verifyPurchase(premiumPurchase));
        Log.d("TrivialDrive", "User is " + (activity.isPremium ? "PREMIUM" : "NOT PREMIUM"));

        // Do we have the infinite gas plan?
        Purchase infiniteGasMonthlyPurchase = inventory.getPurchase("infinite_gas_monthly");
        Purchase infiniteGasYearlyPurchase = inventory.getPurchase("infinite_gas_yearly");
        // Auto-renew state is read without verification. Monthly wins when both renew. Neither
        // renewing gives an empty SKU.
        if (infiniteGasMonthlyPurchase != null && infiniteGasMonthlyPurchase.isAutoRenewing()) {
            activity.autoRenewEnabled = true;
            activity.infiniteGasSku = "infinite_gas_monthly";
        }
        else if (infiniteGasYearlyPurchase != null && infiniteGasYearlyPurchase.isAutoRenewing()) {
            activity.autoRenewEnabled = true;
            activity.infiniteGasSku = "infinite_gas_yearly";
        }
        else {
            activity.autoRenewEnabled = false;
            activity.infiniteGasSku = "";
        }

        //Check for infinite gas recurring subscription
        activity.subscribedToInfiniteGas = (infiniteGasMonthlyPurchase != null && activity.verifyPurchase(infiniteGasMonthlyPurchase))
                    || (infiniteGasYearlyPurchase != null && activity.verifyPurchase(infiniteGasYearlyPurchase));
        // Subscription counts if either plan verifies, even one that no longer auto-renews.
        Log.d("TrivialDrive", "User " + (activity.subscribedToInfiniteGas ? "HAS" : "DOES NOT HAVE")
                        + " infinite gas subscription.");
        // Subscribers get a full tank, 4 of 4. Otherwise tank keeps its current value.
        if (activity.subscribedToInfiniteGas) activity.tank = 4;

        // Check for gas delivery -- if we own gas, we should fill up the tank immediately
        Purchase gasPurchase = inventory.getPurchase("gas");
        // A verified gas purchase is consumed before the UI is enabled.
        if (gasPurchase != null && activity.verifyPurchase(gasPurchase)) {
            Log.d("TrivialDrive", "We have gas. Consuming it.");
            try {
                // Fetches the same "gas" purchase again from the inventory.
                activity.billingHelper.consumeAsync(inventory.getPurchase("gas"), activity.consumeFinishedListener);
            } catch (AsyncInProgressException e) {
                activity.complain("Error consuming gas. Another async operation in progress.");
            }
            // Returns whether or not the consume started. On success, the consume callback
            // refreshes the UI and lifts the wait screen.
            return;
        }

        // Reached only when no verified gas purchase is owned.
        activity.updateUi();
        activity.setWaitScreen(false);
        Log.d("TrivialDrive", "Initial inventory query finished; enabling main UI.");
    }
}
