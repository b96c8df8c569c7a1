/*
 * Implements the WidgetVariant hooks for the 3x1 size: the layout, the style, the status text, the
 * speed fill, the action name and the type number. The type is 3, which WidgetVariant.forType maps
 * back to this class. showLabel picks the layout and style picks the WidgetStyle, while twoInOne
 * is ignored. Speed is drawn through the inherited updateSpeed, gated by a dimension resource.
 */
package org.belbevio.Wifimx;

import android.content.Context;
import android.widget.RemoteViews;

public class Widget3x1Variant extends WidgetVariant {

    @Override
    public int getLayoutId() {
        return showLabel ? R.layout.appwidget_3x1 : R.layout.appwidget_nolabel_3x1;
    }

    @Override
    public WidgetStyle getStyle() {
        // Returns null for style 0, style 3 and any value other than 1, 2, 4 or 5.
        WidgetStyle ret = null;

        switch (style) {
        case 1:
            ret = WidgetStyle.Holo_Dark_3x1;
            break;

        case 2:
            ret = WidgetStyle.Holo_Light_3x1;
            break;

        case 4:
            ret = WidgetStyle.Material_Dark_3x1;
            break;

        case 5:
            ret = WidgetStyle.Material_Light_3x1;
            break;
        }

        return ret;
    }

    @Override
    public void updateStatus(Context context, RemoteViews views, int wifiStatusId, int ssidFormatId,
            String ssidString) {
        // The SSID format string wins over the plain status; -1 in both clears the text.
        if (ssidFormatId != -1 && ssidString != null) {
            // Example: with ssidFormatId set and ssidString "Home", the format string receives
            // "Home" as its only argument, and wifiStatusId is then ignored.
            views.setTextViewText(R.id.wifi_status, context.getString(ssidFormatId, ssidString));

        } else if (wifiStatusId != -1) {
            views.setTextViewText(R.id.wifi_status, context.getString(wifiStatusId));

        } else {
            views.setTextViewText(R.id.wifi_status, "");
        }
    }

    @Override
    public void updateExtra(Context context, RemoteViews views, APState apState) {
        // Speed is filled in only when the widget_3x1_speed dimension is non-zero; a value of 0
        // skips it.
        if (context.getResources().getDimensionPixelSize(R.dimen.widget_3x1_speed) != 0) {
            updateSpeed(context, views, apState);
        }
    }

    @Override
    public String getActionName() {
        return "org.belbevio.Wifimx.ON_OFF_ACTION_3x1";
    }

    @Override
    public int getType() {
        return 3;
    }

}
