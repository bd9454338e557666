/*
 * Callback for a finished inventory query, given its result and the owned purchases.
 */
package com.solretor.woord.billing;

public interface QueryInventoryFinishedListener {
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
