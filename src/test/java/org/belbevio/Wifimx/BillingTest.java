/*
 * Robolectric tests of the premium screen. Some run it through setup and Buy clicks against
 * StoreBillingService, which setBillingSupported and addOwned prepare and which is cleared after
 * each test. Others call its handlers directly with inventories built here. Clicks only post
 * answers to the main Handler, so each is followed by idling the main looper before the UI state
 * is checked.
 */
package org.belbevio.Wifimx;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import appstore.StoreBillingService;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private static final BillingResult OK = new BillingResult(0, "ok");
    /**
     * JUnit makes a new instance per test, so each test gets its own unstarted screen.
     */
    private final ActivityController<ZBillingActivityV3> controller = Robolectric.buildActivity(ZBillingActivityV3.class);

    @After
    public void resetStore() {
        StoreBillingService.reset();
    }

    /**
     * The payload is pasted into the JSON as is, so it must not contain quotes.
     */
    private static BillingPurchase purchase(int state, String payload) throws BillingException {
        return new BillingPurchase("{\"productId\":\"prem\",\"purchaseState\":" + state + ",\"developerPayload\":\"" + payload + "\"}");
    }

    private static BillingInventory inventory(BillingPurchase purchase) {
        BillingInventory inventory = new BillingInventory();
        inventory.add(purchase);
        return inventory;
    }

    @Test
    public void screenShowsNotPremiumAndAPurchaseEndsUnpaid() {
        ZBillingActivityV3 screen = controller.setup().get();
        // The state is already 10 here, so setup has delivered the posted answers.
        assertEquals(10, screen.mUIState);
        assertEquals(screen.getString(R.string.billing_state_10), screen.mStatus.getText().toString());
        assertTrue(screen.mBuy.isEnabled());

        // The purchase ends unpaid: state 12 and an error toast.
        screen.mBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, screen.mUIState);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error purchasing"));
    }

    @Test
    public void unavailableBillingComplainsAndTheDialogOpensHelp() {
        // A nonzero support code fails setup: state 1, Buy disabled, a toast, and dialog 1 whose
        // help button opens the help URL.
        StoreBillingService.setBillingSupported(3);
        ZBillingActivityV3 screen = controller.setup().get();
        assertEquals(1, screen.mUIState);
        assertFalse(screen.mBuy.isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Problem setting up"));

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(screen.getString(R.string.billing_help_url), web.getDataString());
    }

    @Test
    public void ownedItemWithoutAValidSignatureIsDropped() {
        // This signature string does not verify against the app key, so the owned item is dropped
        // and the screen still shows 10.
        StoreBillingService.addOwned("prem", "{\"productId\":\"prem\",\"purchaseState\":0}", "c2lnbmVk");
        ZBillingActivityV3 screen = controller.setup().get();
        assertEquals(10, screen.mUIState);
        // buying it again answers 7, already owned
        screen.mBuy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, screen.mUIState);
    }

    @Test
    public void inventoryCountsOnlyPremiumStatesWithThisInstallsPayload() throws Exception {
        ZBillingActivityV3 screen = controller.setup().get();
        // Pairs of purchaseState and expected UI state: 0 gives 20, 2 gives 21 and 1 falls back to
        // 10.
        int[][] stateToUi = { { 0, 20 }, { 2, 21 }, { 1, 10 } };
        for (int[] c : stateToUi) {
            screen.mGotInventoryListener.onInventoryQueried(OK, inventory(purchase(c[0], screen.payload())));
            assertEquals(c[1], screen.mUIState);
        }
        // A purchase in state 0 carrying another install's payload also counts as not premium.
        screen.mGotInventoryListener.onInventoryQueried(OK, inventory(purchase(0, "other")));
        assertEquals(10, screen.mUIState);
    }

    @Test
    public void purchaseOutcomes() throws Exception {
        ZBillingActivityV3 screen = controller.setup().get();
        PurchaseFinishedHandler handler = new PurchaseFinishedHandler(screen);
        // A successful purchase whose payload does not match ends as a failure (12); the matching
        // one gives 13.
        handler.onPurchaseFinished(OK, purchase(0, "other"));
        assertEquals(12, screen.mUIState);
        handler.onPurchaseFinished(OK, purchase(0, screen.payload()));
        assertEquals(13, screen.mUIState);
    }

    @Test
    public void disposedHelperStopsTheHandlers() throws Exception {
        ZBillingActivityV3 screen = controller.setup().get();
        // Destroying disposes the helper, after which handler calls must leave the state at 10.
        controller.destroy();
        new PurchaseFinishedHandler(screen).onPurchaseFinished(new BillingResult(7, "owned"), null);
        screen.mGotInventoryListener.onInventoryQueried(OK, inventory(purchase(0, screen.payload())));
        assertEquals(10, screen.mUIState);
    }
}
