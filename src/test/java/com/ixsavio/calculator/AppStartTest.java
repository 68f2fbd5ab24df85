/*
 * Starts the app from its launcher, taps 12+3= and checks that the sum reaches the main line and
 * the expression reaches the second line, showing that real key presses reach the display.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensCalculatorAndKeysReachTheDisplay() throws Exception {
        MainActivity activity = AppDriver.start().get();
        AppDriver.tap(activity, "12+3=");
        String[] lines = AppDriver.lines(activity);
        assertEquals("15", lines[0]);
        assertEquals("12+3", lines[1]);
    }
}
