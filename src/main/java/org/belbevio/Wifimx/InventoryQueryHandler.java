/*
 * Callback for the asynchronous inventory query that turns its outcome into a UI state on the
 * billing activity. A null helper means the activity was torn down, so it returns without touching
 * the UI. A failed query is reported and shows state 10. Otherwise the premium purchase decides
 * between states 10, 20 and 21.
 */
package org.belbevio.Wifimx;

import android.util.Log;

class InventoryQueryHandler implements OnInventoryQueryListener {

    final ZBillingActivityV3 activity;
    
    InventoryQueryHandler(ZBillingActivityV3 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onInventoryQueried(BillingResult result, BillingInventory inventory) {
        if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Query inventory finished.");

        // have we been disposed of in the meantime? If so, quit.
        if (activity.mHelper == null) {
            return;
        }

        // Is it a failure?
        if (result.isFailure()) {
            activity.complain("Failed to query inventory: " + result);
            activity.updateUIState(10);
            return;
        }

        if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Query inventory was successful.");

        // 100 stands for no verified purchase; states 0 and 2 count as premium
        int purchaseState = 100;
        BillingPurchase premiumPurchase = inventory.getPurchase("prem");
        // A purchase whose developer payload fails verification counts as no purchase, so the
        // state stays 100 and the UI ends at 10.
        if (premiumPurchase != null && activity.verifyDeveloperPayload(premiumPurchase)) {
            purchaseState = premiumPurchase.getPurchaseState();
            if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Purchase state: " + purchaseState);
        }

        boolean isPremium = purchaseState == 0 || purchaseState == 2;
        
        if (isPremium) {
            // Example: a verified purchase with state 2 gives UI state 21 and state 0 gives 20;
            // any other state, such as 1, falls to the else branch and gives 10.
            switch (purchaseState) {
            case 2:
                activity.updateUIState(21);
                break;
            default:
                activity.updateUIState(20);
            }
        } else {
            activity.updateUIState(10);
        }

        if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "User is " + (isPremium ? "PREMIUM" : "NOT PREMIUM"));
        if (ZBillingActivityV3.LOG) Log.d("ZBillingActivityNew", "Initial inventory query finished; enabling main UI.");
    }
}
