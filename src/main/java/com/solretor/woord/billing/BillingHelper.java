/*
 * Wraps an AppcoinsBilling service taken fresh from the supplier at each call, so binding may
 * finish after construction. Query, consume and purchase share asyncOperation as a lock:
 * startAsync claims it or throws AsyncInProgressException. Every completion path clears it before
 * calling the listener, so the listener may start the next operation. Setup, query and consume
 * make their service calls in a Runnable posted to the main-looper handler. The purchase flow
 * calls the service at once, stores the request code and listener, and finishes in
 * handleActivityResult.
 */
package com.solretor.woord.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.appcoins.billing.AppcoinsBilling;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.function.Supplier;

/**
 * In-app billing against the wallet's billing service, which the app binds and hands in through
 * service. Setup, inventory queries and consumes answer on the main thread after the call
 * returns; one operation runs at a time.
 */
public class BillingHelper {
    /**
     * Response codes compared with the service's RESPONSE_CODE values and passed to listeners in
     * BillingResult.
     */
    static final int OK = 0;
    static final int USER_CANCELED = 1;
    static final int BILLING_UNAVAILABLE = 3;
    static final int BAD_RESPONSE = 6;
    /**
     * Every service call asks for this item type.
     */
    static final String ITEM_TYPE = "inapp";

    final String packageName;
    final Supplier<AppcoinsBilling> service;
    /**
     * Posting here defers the work to a later main-thread message, even when the caller is already
     * on the main thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Name of the running operation, or null when idle; it also goes into the exception message.
     */
    String asyncOperation;
    int purchaseRequestCode;
    /**
     * Set together with purchaseRequestCode only once the buy intent is about to launch; null
     * means no purchase is waiting.
     */
    OnPurchaseFinishedListener purchaseListener;

    public BillingHelper(Context context, Supplier<AppcoinsBilling> service) {
        this.packageName = context.getPackageName();
        this.service = service;
    }

    public void startSetup(final OnSetupFinishedListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppcoinsBilling billing = service.get();
                // A service not yet bound answers BILLING_UNAVAILABLE. Setup never claims
                // asyncOperation, so it cannot be blocked by a running operation.
                if (billing == null) {
                    listener.onSetupFinished(new BillingResult(BILLING_UNAVAILABLE, "Billing service unavailable"));
                    return;
                }
                int response = billing.isBillingSupported(packageName, ITEM_TYPE);
                listener.onSetupFinished(new BillingResult(response, response == OK ? "Setup successful" : "Billing not supported"));
            }
        });
    }

    public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws AsyncInProgressException {
        startAsync("query inventory");
        handler.post(new Runnable() {
            @Override
            public void run() {
                Inventory inventory = new Inventory();
                BillingResult result;
                Bundle owned = service.get().getPurchases(packageName, ITEM_TYPE);
                int response = owned.getInt("RESPONSE_CODE");
                if (response != OK) {
                    result = new BillingResult(response, "Error refreshing inventory");
                } else {
                    result = new BillingResult(OK, "Inventory refresh successful");
                    ArrayList<String> data = owned.getStringArrayList("PURCHASE_DATA");
                    ArrayList<String> signatures = owned.getStringArrayList("SIGNATURES");
                    // PURCHASE_DATA and SIGNATURES are paired by index. A JSONException stops the
                    // loop, so purchases parsed before it stay in the inventory while the result
                    // becomes BAD_RESPONSE.
                    try {
                        for (int i = 0; i < data.size(); i++) {
                            Purchase purchase = new Purchase(data.get(i), signatures.get(i));
                            // Keyed by sku, so a second purchase of the same sku replaces the
                            // first.
                            inventory.purchases.put(purchase.sku, purchase);
                        }
                    } catch (JSONException e) {
                        result = new BillingResult(BAD_RESPONSE, "Bad purchase data: " + e.getMessage());
                    }
                }
                asyncOperation = null;
                listener.onQueryInventoryFinished(result, inventory);
            }
        });
    }

    public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) throws AsyncInProgressException {
        startAsync("consume");
        handler.post(new Runnable() {
            @Override
            public void run() {
                int response = service.get().consumePurchase(packageName, purchase.token);
                asyncOperation = null;
                listener.onConsumeFinished(purchase, new BillingResult(response,
                        (response == OK ? "Consumed " : "Error consuming ") + purchase.sku));
            }
        });
    }

    /**
     * Asks the service to buy sku. A refusal answers the listener at once; otherwise the wallet's
     * screen opens and its answer comes through handleActivityResult.
     */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnPurchaseFinishedListener listener, String developerPayload) throws AsyncInProgressException {
        startAsync("launch purchase flow");
        AppcoinsBilling billing = service.get();
        // An unbound service and a missing answer both end as BILLING_UNAVAILABLE.
        Bundle answer = billing == null ? null : billing.getBuyIntent(packageName, sku, ITEM_TYPE, developerPayload);
        int response = answer == null ? BILLING_UNAVAILABLE : answer.getInt("RESPONSE_CODE");
        if (response != OK) {
            asyncOperation = null;
            listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
            return;
        }
        // Stored before the launch so that handleActivityResult can recognise the answer.
        purchaseRequestCode = requestCode;
        purchaseListener = listener;
        PendingIntent buyIntent = answer.getParcelable("BUY_INTENT");
        try {
            activity.startIntentSenderForResult(buyIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            asyncOperation = null;
            listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE, "Failed to send intent"), null);
        }
    }

    /** Takes the wallet screen's answer to launchPurchaseFlow; false when the request isn't ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A foreign request code, or no waiting purchase, returns false without touching
        // asyncOperation or the stored listener.
        if (requestCode != purchaseRequestCode || purchaseListener == null) {
            return false;
        }
        asyncOperation = null;
        OnPurchaseFinishedListener listener = purchaseListener;
        // Cleared before the callback, so a repeated result with the same code returns false.
        purchaseListener = null;
        // A non-OK result, no data, or no PURCHASE_DATA extra is always reported as USER_CANCELED.
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("PURCHASE_DATA") == null) {
            listener.onPurchaseFinished(new BillingResult(USER_CANCELED, "Purchase canceled"), null);
            return true;
        }
        try {
            listener.onPurchaseFinished(new BillingResult(OK, "Success"),
                    new Purchase(data.getStringExtra("PURCHASE_DATA"), data.getStringExtra("SIGNATURE")));
        } catch (JSONException e) {
            listener.onPurchaseFinished(new BillingResult(BAD_RESPONSE, "Bad purchase data"), null);
        }
        return true;
    }

    void startAsync(String operation) throws AsyncInProgressException {
        if (asyncOperation != null) {
            // Example: with a query running, consume throws with "Can't consume while query
            // inventory is in progress".
            throw new AsyncInProgressException("Can't " + operation + " while " + asyncOperation + " is in progress");
        }
        asyncOperation = operation;
    }
}
