/*
 * Drives the calculator's settings bottom sheet under Robolectric. Each test starts MainActivity
 * through AppDriver and toggles the sheet with the gear button. It then checks the
 * BottomSheetBehavior state, the dimming of the calculator, back handling, touches inside and
 * outside the sheet, what collapsing writes to PreferenceStore, and the credits dialog. After
 * every interaction the main looper is drained, so work posted by clicks and touches has run
 * before the assertions.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.calc.InfoDialog;
import app.calculator.core.storage.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsSheetTest {

    /**
     * A fresh activity for each test, set in setUp; the sheet's behavior is reached through its
     * settingsPanel field.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = AppDriver.start().get();
    }

    @Test
    public void gearOpensAndClosesSheetAndDimsCalculator() {
        gear();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state());
        // While the sheet is expanded the calculator content sits at 0.6 alpha; floats are
        // compared with a small tolerance.
        assertEquals(0.6f, activity.binding.contentLayout.getAlpha(), 0.001f);
        gear();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state());
        assertEquals(1f, activity.binding.contentLayout.getAlpha(), 0.001f);
    }

    @Test
    public void backClosesOpenSheetAndOtherwiseLeaves() {
        gear();
        activity.onBackPressed();
        // Drain the looper so the collapse caused by back has taken effect before the state is
        // read.
        idle();
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state());
        // The first back is used up by closing the sheet, so the activity keeps running; only the
        // second back, with the sheet already collapsed, finishes it.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void touchOutsideOpenSheetClosesIt() {
        gear();
        // The header lies outside the expanded sheet, so a tap on it, sent through the window,
        // must collapse the sheet.
        touchCentre(activity.binding.header);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, state());
    }

    @Test
    public void touchInsideOpenSheetKeepsItOpen() {
        gear();
        // The sheet itself takes a touch inside it, so the press goes to the behavior directly,
        // as the coordinator hands it on when nothing under the finger takes it.
        View sheet = activity.binding.bottomSheetLayout.rootLayout;
        int[] at = new int[2];
        sheet.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down, then an up, at the sheet's centre in window coordinates; the parent is cast
            // because the behavior's onTouchEvent takes the coordinator.
            MotionEvent event = MotionEvent.obtain(0, 0, action,
                    at[0] + sheet.getWidth() / 2f, at[1] + sheet.getHeight() / 2f, 0);
            activity.settingsPanel.behavior.onTouchEvent((CoordinatorLayout) sheet.getParent(), sheet, event);
        }
        idle();
        // Still expanded: a touch inside the sheet must not dismiss it.
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, state());
    }

    @Test
    public void collapsingSavesChangedSettingsOnly() {
        // The first bind of the switches marks the settings dirty, so the first collapse saves.
        gear();
        gear();
        // Wipe the stored preferences so the next checks see only what later collapses write.
        PreferenceStore.editor.clear().commit();
        // Nothing changed since: collapsing writes nothing.
        gear();
        gear();
        // No key was written, so a collapse with nothing changed saved nothing.
        assertFalse(PreferenceStore.prefs.contains("click_sound"));
        gear();
        // Toggling the click sound switch is the one change before the next collapse.
        activity.binding.bottomSheetLayout.switchClickSound.performClick();
        gear();
        // The default of true makes a missing key fail the check, so false proves the collapse
        // wrote the toggled value.
        assertFalse(PreferenceStore.prefs.getBoolean("click_sound", true));
    }

    @Test
    public void creditsLinkOpensInfoDialog() {
        gear();
        activity.binding.bottomSheetLayout.creditsLinkText.performClick();
        idle();
        // The newest dialog must be an InfoDialog and still be showing once the looper has
        // drained.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InfoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Clicks the gear, which toggles the sheet between expanded and collapsed, and then drains the
     * looper so the new state has settled.
     */
    private void gear() {
        activity.binding.settingsButton.performClick();
        idle();
    }

    private int state() {
        // One of the BottomSheetBehavior STATE_ constants, read from the activity's settings
        // panel.
        return activity.settingsPanel.behavior.getState();
    }

    /** A tap at the middle of the view, through the window as a finger gives it. */
    private void touchCentre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // Both events share the same down time, with the up 10 ms later, so they form one tap.
        // They go to the decor view so that the whole view tree dispatches them, not only the
        // target view.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0);
        activity.getWindow().getDecorView().dispatchTouchEvent(down);
        activity.getWindow().getDecorView().dispatchTouchEvent(up);
        idle();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted work is done before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
