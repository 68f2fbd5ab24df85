/*
 * Checks that the click-sound and vibration switches in the settings sheet act independently and
 * are kept. The test watches the activity's SoundPool through its Robolectric shadow for the
 * click_sound resource, and the system Vibrator's shadow for the length of the last vibration.
 * Both switches start on, so a single click turns one off.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVibrator;

import app.binding.SettingsLayoutBinding;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Test
    public void eachSwitchTurnsItsOwnFeedbackOnAndOff() throws Exception {
        MainActivity activity = AppDriver.start().get();
        SettingsLayoutBinding settings = activity.binding.bottomSheetLayout;
        ShadowSoundPool sound = shadowOf(activity.sound.soundPool);

        // With vibration off and sound still on, a key tap plays the click and vibrates 0 ms.
        settings.switchVibration.performClick();
        AppDriver.tap(activity, "5");
        assertTrue(sound.wasResourcePlayed(R.raw.click_sound));
        assertEquals(0, vibrator(activity).getMilliseconds());

        settings.switchVibration.performClick();
        // Vibration is turned back on and sound off. clearPlayed resets the record, so the next
        // check sees only the tap on 6.
        settings.switchClickSound.performClick();
        sound.clearPlayed();
        AppDriver.tap(activity, "6");
        assertFalse(sound.wasResourcePlayed(R.raw.click_sound));
        // A key tap vibrates for 50 ms while vibration is on.
        assertEquals(50, vibrator(activity).getMilliseconds());
    }

    @Test
    public void switchesOffAreKeptAcrossRestart() throws Exception {
        ActivityController<MainActivity> first = AppDriver.start();
        first.get().binding.bottomSheetLayout.switchClickSound.performClick();
        first.get().binding.bottomSheetLayout.switchVibration.performClick();
        // The first activity is destroyed before a new start, which shows the switch states were
        // stored rather than held in memory.
        first.pause().stop().destroy();

        MainActivity activity = AppDriver.start().get();
        assertFalse(activity.binding.bottomSheetLayout.switchClickSound.isChecked());
        assertFalse(activity.binding.bottomSheetLayout.switchVibration.isChecked());
        AppDriver.tap(activity, "5");
        assertFalse(shadowOf(activity.sound.soundPool).wasResourcePlayed(R.raw.click_sound));
        assertEquals(0, vibrator(activity).getMilliseconds());
    }

    private static ShadowVibrator vibrator(Context context) {
        // The Vibrator service is fetched from the context on each call, so the shadow reflects
        // vibrations made through that service.
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
    }
}
