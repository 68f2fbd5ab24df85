/*
 * Runs the app the way a user would. launch resets PreferenceStore's statics and builds whatever
 * activity the manifest's launch intent names. start clicks the intro's next button until the
 * intro finishes, then builds MainActivity from the intent the launcher started. tap finds keys by
 * their button text and clicks them, idling the main looper after every press, so the display has
 * settled before lines reads its three text views.
 */
package com.ixsavio.calculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ixsavio.calculator.welcome.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.binding.DisplayLayoutBinding;
import app.calculator.core.storage.PreferenceStore;

/**
 * Drives the app as a phone would: the launcher activity from the manifest, the intro, then the
 * calculator's real keys.
 */
public final class AppDriver {

    /** Starts the launcher activity that the manifest names, as a tap on the icon does. */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The store's statics outlive the test that made them; point them at this test's app.
        PreferenceStore.prefs = context.getSharedPreferences("calculator", Context.MODE_PRIVATE);
        PreferenceStore.editor = PreferenceStore.prefs.edit();
        // The intent comes from the package manager, so the test follows whatever launcher the
        // manifest declares instead of a fixed class.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so the launcher's intro or redirect logic has
        // already run when this returns.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    /** Launches, goes through the intro with Next and Done when it shows, and starts the calculator. */
    public static ActivityController<MainActivity> start() throws Exception {
        Activity launcher = launch().get();
        // A launcher that is already finishing has redirected, as on later launches, so there is
        // nothing to click.
        if (launcher instanceof WelcomeActivity && !launcher.isFinishing()) {
            WelcomeActivity intro = (WelcomeActivity) launcher;
            // Clicking until the intro finishes works for any number of slides, because each click
            // moves on one slide and the last click finishes the intro.
            while (!intro.isFinishing()) {
                intro.nextButton.performClick();
            }
        }
        // The intent the launcher started is reused, so MainActivity receives whatever the
        // launcher sent.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /**
     * Taps the keys named: each space-separated key label, such as "M+" or "+/-", or else each
     * character, with * x / - standing for the × ÷ − keys.
     */
    public static void tap(Activity activity, String keys) {
        View root = activity.getWindow().getDecorView();
        // Example: "C 12+3=" splits into "C" and "12+3=". "C" matches a button whole, while
        // "12+3=" has no such button and is tapped as 1, 2, +, 3 and =.
        for (String token : keys.trim().split(" +")) {
            View key = find(root, token);
            if (key != null) {
                press(key);
                continue;
            }
            for (char c : token.toCharArray()) {
                // Only single characters are mapped, so both "x" and "*" reach ×. A label of
                // several characters, such as "M+", must be its own token.
                String label = String.valueOf(c).replace("*", "×").replace("x", "×")
                        .replace("/", "÷").replace("-", "−");
                key = find(root, label);
                if (key == null) {
                    // Throws rather than skipping, so a misspelt key cannot pass unnoticed.
                    throw new IllegalArgumentException("No key " + c);
                }
                press(key);
            }
        }
    }

    private static void press(View key) {
        key.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first, children in index order, and returns the first Button whose text
     * equals the label, so a repeated label resolves to the earliest match in the tree.
     */
    private static View find(View view, String label) {
        if (view instanceof Button && label.equals(((Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The main line, the second line and the memory line, as shown. */
    public static String[] lines(MainActivity activity) {
        DisplayLayoutBinding display = activity.binding.displayLayout;
        return new String[] {text(display.firstText), text(display.secondText), text(display.thirdText)};
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
