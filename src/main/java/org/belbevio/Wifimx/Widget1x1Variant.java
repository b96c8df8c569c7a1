/*
 * The 1x1 widget variant, reported as type 1. It picks one of four layouts from the two-in-one and
 * label flags, maps styles to 1x1 WidgetStyle values and shows no speed. Status updates are
 * ignored, and the icon changes only for style 3.
 */
package org.belbevio.Wifimx;

import android.content.Context;
import android.widget.RemoteViews;

public class Widget1x1Variant extends WidgetVariant {

    @Override
    public int getLayoutId() {
        // Example: twoInOne true with showLabel false gives appwidget_nolabel_1x1_2in1.
        if (twoInOne) {
            return showLabel ? R.layout.appwidget_1x1_2in1 : R.layout.appwidget_nolabel_1x1_2in1;

        } else {
            return showLabel ? R.layout.appwidget_1x1 : R.layout.appwidget_nolabel_1x1;
        }
    }

    @Override
    public WidgetStyle getStyle() {
        // Styles 0 and 3, or any unlisted value, leave this null, so callers get no WidgetStyle
        // for them.
        WidgetStyle ret = null;

        switch (style) {
        case 1:
            ret = twoInOne ? WidgetStyle.Holo_Dark_1x1_2in1 : WidgetStyle.Holo_Dark_1x1;
            break;

        case 2:
            ret = twoInOne ? WidgetStyle.Holo_Light_1x1_2in1 : WidgetStyle.Holo_Light_1x1;
            break;

        case 4:
            ret = twoInOne ? WidgetStyle.Material_Dark_1x1_2in1 : WidgetStyle.Material_Dark_1x1;
            break;

        case 5:
            ret = twoInOne ? WidgetStyle.Material_Light_1x1_2in1 : WidgetStyle.Material_Light_1x1;
            break;
        }

        return ret;
    }

    @Override
    public void updateStatus(Context context, RemoteViews views, int wifiStatusId, int ssidFormatId,
            String ssidString) {
    }

    @Override
    public String getActionName() {
        return "org.belbevio.Wifimx.ON_OFF_ACTION_1x1";
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public boolean supportsSpeed() {
        return false;
    }

    @Override
    public void updateIcon(Context context, RemoteViews views) {
        // Style 3 swaps in the blue icon selector; other styles keep the layout's own icon.
        if (style == 3) {
            views.setImageViewResource(R.id.wifi_icon, R.drawable.blue_wifi_icon_selector);
        }
    }
}
