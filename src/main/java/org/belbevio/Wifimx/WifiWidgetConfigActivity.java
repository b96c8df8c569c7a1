/*
 * onCreate marks the result cancelled and finds the provider bound to the widget id from the
 * intent, finishing at once if there is none. It then asks checkPremium for the premium flag and
 * wires the style spinner and the create button. createWidget copies the choices into a
 * WidgetVariant of the provider's size, saves it under the widget id, draws the widget through
 * that provider and only then returns RESULT_OK.
 */
package org.belbevio.Wifimx;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;

/**
 * Started by the home screen when a widget is added: the user picks its style, label and 2-in-1
 * look, then the widget is saved and drawn.
 */
public class WifiWidgetConfigActivity extends Activity {

    boolean mIsPremium;
    StyleSpinner mSpinnerStyle;
    CheckBox mCheckLabel;
    CheckBox mCheckTwoInOne;
    int mAppWidgetId;
    WifiWidgetProvider mProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // backing out leaves no widget
        setResult(RESULT_CANCELED);

        // With no id extra this is INVALID_APPWIDGET_ID, which forWidget rejects, so the screen
        // finishes cancelled.
        mAppWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        try {
            mProvider = WifiWidgetProvider.forWidget(this, mAppWidgetId);
        } catch (WidgetConfigException e) {
            Log.w("WifiWidgetConfig", e.getMessage());
            finish();
            return;
        }
        // checkPremium answers at once from saved settings, before the layout below exists.
        ZBillingActivityV3.checkPremium(this, new PremiumUpgradeListener(this));

        setContentView(R.layout.widget_config);
        mSpinnerStyle = findViewById(R.id.style);
        mCheckLabel = findViewById(R.id.show_label);
        mCheckTwoInOne = findViewById(R.id.two_in_one);
        mSpinnerStyle.setOnItemSelectedListener(new PromoSpinnerListener(this));
        findViewById(R.id.create).setOnClickListener(new CreateWidgetClickListener(this));
    }

    void createWidget() {
        WidgetVariant variant = WidgetVariant.forType(mProvider.type);
        // The spinner position is turned into a stored style value; WidgetTest expects position 1
        // to save style 3.
        variant.style = mSpinnerStyle.getValueAt(mSpinnerStyle.getSelectedItemPosition());
        variant.showLabel = mCheckLabel.isChecked();
        variant.twoInOne = mCheckTwoInOne.isChecked();
        variant.saveToPrefs(this, mAppWidgetId);
        mProvider.update(this, AppWidgetManager.getInstance(this), mAppWidgetId);

        // The result must carry the widget id for the home screen to keep the widget.
        setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId));
        finish();
    }
}
