/*
 * Checks when the billing client connects, reconnects and is ended. Connection attempts are
 * counted by how often the setup-finished line appears in the log under the tag QQ. Every attempt
 * here finishes with the unavailable result, so each attempt adds exactly one such line. The
 * looper is idled for set durations to time the retry.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import b.a.a.a.d;

/** Job 18: the billing connection over the activity's life. */
@RunWith(RobolectricTestRunner.class)
public class BillingConnectionTest {

    static final String SETUP_LOGGED = "BillingManager: Billing setup finished result: Billing unavailable";

    /**
     * Counts only exact matches, so other lines under the same tag are ignored.
     */
    static long setups() {
        return ShadowLog.getLogsForTag("QQ").stream().filter(item -> item.msg.equals(SETUP_LOGGED)).count();
    }

    static d client(ActivityController<MainActivity> controller) {
        return (d) controller.get().shop.billingHelper.billingClient;
    }

    @Test
    public void connectsOnEveryResumeAndLogsResult() throws Exception {
        ActivityController<MainActivity> controller = AppDriver.start();
        assertEquals(1, setups());
        // Pausing and resuming must cause a second attempt, which shows connecting is tied to
        // resume and not only to create.
        controller.pause().resume();
        assertEquals(2, setups());
    }

    @Test
    public void reconnectsTwoSecondsAfterDisconnect() throws Exception {
        ActivityController<MainActivity> controller = AppDriver.start();
        // The retry waits exactly 2000 ms: idling 1999 ms leaves the count at 1, and one more
        // millisecond brings it to 2.
        client(controller).g.c.c();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(1, setups());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(2, setups());
    }

    /** The stand-in never connects, so the test marks the client connected before the activity ends. */
    @Test
    public void destroyEndsConnectedClient() throws Exception {
        ActivityController<MainActivity> controller = AppDriver.start();
        d client = client(controller);
        // These fields are set by hand before destroy, so the assertions below can show that
        // destroy changed a from 2 to 3 and cleared q.
        client.f = new Object();
        client.a = 2;
        controller.pause().stop().destroy();
        assertEquals(3, client.a);
        assertNull(client.q);
        assertFalse(client.d_3.b_4.b_4);
    }
}
