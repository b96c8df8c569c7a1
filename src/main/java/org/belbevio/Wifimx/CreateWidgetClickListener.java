/*
 * View click handler that sends every click, whatever the view, to the config activity's
 * createWidget.
 */
package org.belbevio.Wifimx;

import android.view.View;

class CreateWidgetClickListener implements View.OnClickListener {

    final WifiWidgetConfigActivity activity;

    CreateWidgetClickListener(WifiWidgetConfigActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.createWidget();
    }
}
