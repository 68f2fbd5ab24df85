/*
 * Checks MainActivity's custom views under Robolectric: the density line logged on resume, the
 * padding CalcButton keys take from their height, the turned layout and drawing of the landscape
 * VerticalTextView header, and that the main display line fits long numbers on one line in both
 * orientations. Every test starts the app through AppDriver. The landscape tests change the
 * qualifiers first, so the land resources are the ones inflated.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsavio.calculator.views.CalcButton;
import com.ixsavio.calculator.views.VerticalTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void resumeLogsScreenDensity() throws Exception {
        ActivityController<MainActivity> controller = AppDriver.start();
        // Clear the logs from start-up so that only messages from the pause and resume below are
        // checked.
        ShadowLog.reset();
        controller.pause().resume();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QQ")) {
            messages.add(item.msg);
        }
        // Robolectric's default screen is mdpi at density 1.0, so this is the line expected under
        // tag QQ; the message list becomes the failure text.
        assertTrue(messages.toString(), messages.contains("ScreenLog: 1.0 mdpi"));
    }

    @Test
    public void keysArePaddedToFifteenPercentOfTheirHeight() throws Exception {
        MainActivity activity = AppDriver.start().get();
        View key = firstCalcButton(activity.binding.keyboardLayout.getRoot());
        // For example, a key measured 100 px high should get 15 px of padding at top and bottom;
        // integer division rounds down, so a 99 px key gives 14.
        int padding = 15 * key.getMeasuredHeight() / 100;
        // Guards against a zero height, where 0 would equal 0 without proving anything.
        assertTrue(padding > 0);
        assertEquals(padding, key.getPaddingTop());
        assertEquals(padding, key.getPaddingBottom());
    }

    @Test
    public void landscapeHeaderIsMeasuredAndDrawnTurned() throws Exception {
        // +land adds the landscape qualifier before the activity starts, so the landscape layout,
        // whose header the cast shows is a VerticalTextView, is inflated.
        RuntimeEnvironment.setQualifiers("+land");
        VerticalTextView header = (VerticalTextView) AppDriver.start().get().binding.header;
        // The text is laid out along the view's height.
        assertEquals(header.getMeasuredHeight(),
                header.getLayout().getWidth() + header.getCompoundPaddingLeft() + header.getCompoundPaddingRight());
        // Turned on its side, the header is narrower than it is tall.
        assertTrue(header.getMeasuredWidth() < header.getMeasuredHeight());

        // The Canvas subclass records each rotate(float) call; drawing must rotate exactly once,
        // by -90 degrees.
        List<String> calls = new ArrayList<>();
        header.draw(new Canvas() {
            @Override
            public void rotate(float degrees) {
                calls.add("rotate " + degrees);
            }
        });
        assertEquals(List.of("rotate -90.0"), calls);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mainLineShowsTheWholeNumberInBothOrientations() throws Exception {
        MainActivity activity = AppDriver.start().get();
        // The keys multiply 99999 by itself twice; the exact result, 999970000299999, has 15
        // digits, which makes a long line to fit.
        AppDriver.tap(activity, "99999*99999=*99999=");
        assertWhollyShown(activity.binding.displayLayout.firstText);

        RuntimeEnvironment.setQualifiers("+land");
        activity = AppDriver.start().get();
        // C clears the display, then ten digits are entered and negated with +/-; the expected
        // text groups the digits in threes with spaces and puts the sign first.
        AppDriver.tap(activity, "C 1234567890 +/-");
        assertEquals("-1 234 567 890", AppDriver.lines(activity)[0]);
        assertWhollyShown(activity.binding.displayLayout.firstText);
    }

    private static void assertWhollyShown(TextView line) {
        assertEquals(1, line.getLineCount());
        // The room for text is the view's width less its total left and right padding, compound
        // drawables included; the single laid-out line must be no wider.
        float room = line.getWidth() - line.getTotalPaddingLeft() - line.getTotalPaddingRight();
        assertTrue(line.getLayout().getLineWidth(0) + " > " + room, line.getLayout().getLineWidth(0) <= room);
    }

    /**
     * A depth-first search, in child order, for the first CalcButton at or under the view; it
     * returns null when there is none.
     */
    private static View firstCalcButton(View view) {
        if (view instanceof CalcButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstCalcButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
