/*
 * Callback for a finished purchase flow that turns its outcome into a UI state on the billing
 * activity. Nothing runs once the helper is null. A failure, or a payload that fails verification,
 * is reported as an error, and a verified purchase shows state 13.
 */
package org.belbevio.Wifimx;

import android.util.Log;

class PurchaseFinishedHandler implements OnPurchaseFinishedListener {
    
    final ZBillingActivityV3 activity;

    PurchaseFinishedHandler(ZBillingActivityV3 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPurchaseFinished(BillingResult result, BillingPurchase purchase) {
        if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (activity.mHelper == null) {
            return;
        }

        if (result.isFailure()) {
            activity.complain("Error purchasing: " + result);

            // Response 7 shows state 20, the same state a verified premium purchase gets from the
            // inventory query; every other failure code gives 12.
            if (result.getResponse() == 7) {
                activity.updateUIState(20);
            } else {
                activity.updateUIState(12);
            }
            return;
        }
        if (!activity.verifyDeveloperPayload(purchase)) {
            activity.complain("Error purchasing. Authenticity verification failed.");
            activity.updateUIState(12);
            return;
        }

        if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Purchase successful.");

        if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Purchase is premium upgrade. Congratulating user.");
        activity.updateUIState(13);
    }
}
