/*
 * Keeps one purchase per sku: adding a second purchase of the same sku replaces the first, and
 * getPurchase returns null for an sku not held.
 */
package org.belbevio.Wifimx;

import java.util.HashMap;
import java.util.Map;

/**
 * What the user owns, by sku.
 */
public class BillingInventory {

    private final Map<String, BillingPurchase> mPurchases = new HashMap<>();

    public BillingPurchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }

    void add(BillingPurchase purchase) {
        mPurchases.put(purchase.getSku(), purchase);
    }
}
