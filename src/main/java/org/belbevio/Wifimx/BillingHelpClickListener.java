/*
 * Dialog button handler that ignores which button was pressed and passes the billing help URL
 * string resource id to the activity's startWebActivity.
 */
package org.belbevio.Wifimx;

import android.content.DialogInterface;

class BillingHelpClickListener implements DialogInterface.OnClickListener {

    final ZBillingActivityV3 activity;
    
    BillingHelpClickListener(ZBillingActivityV3 activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startWebActivity(R.string.billing_help_url);
    }
}
