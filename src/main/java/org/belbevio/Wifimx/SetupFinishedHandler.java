/*
 * Callback for billing setup. On success it shows state 2 and hands the activity's inventory
 * listener to the helper to start the inventory query. On failure it reports, shows state 1 and
 * opens dialog 1 without querying.
 */
package org.belbevio.Wifimx;

import android.util.Log;

class SetupFinishedHandler implements OnSetupFinishedListener {

    final ZBillingActivityV3 activity;

    SetupFinishedHandler(ZBillingActivityV3 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSetupFinished(BillingResult result) {
        if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Setup finished.");

        if (!result.isSuccess()) {
            activity.complain("Problem setting up in-app billing: " + result);
            activity.updateUIState(1);
            activity.showDialog(1);
            return;
        }

        // Setup done; query the inventory of owned items.
        if (activity.mHelper != null) {
            // Runs only while the helper is still set; otherwise nothing is queried and the UI
            // keeps its state.
            activity.updateUIState(2);
            if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Setup successful. Querying inventory.");
            activity.mHelper.queryInventoryAsync(activity.mGotInventoryListener);
        }
    }
}
