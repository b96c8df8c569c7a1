/*
 * onCreate builds the layout, points Buy at a purchase of sku "prem" with this install's payload,
 * and starts a BillingHelper whose answers reach the handler classes, which move the screen
 * through updateUIState. updateUIState both redraws the screen and stores the IsPremium flag that
 * checkPremium reads without starting this screen. onDestroy disposes the helper so pending
 * answers are dropped.
 */
package org.belbevio.Wifimx;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.belbevio.Wifimx.util.CompatUtil;

import java.util.UUID;

/**
 * The premium screen: asks the store whether premium was bought, shows the answer, and sells it.
 */
public class ZBillingActivityV3 extends Activity {

    static boolean LOG = false;

    BillingHelper mHelper;
    final InventoryQueryHandler mGotInventoryListener = new InventoryQueryHandler(this);
    TextView mStatus;
    Button mBuy;
    /**
     * Tests read this: 1 billing unavailable, 10 not premium, 12 a failed purchase, 13 just
     * bought, 20 and 21 owned purchases found in the inventory.
     */
    int mUIState;

    /**
     * Tells the listener whether this screen last found premium (states 13, 20 and 21).
     */
    static void checkPremium(Context context, PremiumResultListener listener) {
        // A flag that was never written reads as not premium.
        if (prefs(context).getBoolean("IsPremium", false)) {
            listener.good();
        } else {
            listener.bad();
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("Premium", MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.billing);
        mStatus = findViewById(R.id.billing_status);
        mBuy = findViewById(R.id.buy);
        // mHelper is read at click time, so it is set below before any click.
        mBuy.setOnClickListener(v -> mHelper.launchPurchaseFlow("prem", payload(), new PurchaseFinishedHandler(this)));

        mHelper = new BillingHelper(WidgetVariant.publicKey);
        mHelper.startSetup(new SetupFinishedHandler(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHelper != null) {
            mHelper.dispose();
        }
        mHelper = null;
    }

    void complain(String message) {
        Log.e("ZBillingActivityNew", message);
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    void updateUIState(int state) {
        mUIState = state;
        // Any state not named here, 21 included, shows the state 20 text.
        int text = state == 1 ? R.string.billing_state_1 : state == 2 ? R.string.billing_state_2
                : state == 10 ? R.string.billing_state_10 : state == 12 ? R.string.billing_state_12
                : state == 13 ? R.string.billing_state_13 : R.string.billing_state_20;
        mStatus.setText(text);
        // Buying is offered only when not premium (10) or after a failed purchase (12).
        mBuy.setEnabled(state == 10 || state == 12);

        // what the config screen's premium check reads
        if (state == 10 || state >= 13) {
            // State 10 stores false and 13 or higher stores true; states 1, 2 and 12 leave the
            // stored flag as it was.
            CompatUtil.factory().sharedPrefs_apply(prefs(this).edit().putBoolean("IsPremium", state != 10));
        }
    }

    /**
     * The payload sent with this install's purchases, made once and kept.
     */
    String payload() {
        String payload = prefs(this).getString("Payload", null);
        if (payload == null) {
            payload = UUID.randomUUID().toString();
            // apply updates the in-memory preferences at once, so a second call in this process
            // gets the same payload.
            CompatUtil.factory().sharedPrefs_apply(prefs(this).edit().putString("Payload", payload));
        }
        return payload;
    }

    boolean verifyDeveloperPayload(BillingPurchase purchase) {
        return payload().equals(purchase.getDeveloperPayload());
    }

    /**
     * The id is not checked, so every id gets this dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // dialog 1: billing is not available
        return new AlertDialog.Builder(this).setMessage(R.string.billing_state_1)
                .setPositiveButton(R.string.billing_help, new BillingHelpClickListener(this)).create();
    }

    void startWebActivity(int urlId) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(urlId))));
    }
}
