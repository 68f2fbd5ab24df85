/*
 * Runs as a test only for its printed output. AppDriver starts MainActivity, replays the key
 * string and reads the display back as an array whose first three entries are printed with their
 * labels.
 */
package com.ixsavio.calculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: launches the app from its launcher, goes on to the calculator as
 * the intro's Done does, taps the keys given in -Dkeys and prints the three display lines.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        MainActivity activity = AppDriver.start().get();
        // The key string defaults to empty when -Dkeys is not given.
        AppDriver.tap(activity, System.getProperty("keys", ""));
        String[] lines = AppDriver.lines(activity);
        System.out.println("main:   " + lines[0]);
        System.out.println("second: " + lines[1]);
        System.out.println("memory: " + lines[2]);
    }
}
