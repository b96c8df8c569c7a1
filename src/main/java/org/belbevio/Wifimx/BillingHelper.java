/*
 * Each method calls StoreBillingService at once on the caller's thread and only defers the answer:
 * the result is built first, then posted to the main-thread Handler, so a listener never runs
 * inside the call that started it. Inventory and purchase answers both go through queryInventory,
 * which keeps only purchases whose data verifies with SHA1withRSA against the key given to the
 * constructor. Store failures arrive as BillingException and become the result handed to the
 * listener, and dispose cancels answers still waiting in the Handler.
 */
package org.belbevio.Wifimx;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import appstore.StoreBillingService;

/**
 * Asks the store's in-app billing service what the user owns, and buys. Answers reach the listeners
 * later on the main thread, and only purchases whose signature verifies against the app's public key
 * count.
 */
class BillingHelper {

    private final byte[] mPublicKey;
    /**
     * Every answer is posted here, which is what lets dispose find and drop those not yet
     * delivered.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    BillingHelper(byte[] publicKey) {
        mPublicKey = publicKey;
    }

    void startSetup(OnSetupFinishedListener listener) {
        // Any code but 0, such as 3, gives a failure result that keeps the same code.
        int response = StoreBillingService.isBillingSupported();
        BillingResult result = new BillingResult(response,
                response == 0 ? "Setup successful." : "Billing is not available.");
        mHandler.post(() -> listener.onSetupFinished(result));
    }

    void queryInventoryAsync(OnInventoryQueryListener listener) {
        try {
            BillingInventory inventory = queryInventory();
            mHandler.post(() -> listener.onInventoryQueried(new BillingResult(0, "Inventory refreshed."), inventory));
        } catch (BillingException e) {
            mHandler.post(() -> listener.onInventoryQueried(e.getResult(), null));
        }
    }

    void launchPurchaseFlow(String sku, String payload, OnPurchaseFinishedListener listener) {
        try {
            int response = StoreBillingService.buy(sku, payload);
            if (response != 0) {
                throw new BillingException(response, "Unable to buy " + sku);
            }
            // The purchase is read back from a freshly verified inventory, so a bought item whose
            // signature fails, or that the store does not list, is null here and reported as
            // -1003.
            BillingPurchase purchase = queryInventory().getPurchase(sku);
            if (purchase == null) {
                throw new BillingException(-1003, "Signature verification failed for " + sku);
            }
            mHandler.post(() -> listener.onPurchaseFinished(new BillingResult(0, "Success."), purchase));
        } catch (BillingException e) {
            mHandler.post(() -> listener.onPurchaseFinished(e.getResult(), null));
        }
    }

    /**
     * Drops the answers that have not reached their listeners yet.
     */
    void dispose() {
        mHandler.removeCallbacksAndMessages(null);
    }

    private BillingInventory queryInventory() throws BillingException {
        BillingInventory inventory = new BillingInventory();
        // Each entry holds the purchase data at 0 and its signature at 1; an entry that fails is
        // left out, so the inventory may be empty.
        for (String[] signed : StoreBillingService.getPurchases()) {
            if (verify(signed[0], signed[1])) {
                inventory.add(new BillingPurchase(signed[0]));
            } else {
                Log.w("BillingHelper", "Dropped a purchase whose signature does not verify.");
            }
        }
        return inventory;
    }

    private boolean verify(String data, String signature) {
        try {
            Signature check = Signature.getInstance("SHA1withRSA");
            check.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(mPublicKey)));
            // The signature covers the UTF-8 bytes of the data as received, so it is checked
            // before the JSON is parsed.
            check.update(data.getBytes(StandardCharsets.UTF_8));
            return check.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // a key, signature or encoding that cannot be read verifies nothing
            return false;
        }
    }
}
