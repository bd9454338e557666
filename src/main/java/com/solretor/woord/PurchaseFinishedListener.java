package com.solretor.woord;

import android.util.Log;

import com.solretor.woord.billing.AsyncInProgressException;
import com.solretor.woord.billing.BillingResult;
import com.solretor.woord.billing.OnPurchaseFinishedListener;
import com.solretor.woord.billing.Purchase;

/**
 * Processes purchase completion for supported in-app products.
 */
class PurchaseFinishedListener implements OnPurchaseFinishedListener {
    final Mm activity;

    /**
     * Create purchase-finished callback source.
     *
     * @param activity owner activity
     */
    PurchaseFinishedListener(Mm activity) {
        this.activity = activity;
    }

    /**
     * Handle purchase callback, including validation, consumption, and entitlement updates.
     *
     * @param result   purchase status
     * @param purchase purchased item payload
     */
    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        // Logged before the disposal check.
        Log.d("TrivialDrive", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (activity.billingHelper == null) return;

        // Every exit without a consume lifts the wait screen itself.
        if (result.isFailure()) {
            activity.complain("Error purchasing: " + result);
            activity.setWaitScreen(false);
            return;
        }
        // Verification applies to every SKU before any entitlement is granted.
        if (!activity.verifyPurchase(purchase)) {
            activity.complain("Error purchasing. Authenticity verification failed.");
            activity.setWaitScreen(false);
            return;
        }

        Log.d("TrivialDrive", "Purchase successful.");

        // Gas is not added here. The consume callback raises the tank and lifts the wait screen,
        // so on success it stays up until then.
        if (purchase.getSku().equals("gas")) {
            // bought 1/4 tank of gas. So consume it.
            Log.d("TrivialDrive", "Purchase is gas. Starting gas consumption.");
            try {
                activity.billingHelper.consumeAsync(purchase, activity.consumeFinishedListener);
            } catch (AsyncInProgressException e) {
                activity.complain("Error consuming gas. Another async operation in progress.");
                activity.setWaitScreen(false);
                return;
            }
        }
        else if (purchase.getSku().equals("key2woordy")) {
            // bought the premium upgrade!
            Log.d("TrivialDrive", "Purchase is premium upgrade. Congratulating user.");
            activity.alert("Thank you for upgrading to premium!");
            // Set directly from this purchase, without a fresh inventory query.
            activity.isPremium = true;
            activity.updateUi();
            activity.setWaitScreen(false);
        }
        else if (purchase.getSku().equals("infinite_gas_monthly")
                || purchase.getSku().equals("infinite_gas_yearly")) {
            // bought the infinite gas subscription
            Log.d("TrivialDrive", "Infinite gas subscription purchased.");
            activity.alert("Thank you for subscribing to infinite gas!");
            activity.subscribedToInfiniteGas = true;
            // Auto-renew comes from the purchase itself. tank is filled to 4 as in the inventory
            // path.
            activity.autoRenewEnabled = purchase.isAutoRenewing();
            activity.infiniteGasSku = purchase.getSku();
            activity.tank = 4;
            activity.updateUi();
            activity.setWaitScreen(false);
        }
    }
}
