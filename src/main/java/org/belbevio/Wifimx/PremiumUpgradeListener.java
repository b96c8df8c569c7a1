/*
 * Premium check listener that sets the config activity's mIsPremium flag on success and leaves it
 * unchanged on failure.
 */
package org.belbevio.Wifimx;

class PremiumUpgradeListener implements PremiumResultListener {

    final WifiWidgetConfigActivity activity;

    PremiumUpgradeListener(WifiWidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void good() {
        activity.mIsPremium = true;
    }

    @Override
    public void bad() {

    }

}
