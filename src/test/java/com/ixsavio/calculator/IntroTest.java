/*
 * Checks the intro shown by the launcher activity. On first launch it shows three slides, each
 * with a title, an icon, its own description and the function-key colour, moved on by a button
 * that reads Next and then Done. Skip leaves at once, and a later launch opens the calculator
 * without adding any slide. Leaving always means MainActivity was started and the intro is
 * finishing.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixsavio.calculator.welcome.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    @Test
    public void firstLaunchShowsThreeSlidesThenDoneOpensCalculator() throws Exception {
        WelcomeActivity intro = (WelcomeActivity) AppDriver.launch().get();
        int[] texts = {R.string.app_intro_desc_1, R.string.app_intro_desc_2, R.string.app_intro_desc_3};
        for (int i = 0; i < texts.length; i++) {
            assertFalse(intro.isFinishing());
            // Each slide is the container's only child, so child 0 is always the current page. Its
            // children are the title, the icon and the description, in that order.
            ViewGroup page = (ViewGroup) intro.container.getChildAt(0);
            assertEquals(intro.getString(R.string.epsilon_calculator), ((TextView) page.getChildAt(0)).getText().toString());
            assertEquals(R.drawable.ic_calc, shadowOf(((ImageView) page.getChildAt(1)).getDrawable()).getCreatedFromResId());
            assertEquals(intro.getString(texts[i]), ((TextView) page.getChildAt(2)).getText().toString());
            assertEquals(intro.getColor(R.color.colorButtonFunction), ((ColorDrawable) page.getBackground()).getColor());
            assertEquals(i == 2 ? "Done" : "Next", intro.nextButton.getText().toString());
            // Nothing has been started before the last click, so Next never leaves the intro
            // early.
            assertEquals(null, shadowOf(intro).getNextStartedActivity());
            intro.nextButton.performClick();
        }
        assertOpenedCalculator(intro);
    }

    @Test
    public void skipOpensCalculator() throws Exception {
        WelcomeActivity intro = (WelcomeActivity) AppDriver.launch().get();
        intro.skipButton.performClick();
        assertOpenedCalculator(intro);
    }

    @Test
    public void laterLaunchOpensCalculatorAtOnce() throws Exception {
        // The first launch is never clicked through, yet the second launch skips the intro. This
        // shows the first-run flag is set when the intro first shows, not when it is finished.
        AppDriver.launch().get();
        Activity second = AppDriver.launch().get();
        // A redirecting launch still creates WelcomeActivity but adds no slides to it.
        assertEquals(0, ((WelcomeActivity) second).container.getChildCount());
        assertOpenedCalculator(second);
    }

    private static void assertOpenedCalculator(Activity intro) {
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
