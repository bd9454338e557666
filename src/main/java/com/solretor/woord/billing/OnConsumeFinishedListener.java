/*
 * Callback for a finished consume, given the purchase first and the result second.
 */
package com.solretor.woord.billing;

public interface OnConsumeFinishedListener {
    void onConsumeFinished(Purchase purchase, BillingResult result);
}
