/*
 * Parses the JSON once in the constructor, keeps the raw string and the signature unchanged, and
 * caches the SKU, token and renewal flag it reads.
 */
package com.solretor.woord.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned item as the billing service describes it: its JSON data and the signature over it.
 */
public class Purchase {
    final String originalJson;
    final String signature;
    final String sku;
    final String token;
    final boolean autoRenewing;

    /**
     * new JSONObject throws JSONException for text that is not a JSON object, so no Purchase is
     * made from unreadable data; missing keys give "" for the strings and false for autoRenewing.
     */
    Purchase(String originalJson, String signature) throws JSONException {
        JSONObject data = new JSONObject(originalJson);
        this.originalJson = originalJson;
        this.signature = signature;
        this.sku = data.optString("productId");
        this.token = data.optString("purchaseToken");
        this.autoRenewing = data.optBoolean("autoRenewing");
    }

    public String getSku() {
        return sku;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "Purchase: " + originalJson;
    }
}
