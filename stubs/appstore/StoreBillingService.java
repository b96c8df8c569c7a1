package appstore;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app store's in-app billing service, which is not rebuilt here. It says billing
 * is supported, owns nothing and sells nothing: every purchase ends unpaid. Only a test's own call
 * may make billing unsupported or give the user an owned item.
 * Response codes: 0 OK, 1 not paid, 3 billing unavailable, 7 already owned.
 */
public final class StoreBillingService {

    private static int sBillingSupported = 0;
    // sku -> { purchase data (JSON), signature }
    private static final Map<String, String[]> sOwned = new LinkedHashMap<>();

    public static int isBillingSupported() {
        return sBillingSupported;
    }

    public static Collection<String[]> getPurchases() {
        return sOwned.values();
    }

    public static int buy(String sku, String payload) {
        return sOwned.containsKey(sku) ? 7 : 1;
    }

    // For tests only.
    public static void setBillingSupported(int response) {
        sBillingSupported = response;
    }

    public static void addOwned(String sku, String data, String signature) {
        sOwned.put(sku, new String[] { data, signature });
    }

    public static void reset() {
        sBillingSupported = 0;
        sOwned.clear();
    }
}
