package org.belbevio.Wifimx;

/**
 * Told what the store says the user owns; inventory is null on failure.
 */
public interface OnInventoryQueryListener {
    void onInventoryQueried(BillingResult result, BillingInventory inventory);
}
