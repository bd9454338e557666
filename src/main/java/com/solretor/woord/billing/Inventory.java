/*
 * Holds owned purchases in a HashMap keyed by SKU, so each SKU has at most one Purchase, a later
 * put replaces the earlier one, and an unowned SKU gives null.
 */
package com.solretor.woord.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The purchases the billing service says are owned, by SKU.
 */
public class Inventory {
    final Map<String, Purchase> purchases = new HashMap<>();

    /** The owned purchase of this SKU, or null. */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
