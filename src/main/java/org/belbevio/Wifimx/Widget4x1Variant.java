/*
 * Implements the WidgetVariant hooks for the 4x1 size: the layout, the style, the status text, the
 * speed fill, the action name and the type number. The type is 4, which WidgetVariant.forType maps
 * back to this class. It matches the 3x1 variant except for its resources, action name and type,
 * and a speed update that has no dimension check.
 */
package org.belbevio.Wifimx;

import android.content.Context;
import android.widget.RemoteViews;

public class Widget4x1Variant extends WidgetVariant {

    @Override
    public int getLayoutId() {
        return showLabel ? R.layout.appwidget_4x1 : R.layout.appwidget_nolabel_4x1;
    }

    @Override
    public WidgetStyle getStyle() {
        // Null for style 0, style 3 and any value other than 1, 2, 4 or 5.
        WidgetStyle ret = null;

        switch (style) {
        case 1:
            ret = WidgetStyle.Holo_Dark_4x1;
            break;

        case 2:
            ret = WidgetStyle.Holo_Light_4x1;
            break;

        case 4:
            ret = WidgetStyle.Material_Dark_4x1;
            break;

        case 5:
            ret = WidgetStyle.Material_Light_4x1;
            break;
        }

        return ret;
    }

    @Override
    public void updateStatus(Context context, RemoteViews views, int wifiStatusId, int ssidFormatId,
            String ssidString) {
        // Same order as 3x1: the SSID format string first, then the plain status, otherwise empty.
        if (ssidFormatId != -1 && ssidString != null) {
            // A null ssidString falls through to wifiStatusId even when ssidFormatId is set, so a
            // missing SSID shows the plain status.
            views.setTextViewText(R.id.wifi_status, context.getString(ssidFormatId, ssidString));

        } else if (wifiStatusId != -1) {
            views.setTextViewText(R.id.wifi_status, context.getString(wifiStatusId));

        } else {
            views.setTextViewText(R.id.wifi_status, "");
        }
    }

    @Override
    public void updateExtra(Context context, RemoteViews views, APState apState) {
        // Always updates speed, unlike 3x1, which checks a dimension first.
        updateSpeed(context, views, apState);
    }

    @Override
    public String getActionName() {
        return "org.belbevio.Wifimx.ON_OFF_ACTION_4x1";
    }

    @Override
    public int getType() {
        return 4;
    }

}
