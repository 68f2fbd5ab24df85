/*
 * Covers buying, owning, acknowledging and consuming the ad removal. Purchases are handed to the
 * app directly, either through shop.handlePurchase or through the object that updates() returns.
 * The test then checks the stored token, goods.isStored, the buy text, the ads switch and the
 * banner. The JSON strings below share a product id and a token and differ only in purchase state
 * and acknowledgement. Each test starts the app and clears the log first, so log() shows only what
 * that test caused under the tag QQ. Every request that reaches the client here reports Service
 * disconnected.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.billing.impl.SkuDetailsListener;
import app.billing.impl.UniqueIdStore;
import app.calculator.core.storage.PreferenceStore;
import b.a.a.a.d;
import b.a.a.a.g;
import b.a.a.a.j;
import b.a.a.a.k;
import b.a.a.a.l;
import b.a.a.a.x;

/** Jobs 14-16: buying, owning and consuming the ad removal, with purchases handed in by the test. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /**
     * The string is left without a closing brace, so each constant below can append its own fields
     * and close it.
     */
    static final String AD_REMOVAL = "{\"productId\":\"calculator_ad_removal\",\"purchaseToken\":\"tok\"";
    static final String OWNED = AD_REMOVAL + ",\"purchaseState\":0,\"acknowledged\":true}";
    static final String UNACKNOWLEDGED = AD_REMOVAL + ",\"purchaseState\":0,\"acknowledged\":false}";
    /**
     * PENDING differs in purchaseState and has no acknowledged field.
     */
    static final String PENDING = AD_REMOVAL + ",\"purchaseState\":4}";

    MainActivity activity;

    @Before
    public void start() throws Exception {
        activity = AppDriver.start().get();
        // Clearing removes the startup lines, including the setup result, so each test's log
        // checks start empty.
        ShadowLog.clear();
    }

    /** The purchases-updated listener the app gave the billing client. */
    k updates() {
        return ((d) activity.shop.billingHelper.billingClient).d_3.b_4.a;
    }

    static g result(int code) {
        g.a_2 builder = g.a();
        builder.a = code;
        return builder.a();
    }

    static List<j> purchase(String json) throws Exception {
        return Collections.singletonList(new j(json, ""));
    }

    static List<String> log() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QQ")) {
            lines.add(item.msg);
        }
        return lines;
    }

    boolean owned() {
        // Ownership is read back from what the app stored, not from the UI.
        return activity.goods.isStored();
    }

    TextView buy() {
        return activity.binding.bottomSheetLayout.buyApText;
    }

    SwitchCompat switchAds() {
        return activity.binding.bottomSheetLayout.switchAds;
    }

    @Test
    public void buyWithoutStoreIsLoggedAndBuysNothing() {
        // With no connection, the buy click only logs that the client is not ready. Nothing opens,
        // and the item stays unowned.
        buy().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("SkuDetailsListener: The Billing client is not ready. Try later."), log());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(owned());
        assertEquals(View.VISIBLE, buy().getVisibility());
    }

    @Test
    public void adRemovalDetailsGoOnToPurchaseFlowWhichFailsWithoutStore() throws Exception {
        // Matching details for calculator_ad_removal go on to the purchase flow. Its failure comes
        // back through the purchase-update path as Service disconnected.
        new SkuDetailsListener(activity.shop.billingHelper, "calculator_ad_removal", activity.shop)
                .a(x.k, List.of(new l("{\"productId\":\"calculator_ad_removal\",\"type\":\"inapp\"}")));
        assertEquals(List.of("PurchaseUpdateListener: On purchase updated result: Service disconnected"), log());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(owned());
    }

    @Test
    public void otherDetailsOrFailedQueryStartNoPurchaseFlow() throws Exception {
        SkuDetailsListener details =
                new SkuDetailsListener(activity.shop.billingHelper, "calculator_ad_removal", activity.shop);
        // Details for another product start nothing and log nothing, and a failed query logs only
        // its result.
        details.a(x.k, List.of(new l("{\"productId\":\"other\",\"type\":\"inapp\"}")));
        details.a(x.m, null);
        assertEquals(List.of("SkuDetailsListener: Service timeout"), log());
    }

    @Test
    public void ownedPurchaseIsStoredAndUnlocksAdsSwitch() throws Exception {
        // handlePurchase with an acknowledged purchase stores the token "tok" and unlocks the
        // switch, but leaves the switch checked and the banner visible.
        activity.shop.handlePurchase(new j(OWNED, ""));
        assertEquals("tok", PreferenceStore.prefs.getString("token", null));
        assertTrue(owned());
        assertEquals(View.GONE, buy().getVisibility());
        assertTrue(switchAds().isEnabled());
        assertTrue(switchAds().isChecked());
        assertEquals(View.VISIBLE, activity.binding.adView.getVisibility());
    }

    @Test
    public void unacknowledgedPurchaseIsAcknowledgedThenAdsTurnedOff() throws Exception {
        // Through updates(), an unacknowledged purchase is acknowledged first. The acknowledgement
        // fails with Service disconnected, yet the purchase is stored and ads are switched off,
        // unlike the handlePurchase path above.
        updates().a(x.k, purchase(UNACKNOWLEDGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log().contains("PurchaseRecord: Acknowledgement result: Service disconnected"));
        assertEquals("tok", PreferenceStore.prefs.getString("token", null));
        assertTrue(owned());
        assertEquals(View.GONE, buy().getVisibility());
        assertTrue(switchAds().isEnabled());
        assertFalse(switchAds().isChecked());
        assertEquals(View.GONE, activity.binding.adView.getVisibility());
    }

    @Test
    public void acknowledgedPurchaseIsNotAcknowledgedAgain() throws Exception {
        updates().a(x.k, purchase(OWNED));
        // An already acknowledged purchase skips acknowledgement entirely, so no log line mentions
        // it.
        assertFalse(String.join("\n", log()).contains("Acknowledgement"));
        assertTrue(owned());
    }

    @Test
    public void pendingPurchaseShowsPendingAndBuyStopsResponding() throws Exception {
        activity.shop.handlePurchase(new j(PENDING, ""));
        // A pending purchase replaces the buy text with the pending message and stops the text
        // responding: a click afterwards logs nothing.
        assertEquals(activity.getString(R.string.pending_purchase_message),
                buy().getText().toString());
        buy().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), log());
        assertFalse(owned());
        assertFalse(switchAds().isEnabled());
    }

    @Test
    public void itemNotOwnedBringsAdsBack() throws Exception {
        activity.shop.handlePurchase(new j(OWNED, ""));
        switchAds().performClick();
        // result(8) with a null list undoes the ownership that handlePurchase set up, even after
        // ads were switched off.
        updates().a(result(8), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(owned());
        assertEquals(View.VISIBLE, buy().getVisibility());
        assertTrue(switchAds().isChecked());
        assertFalse(switchAds().isEnabled());
        assertEquals(View.VISIBLE, activity.binding.adView.getVisibility());
    }

    @Test
    public void otherResultsAndPendingUpdatesChangeNothing() throws Exception {
        // None of these calls stores anything: another result code with an owned purchase, another
        // code with no list, x.k with a null list, and x.k with a pending purchase.
        updates().a(result(1), purchase(OWNED));
        updates().a(result(7), null);
        updates().a(x.k, null);
        updates().a(x.k, purchase(PENDING));
        assertFalse(owned());
        assertNull(PreferenceStore.prefs.getString("token", null));
        assertEquals(View.VISIBLE, buy().getVisibility());
        // The buy text is also unchanged, so a pending purchase through updates() does not show
        // the pending message the way handlePurchase does.
        assertEquals(activity.getString(R.string.buy_ad_removal),
                buy().getText().toString());
    }

    @Test
    public void consumeShowsResultAndUndoesRemoval() throws Exception {
        activity.shop.handlePurchase(new j(OWNED, ""));
        switchAds().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Consuming reports its result in a toast and, although it fails here, still undoes the
        // removal and brings the banner back.
        activity.binding.bottomSheetLayout.consumePurchaseText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Billing result: Service disconnected", ShadowToast.getTextOfLatestToast());
        assertFalse(owned());
        assertEquals(View.VISIBLE, buy().getVisibility());
        assertTrue(switchAds().isChecked());
        assertFalse(switchAds().isEnabled());
        assertEquals(View.VISIBLE, activity.binding.adView.getVisibility());
    }

    @Test
    public void storedIdCountsOnlyWhenItMatches() {
        // isStored is true only when ar_id equals the store's own id; a missing key and a
        // different value both give false.
        UniqueIdStore store = new UniqueIdStore("id");
        assertFalse(store.isStored());
        // commit is needed because putString only stages the change on the shared editor, and
        // prefs would not see it otherwise.
        PreferenceStore.editor.putString("ar_id", "other").commit();
        assertFalse(store.isStored());
        PreferenceStore.editor.putString("ar_id", "id").commit();
        assertTrue(store.isStored());
    }
}
