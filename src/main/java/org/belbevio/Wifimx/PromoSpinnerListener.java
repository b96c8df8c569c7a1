/*
 * Spinner selection handler for the widget config screen. A non-premium user who picks a purchase
 * promo item is sent to the billing activity, and the config screen is finished. Any other pick
 * enables the label checkbox only for styles 0 and 3.
 */
package org.belbevio.Wifimx;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PromoSpinnerListener implements AdapterView.OnItemSelectedListener {

    final WifiWidgetConfigActivity activity;

    PromoSpinnerListener(WifiWidgetConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (!activity.mIsPremium && activity.mSpinnerStyle.isPurchasePromoItem(position)) {
            Context context = parent.getContext();

            Intent intent = new Intent(context, ZBillingActivityV3.class);
            activity.startActivity(intent);
            activity.finish();

        } else {
            // Premium users reach this branch even on a promo position, so that position's value
            // goes through the same style switch.
            int style = activity.mSpinnerStyle.getValueAt(position);

            // The label option only applies to styles 0 and 3
            switch (style) {
            case 0:
            case 3:
                activity.mCheckLabel.setEnabled(true);
                break;

            default:
                activity.mCheckLabel.setEnabled(false);
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

}
