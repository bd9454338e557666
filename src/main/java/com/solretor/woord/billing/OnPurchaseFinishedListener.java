/*
 * Callback for a finished purchase; unlike consume, the result comes first here.
 */
package com.solretor.woord.billing;

public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
