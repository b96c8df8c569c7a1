/*
 * Base for the widget size variants. It holds per-widget display settings and persists them in the
 * private "WifiWidget" shared preferences, under keys suffixed with the widget id. forType builds
 * a subclass from a type number, loadFromPrefs fills the fields for a stored widget, and
 * saveToPrefs writes them back with a presence marker. Subclasses supply layout, style, action and
 * status drawing, and may replace the icon, speed and extra hooks.
 */
package org.belbevio.Wifimx;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

public abstract class WidgetVariant {

    /**
     * These defaults match the ones loadFromPrefs falls back to, so a missing key and a freshly
     * built variant give the same value.
     */
    public boolean showLabel = true;
    public int signal = 0;
    public boolean twoInOne = false;
    public int alpha = 255;
    public boolean showDescription = false;
    // 1: Holo dark, 2: Holo light, 3: blue icon, 4: Material dark, 5: Material light
    public int style = 0;

    public abstract int getLayoutId();

    public abstract WidgetStyle getStyle();

    public abstract String getActionName();

    public abstract int getType();

    public abstract void updateStatus(Context context, RemoteViews views, int wifiStatusId, int ssidFormatId, String ssidString);

    /**
     * Returns false and leaves every field unchanged unless WidgetPresent is set for this id; for
     * example, id 7 reads keys such as ShowLabel7 and Style7.
     */
    public boolean loadFromPrefs(Context context, int appWidgetId) {
        SharedPreferences prefs = context.getSharedPreferences("WifiWidget", Context.MODE_PRIVATE);
        if (prefs != null) {
            String key = String.valueOf(appWidgetId);

            // deletePrefs removes this flag, so after a delete the method returns false.
            if (prefs.getBoolean("WidgetPresent" + key, false)) {
                showLabel = prefs.getBoolean("ShowLabel" + key, true);
                signal = prefs.getInt("Signal" + key, 0);
                alpha = prefs.getInt("Alpha" + key, 255);
                showDescription = prefs.getBoolean("ShowDescription" + key, false);
                twoInOne = prefs.getBoolean("TwoInOne" + key, false);
                style = prefs.getInt("Style" + key, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * Writes all six settings plus WidgetPresent in one commit, which makes the widget loadable
     * afterwards.
     */
    public void saveToPrefs(Context context, int appWidgetId) {
        Log.i("WidgetPrefs", "Storing widget prefs for " + appWidgetId);

        SharedPreferences prefs = context.getSharedPreferences("WifiWidget", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                String key = String.valueOf(appWidgetId);

                editor.putBoolean("ShowLabel" + key, showLabel);
                editor.putInt("Signal" + key, signal);
                editor.putInt("Alpha" + key, alpha);
                editor.putBoolean("ShowDescription" + key, showDescription);
                editor.putBoolean("TwoInOne" + key, twoInOne);
                editor.putBoolean("WidgetPresent" + key, true);
                editor.putInt("Style" + key, style);
                editor.commit();
            }
        }
    }

    /**
     * Static, so it needs no variant instance; removes the same seven keys saveToPrefs writes.
     */
    public static void deletePrefs(Context context, int appWidgetId) {
        Log.i("WidgetPrefs", "Deleting widget prefs for " + appWidgetId);

        SharedPreferences prefs = context.getSharedPreferences("WifiWidget", Context.MODE_PRIVATE);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (editor != null) {
                String key = String.valueOf(appWidgetId);

                editor.remove("ShowLabel" + key);
                editor.remove("Signal" + key);
                editor.remove("Alpha" + key);
                editor.remove("ShowDescription" + key);
                editor.remove("TwoInOne" + key);
                editor.remove("WidgetPresent" + key);
                editor.remove("Style" + key);
                editor.commit();
            }
        }
    }

    public void updateIcon(Context context, RemoteViews views) {
    }

    /**
     * Widget1x1Variant overrides this to false.
     */
    public boolean supportsSpeed() {
        return true;
    }

    /**
     * A null state, or a speed of zero or less, shows "---"; the units label is set to Mbps in
     * every case.
     */
    public void updateSpeed(Context context, RemoteViews views, APState apState) {
        if (apState != null && apState.speed > 0) {
            views.setTextViewText(R.id.wifi_speed_value, String.valueOf(apState.speed));
        } else {
            views.setTextViewText(R.id.wifi_speed_value, "---");
        }
        views.setTextViewText(R.id.wifi_speed_units, "Mbps");
    }

    public void updateExtra(Context context, RemoteViews views, APState apState) {
    }

    /**
     * Types 1 to 4 map to the 1x1, 2x1, 3x1 and 4x1 variants; any other value returns null, so
     * callers must check the result.
     */
    public static WidgetVariant forType(final int type) {
        WidgetVariant ret = null;

        switch (type) {
        case 1:
            ret = new Widget1x1Variant();
            break;
        case 2:
            ret = new Widget2x1Variant();
            break;
        case 3:
            ret = new Widget3x1Variant();
            break;
        case 4:
            ret = new Widget4x1Variant();
            break;
        }

        return ret;
    }

    // DER-encoded public key (placeholder)
    public static final byte[] publicKey = { (byte) 0x00 };

}
