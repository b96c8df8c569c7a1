/*
 * Robolectric tests of the config screen and the four providers through ShadowAppWidgetManager,
 * which renders each widget's RemoteViews into views the tests read back. configure binds widget
 * id 9 to a provider class before launching the screen, because forWidget needs a bound id, and
 * createWidget on the shadow runs the provider's update for a new id. Wi-Fi is driven through the
 * WifiManager shadow, and redraws come through real broadcasts followed by idling the main looper.
 */
package org.belbevio.Wifimx;

import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
    private final WifiManager wifi = app.getSystemService(WifiManager.class);

    // opens the config screen for a new widget, as the home screen does
    private WifiWidgetConfigActivity configure(Class<?> provider) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, provider);
        widgets.addBoundWidget(9, info);
        return Robolectric.buildActivity(WifiWidgetConfigActivity.class,
                new Intent().putExtra(EXTRA_APPWIDGET_ID, 9)).setup().get();
    }

    private static void pick(WifiWidgetConfigActivity activity, int position) {
        activity.mSpinnerStyle.setSelection(position);
        // The listener is called directly so the selection takes effect before pick returns.
        activity.mSpinnerStyle.getOnItemSelectedListener().onItemSelected(activity.mSpinnerStyle, null, position, 0);
    }

    private TextView view(int widgetId, int viewId) {
        // getViewFor gives the views last drawn for the id, so this reads what the provider set.
        return widgets.getViewFor(widgetId).findViewById(viewId);
    }

    private String text(int widgetId, int viewId) {
        return view(widgetId, viewId).getText().toString();
    }

    @Test
    public void createWidgetSavesAndDrawsIt() {
        WifiWidgetConfigActivity activity = configure(WifiWidgetProvider.Widget1x1.class);
        pick(activity, 1);
        activity.mCheckLabel.setChecked(false);
        activity.mCheckTwoInOne.setChecked(true);
        // Clicking create runs createWidget, which saves and draws widget 9 and finishes with
        // RESULT_OK.
        activity.findViewById(R.id.create).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(9, shadowOf(activity).getResultIntent().getIntExtra(EXTRA_APPWIDGET_ID, 0));
        WidgetVariant saved = WidgetVariant.forType(1);
        assertTrue(saved.loadFromPrefs(app, 9));
        // Spinner position 1 was saved as style value 3.
        assertEquals(3, saved.style);
        assertFalse(saved.showLabel);
        assertTrue(saved.twoInOne);
        // Without the label, the drawn layout has no label view at all.
        assertNull(view(9, R.id.wifi_label));
        ImageView icon = widgets.getViewFor(9).findViewById(R.id.wifi_icon);
        assertEquals(R.drawable.blue_wifi_icon_selector, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void noWidgetIdCancels() {
        // With no widget id extra, the screen must finish with RESULT_CANCELED.
        WifiWidgetConfigActivity activity = Robolectric.buildActivity(WifiWidgetConfigActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void premiumStyleSendsFreeUserToThePremiumScreen() {
        WifiWidgetConfigActivity activity = configure(WifiWidgetProvider.Widget2x1.class);
        // Position 2 is a premium style, so a free user is sent to the premium screen and this one
        // finishes.
        pick(activity, 2);
        assertEquals(ZBillingActivityV3.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void premiumUserPicksAnyStyleAndTheLabelFollowsFreeStyles() {
        // State 20 stores IsPremium true, which the config screen then reads as premium.
        Robolectric.buildActivity(ZBillingActivityV3.class).setup().get().updateUIState(20);
        WifiWidgetConfigActivity activity = configure(WifiWidgetProvider.Widget2x1.class);
        pick(activity, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Position 3 disables the label choice and position 1 enables it again.
        assertFalse(activity.mCheckLabel.isEnabled());
        pick(activity, 1);
        assertTrue(activity.mCheckLabel.isEnabled());
    }

    @Test
    public void eachSizeShowsTheWifiState() {
        // Connected to "Cafe" with network id 1 at 72 Mbps, so every provider sees an access
        // point.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setLinkSpeed(72);
        shadowOf(wifi).setConnectionInfo(info);
        WidgetVariant light = WidgetVariant.forType(2);
        light.style = 2;
        // Saved under id 2, the id the second widget below is expected to get, so only the 2x1
        // widget uses style 2.
        light.saveToPrefs(app, 2);
        int small = widgets.createWidget(WifiWidgetProvider.Widget1x1.class, R.layout.appwidget_1x1);
        int wide = widgets.createWidget(WifiWidgetProvider.Widget2x1.class, R.layout.appwidget_2x1);
        int large = widgets.createWidget(WifiWidgetProvider.Widget4x1.class, R.layout.appwidget_4x1);

        View icon = widgets.getViewFor(small).findViewById(R.id.wifi_icon);
        assertTrue(icon.isEnabled());
        assertEquals("Connected to Cafe", icon.getContentDescription());
        // The 2x1 size shows the SSID alone, while the 4x1 size shows the full "Connected to" text
        // and the speed.
        assertEquals("Cafe", text(wide, R.id.wifi_status));
        assertEquals(0xff212121, view(wide, R.id.wifi_status).getCurrentTextColor());
        assertEquals("Connected to Cafe", text(large, R.id.wifi_status));
        assertEquals("72", text(large, R.id.wifi_speed_value));

        // Wi-Fi goes off: every widget redraws
        shadowOf(wifi).setWifiState(WifiManager.WIFI_STATE_DISABLED);
        // The broadcast reaches every provider, and each redraws only the widgets of its own size.
        app.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(widgets.getViewFor(small).findViewById(R.id.wifi_icon).isEnabled());
        assertEquals("Off", text(wide, R.id.wifi_status));
        // With no access point the speed reads "---" while the units stay.
        assertEquals("---", text(large, R.id.wifi_speed_value));
        assertEquals("Mbps", text(large, R.id.wifi_speed_units));
    }

    @Test
    public void tapTogglesWifi() {
        int id = widgets.createWidget(WifiWidgetProvider.Widget3x1.class, R.layout.appwidget_3x1);
        // The click fires the toggle PendingIntent and idling delivers it, so Wi-Fi, on at first,
        // turns off and the status reads Off.
        widgets.getViewFor(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(wifi.isWifiEnabled());
        assertEquals("Off", text(id, R.id.wifi_status));
        widgets.getViewFor(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wifi.isWifiEnabled());
    }

    @Test
    public void removedWidgetLeavesNoSettings() {
        WidgetVariant.forType(4).saveToPrefs(app, 5);
        // A delete broadcast goes through the base class to onDeleted for widget 5.
        new WifiWidgetProvider.Widget4x1().onReceive(app,
                new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(EXTRA_APPWIDGET_ID, 5));
        // Nothing may be left in the WifiWidget preferences file.
        assertTrue(app.getSharedPreferences("WifiWidget", 0).getAll().isEmpty());
    }
}
