package org.belbevio.Wifimx;

/**
 * Told when billing set-up has finished.
 */
public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
