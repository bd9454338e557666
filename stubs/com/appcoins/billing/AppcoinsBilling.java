/*
 * Stand-in for the AppCoins wallet's billing service interface, with just the calls the app's
 * billing helper makes. Answers come as response codes (0 is OK) and bundles.
 */
package com.appcoins.billing;

import android.os.Bundle;

public interface AppcoinsBilling {

    int isBillingSupported(String packageName, String type);

    /** RESPONSE_CODE, and PURCHASE_DATA and SIGNATURES: the owned purchases' JSON and signatures. */
    Bundle getPurchases(String packageName, String type);

    /** RESPONSE_CODE, and when it is 0, BUY_INTENT: the wallet's PendingIntent for the purchase. */
    Bundle getBuyIntent(String packageName, String sku, String type, String developerPayload);

    int consumePurchase(String packageName, String purchaseToken);
}
