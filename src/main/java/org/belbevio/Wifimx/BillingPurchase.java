/*
 * Parses the JSON once in the constructor: productId must be present, while a missing
 * purchaseState reads as 0 and a missing developerPayload as an empty string.
 */
package org.belbevio.Wifimx;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the purchase data (JSON) that the store signs.
 */
public class BillingPurchase {

    private final String mSku;
    private final int mPurchaseState;
    private final String mDeveloperPayload;

    public BillingPurchase(String json) throws BillingException {
        try {
            JSONObject o = new JSONObject(json);
            mSku = o.getString("productId");
            mPurchaseState = o.optInt("purchaseState");
            mDeveloperPayload = o.optString("developerPayload");
        } catch (JSONException e) {
            // A missing productId or unreadable JSON fails the whole purchase with code -1002.
            throw new BillingException(-1002, "Bad purchase data: " + json, e);
        }
    }

    public String getSku() {
        return mSku;
    }

    public int getPurchaseState() {
        return mPurchaseState;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }
}
