package org.belbevio.Wifimx;

/**
 * Told how a purchase ended; purchase is null on failure.
 */
public interface OnPurchaseFinishedListener {
    void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
}
