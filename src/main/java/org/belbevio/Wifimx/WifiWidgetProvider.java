/*
 * Each nested subclass fixes a size type, and every method works from that type through
 * WidgetVariant. onReceive handles three cases: this size's tap action flips Wi-Fi, Wi-Fi state
 * and network changes trigger a redraw, and anything else goes to the base class, which dispatches
 * updates and deletions to onUpdate and onDeleted. update loads the widget's saved variant,
 * applies its WidgetStyle, derives the status from WifiManager and sets a click intent that sends
 * the tap action back to this class. forWidget builds a separate instance for the config screen.
 */
package org.belbevio.Wifimx;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.RemoteViews;

/**
 * The widgets of one size (a subclass each): draws each from its saved settings and the Wi-Fi
 * state, toggles Wi-Fi when one is tapped, and forgets the settings of a removed one.
 */
public abstract class WifiWidgetProvider extends AppWidgetProvider {

    private static final int[] TEXTS = { R.id.wifi_label, R.id.wifi_status, R.id.wifi_speed_value,
            R.id.wifi_speed_units };
    // by WifiManager.WIFI_STATE_DISABLING, _DISABLED, _ENABLING and _ENABLED
    private static final int[] STATUS = { R.string.widget_turning_off, R.string.widget_off,
            R.string.widget_turning_on, R.string.widget_disconnected };

    // the size, as WidgetVariant.getType
    final int type;

    WifiWidgetProvider(int type) {
        this.type = type;
    }

    /**
     * The provider of a widget that the home screen has bound.
     */
    static WifiWidgetProvider forWidget(Context context, int appWidgetId) throws WidgetConfigException {
        // Null for an id the home screen has not bound, including INVALID_APPWIDGET_ID.
        AppWidgetProviderInfo info = AppWidgetManager.getInstance(context).getAppWidgetInfo(appWidgetId);
        if (info == null) {
            throw new WidgetConfigException("No widget with id " + appWidgetId);
        }
        try {
            // The class named by the binding is built through its public no-argument constructor,
            // which each nested subclass has.
            return (WifiWidgetProvider) Class.forName(info.provider.getClassName()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new WidgetConfigException(e.toString());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (WidgetVariant.forType(type).getActionName().equals(action)) {
            WifiManager wifi = wifiManager(context);
            // All widgets of this size are redrawn right after the request, from whatever state
            // WifiManager then reports.
            wifi.setWifiEnabled(!wifi.isWifiEnabled());
            updateAll(context);
        } else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(action)
                || WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
            updateAll(context);
        } else {
            super.onReceive(context, intent);
        }
    }

    private void updateAll(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Only ids bound to this subclass are redrawn, so each size relies on receiving the
        // broadcast itself.
        onUpdate(context, manager, manager.getAppWidgetIds(new ComponentName(context, getClass())));
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            update(context, manager, appWidgetId);
        }
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            // Drops each removed widget's saved settings; WidgetTest checks that nothing remains
            // afterwards.
            WidgetVariant.deletePrefs(context, appWidgetId);
        }
    }

    void update(Context context, AppWidgetManager manager, int appWidgetId) {
        WidgetVariant variant = WidgetVariant.forType(type);
        variant.loadFromPrefs(context, appWidgetId);
        RemoteViews views = new RemoteViews(context.getPackageName(), variant.getLayoutId());

        WidgetStyle style = variant.getStyle();
        // Null for styles without a premium look, which keep the layout's own background and text
        // colours.
        if (style != null) {
            views.setInt(R.id.widget, "setBackgroundResource", style.background);
            for (int text : TEXTS) {
                views.setTextColor(text, style.textColor);
            }
        }
        variant.updateIcon(context, views);

        WifiManager wifi = wifiManager(context);
        int state = wifi.getWifiState();
        WifiInfo info = wifi.getConnectionInfo();
        // An access point counts only when Wi-Fi is enabled and the connection info has a network
        // id other than -1.
        APState ap = state == WifiManager.WIFI_STATE_ENABLED && info != null && info.getNetworkId() != -1
                ? new APState(info) : null;
        String ssid = ap != null ? ap.ssid : null;
        // Otherwise the Wi-Fi state indexes STATUS: enabled but not connected (3) gives
        // widget_disconnected, disabled (1) gives widget_off, and the unknown state 4 falls past
        // the array to -1, for which no content description is set below.
        int status = ap != null ? R.string.widget_connected : state < STATUS.length ? STATUS[state] : -1;

        // the icons are selectors: enabled shows Wi-Fi on, disabled shows it off
        views.setBoolean(R.id.wifi_icon, "setEnabled", state == WifiManager.WIFI_STATE_ENABLED);
        variant.updateStatus(context, views, status, R.string.widget_connected_to, ssid);
        if (variant.supportsSpeed()) {
            // Only sizes that show speed get it; with ap null the speed reads "---" in WidgetTest.
            variant.updateExtra(context, views, ap);
        }

        // The description helper is picked by platform level, with API 15 and above getting its
        // own subclass.
        ContentDescriptionUpdater description =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                        ? new ContentDescriptionUpdaterApi15() : new ContentDescriptionUpdater();
        // Connected widgets are described as "Connected to" plus the SSID, others by their status
        // text.
        if (ssid != null) {
            description.setDescriptionText(views, R.id.wifi_icon, context.getString(R.string.widget_connected_to, ssid));
        } else if (status != -1) {
            description.setDescriptionFromResource(views, R.id.wifi_icon, context, status);
        }

        // The explicit class sends a tap only to this subclass, whose onReceive matches the same
        // action name.
        Intent toggle = new Intent(variant.getActionName()).setClass(context, getClass());
        // Request code 0 and one intent per class make all widgets of a size share one
        // PendingIntent, which is enough because a tap toggles Wi-Fi whichever widget it came
        // from.
        views.setOnClickPendingIntent(R.id.widget,
                PendingIntent.getBroadcast(context, 0, toggle, PendingIntent.FLAG_IMMUTABLE));
        manager.updateAppWidget(appWidgetId, views);
    }

    public static class Widget1x1 extends WifiWidgetProvider {
        public Widget1x1() {
            super(1);
        }
    }

    public static class Widget2x1 extends WifiWidgetProvider {
        public Widget2x1() {
            super(2);
        }
    }

    public static class Widget3x1 extends WifiWidgetProvider {
        public Widget3x1() {
            super(3);
        }
    }

    public static class Widget4x1 extends WifiWidgetProvider {
        public Widget4x1() {
            super(4);
        }
    }

    private static WifiManager wifiManager(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
