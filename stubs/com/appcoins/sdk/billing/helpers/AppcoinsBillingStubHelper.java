/*
 * Stand-in for the AppCoins SDK's billing binder helper. The billing service is the AppCoins
 * wallet, a host that can't be had here: asInterface hands out a plain stand-in wallet that answers
 * unpaid. Billing is supported, nothing is owned, and every purchase is refused.
 */
package com.appcoins.sdk.billing.helpers;

import android.os.Bundle;
import android.os.IBinder;

import com.appcoins.billing.AppcoinsBilling;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class AppcoinsBillingStubHelper {

    public static abstract class Stub {

        public static AppcoinsBilling asInterface(IBinder binder) {
            // The binder is ignored, and each call gives a fresh wallet with nothing owned. The
            // real helper's AIDL-style asInterface wraps the bound service instead.
            return new StandInWallet();
        }
    }

    /** Holds its owned purchases as JSON; only a test's own call to own() gives it one. */
    public static class StandInWallet implements AppcoinsBilling {

        static final int OK = 0;
        static final int ITEM_UNAVAILABLE = 4;
        static final int ITEM_NOT_OWNED = 8;

        private final ArrayList<String> owned = new ArrayList<>();
        private final ArrayList<String> signatures = new ArrayList<>();

        public void own(String purchaseJson, String signature) {
            owned.add(purchaseJson);
            signatures.add(signature);
        }

        @Override
        public int isBillingSupported(String packageName, String type) {
            return OK;
        }

        @Override
        public Bundle getPurchases(String packageName, String type) {
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", OK);
            answer.putStringArrayList("PURCHASE_DATA", new ArrayList<>(owned));
            answer.putStringArrayList("SIGNATURES", new ArrayList<>(signatures));
            return answer;
        }

        @Override
        public Bundle getBuyIntent(String packageName, String sku, String type, String developerPayload) {
            // Every request is refused with no BUY_INTENT, unlike the wallet, which sends one when
            // the item can be bought.
            Bundle answer = new Bundle();
            answer.putInt("RESPONSE_CODE", ITEM_UNAVAILABLE);
            return answer;
        }

        @Override
        public int consumePurchase(String packageName, String purchaseToken) {
            try {
                for (int i = 0; i < owned.size(); i++) {
                    if (purchaseToken.equals(new JSONObject(owned.get(i)).optString("purchaseToken"))) {
                        owned.remove(i);
                        signatures.remove(i);
                        return OK;
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            return ITEM_NOT_OWNED;
        }
    }
}
