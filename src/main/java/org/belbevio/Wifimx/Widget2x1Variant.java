/*
 * Implements the WidgetVariant hooks for the 2x1 size: the layout, the style, the status text, the
 * toggle action name and the type number. getType returns 2, which is the number
 * WidgetVariant.forType maps back to this class. The showLabel and style fields it reads are
 * filled by loadFromPrefs. supportsSpeed and the no-op updateExtra are inherited unchanged.
 */
package org.belbevio.Wifimx;

import android.content.Context;
import android.widget.RemoteViews;

public class Widget2x1Variant extends WidgetVariant {

    @Override
    public int getLayoutId() {
        // This size has no two-in-one layouts, so twoInOne does not affect the layout.
        return showLabel ? R.layout.appwidget_2x1 : R.layout.appwidget_nolabel_2x1;
    }

    /**
     * Styles 0 and 3, and any value other than 1, 2, 4 or 5, return null; unlike 1x1, twoInOne
     * plays no part.
     */
    @Override
    public WidgetStyle getStyle() {
        WidgetStyle ret = null;

        switch (style) {
        case 1:
            ret = WidgetStyle.Holo_Dark_2x1;
            break;

        case 2:
            ret = WidgetStyle.Holo_Light_2x1;
            break;

        case 4:
            ret = WidgetStyle.Material_Dark_2x1;
            break;

        case 5:
            ret = WidgetStyle.Material_Light_2x1;
            break;
        }

        return ret;
    }

    @Override
    public void updateStatus(Context context, RemoteViews views, int wifiStatusId, int ssidFormatId,
            String ssidString) {
        // -1 clears the text. When connected with a known SSID, the SSID replaces the generic
        // connected string.
        if (wifiStatusId != -1) {
            // A null ssidString falls back to the generic connected string, and ssidFormatId is
            // never used by this size.
            if (wifiStatusId == R.string.widget_connected
                    && ssidString != null) {
                views.setTextViewText(R.id.wifi_status, ssidString);
            } else {
                views.setTextViewText(R.id.wifi_status, context.getString(wifiStatusId));
            }
        } else {
            views.setTextViewText(R.id.wifi_status, "");
        }
    }

    @Override
    public String getActionName() {
        return "org.belbevio.Wifimx.ON_OFF_ACTION_2x1";
    }

    @Override
    public int getType() {
        return 2;
    }

}
