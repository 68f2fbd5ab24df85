/*
 * Drives the running app through AppDriver to check how the banner, the ads switch and the buy
 * text respond to ownership. One test starts unpaid. One marks the item owned through
 * shop.handlePurchase and toggles the switch. One hands a purchase in through the billing client
 * and then restarts, so the state must come back from storage. Every click is followed by idling
 * the main looper, so posted work has run before the assertions.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import b.a.a.a.d;
import b.a.a.a.j;
import b.a.a.a.x;

/** Job 13: the banner and its ads switch, unpaid and once the ad removal is owned. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void unpaidStartLoadsBannerAndLocksAdsSwitch() throws Exception {
        MainActivity activity = AppDriver.start().get();
        assertEquals(View.VISIBLE, activity.binding.adView.getVisibility());
        assertEquals("Ad", activity.binding.adView.getText().toString());
        // While unpaid, the switch stays checked but disabled, so the user cannot turn ads off.
        assertFalse(activity.binding.bottomSheetLayout.switchAds.isEnabled());
        assertTrue(activity.binding.bottomSheetLayout.switchAds.isChecked());
        assertEquals(View.VISIBLE, activity.binding.bottomSheetLayout.buyApText.getVisibility());
    }

    @Test
    public void onceOwnedAdsSwitchTurnsBannerOffAndOn() throws Exception {
        MainActivity activity = AppDriver.start().get();
        activity.shop.handlePurchase(new j(PurchaseTest.OWNED, ""));
        View switchAds = activity.binding.bottomSheetLayout.switchAds;
        assertTrue(switchAds.isEnabled());

        // The first click unchecks the switch and hides the banner, and the second click shows it
        // again with its text.
        switchAds.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.binding.adView.getVisibility());

        switchAds.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.binding.adView.getVisibility());
        assertEquals("Ad", activity.binding.adView.getText().toString());
    }

    /** A purchase handed in through the client's purchases-updated listener outlives the activity. */
    @Test
    public void newStartAfterPurchaseKeepsRemovalAndAdsOff() throws Exception {
        // The purchase goes through the object reached from the client, not through
        // shop.handlePurchase, so the app's own update path stores it.
        ActivityController<MainActivity> first = AppDriver.start();
        ((d) first.get().shop.billingHelper.billingClient).d_3.b_4.a
                .a(x.k, Collections.singletonList(new j(PurchaseTest.OWNED, "")));
        // The first activity is destroyed before a new one is built, which shows the purchase was
        // persisted rather than held in the old instance.
        first.pause().stop().destroy();

        // This activity is built straight from MainActivity, skipping the launcher, so only stored
        // state can carry the purchase over.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.bottomSheetLayout.buyApText.getVisibility());
        assertTrue(activity.binding.bottomSheetLayout.switchAds.isEnabled());
        assertFalse(activity.binding.bottomSheetLayout.switchAds.isChecked());
        assertEquals(View.GONE, activity.binding.adView.getVisibility());
    }
}
