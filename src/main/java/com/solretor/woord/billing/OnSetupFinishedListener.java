/*
 * Callback run once billing setup finishes, carrying only its result.
 */
package com.solretor.woord.billing;

public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
