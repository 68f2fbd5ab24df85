/*
 * Checks the calculator end to end through real keys. Each test starts the app with AppDriver,
 * taps a key string and reads the main, second and memory lines. The tests cover digit entry,
 * chained operators and repeated equals, the error state, delete and sign, percent, memory, the
 * raised exponent, restoring state after a restart or rotation, and the landscape keypad. run
 * starts a new activity for every key string it is given.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.binding.KeypadBindingImpl;
import app.binding.MainActivityAltBinding;

/** The calculator's jobs, through the running app and its real keys. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private static String[] run(String keys) throws Exception {
        MainActivity activity = AppDriver.start().get();
        AppDriver.tap(activity, keys);
        return AppDriver.lines(activity);
    }

    private static void assertLines(String keys, String main, String second, String memory) throws Exception {
        assertArrayEquals(keys, new String[] {main, second, memory}, run(keys));
    }

    @Test
    public void digitsDropLeadingZerosTakeOnePointAndTenDigitsGrouped() throws Exception {
        MainActivity activity = AppDriver.start().get();
        // 005 shows 5, so leading zeros are dropped.
        AppDriver.tap(activity, "005");
        assertEquals("5", AppDriver.lines(activity)[0]);
        // .5. shows 0.5: a bare point gets a 0 in front, and the second point is ignored.
        AppDriver.tap(activity, "C .5.");
        assertEquals("0.5", AppDriver.lines(activity)[0]);
        // Eleven digits are typed, but only the first ten are kept, grouped in threes.
        AppDriver.tap(activity, "C 12345678901");
        assertEquals("1 234 567 890", AppDriver.lines(activity)[0]);
    }

    @Test
    public void operatorsChainPreviewAndRepeatOnEquals() throws Exception {
        MainActivity activity = AppDriver.start().get();
        AppDriver.tap(activity, "2+3");
        // While an operator is pending, the main line shows the expression and the second line
        // previews its result, so 2+3 previews 5.
        assertArrayEquals(new String[] {"2+3", "5", ""}, AppDriver.lines(activity));
        // × applies to the folded 5, so = gives 20. Operators run in the order they are entered.
        AppDriver.tap(activity, "*4=");
        assertEquals("20", AppDriver.lines(activity)[0]);
        AppDriver.tap(activity, "C 12+3=");
        assertArrayEquals(new String[] {"15", "12+3", ""}, AppDriver.lines(activity));
        AppDriver.tap(activity, "=");
        // A second = repeats the last operation on the result: 15+3 = 18.
        assertArrayEquals(new String[] {"18", "15+3", ""}, AppDriver.lines(activity));
        AppDriver.tap(activity, "C 8/2-1=");
        // 8/2 gives 4, then 4-1 gives 3, again in entry order.
        assertEquals("3", AppDriver.lines(activity)[0]);
    }

    @Test
    public void divisionByZeroShowsErrorThatOnlyClearLeaves() throws Exception {
        MainActivity activity = AppDriver.start().get();
        AppDriver.tap(activity, "5/0=");
        assertEquals("Error", AppDriver.lines(activity)[0]);
        // In the error state every key except C is ignored, and the second line is cleared.
        AppDriver.tap(activity, "7+ DEL +/- % M+ MR .=");
        assertArrayEquals(new String[] {"Error", "", ""}, AppDriver.lines(activity));
        AppDriver.tap(activity, "C 4");
        assertEquals("4", AppDriver.lines(activity)[0]);
    }

    @Test
    public void deleteAndSignEdit() throws Exception {
        assertLines("123 DEL", "12", "", "");
        // +/- makes -7, and deleting its only digit leaves 0 rather than a bare sign.
        assertLines("7 +/- DEL", "0", "", "");
        // Changing the sign of 0 leaves 0.
        assertLines("0 +/-", "0", "", "");
        // DEL right after an operator removes the operator, so the 3 extends 12 to 123.
        assertLines("12+ DEL 3", "123", "", "");
        // On a result with an exponent, DEL removes the whole exponent and leaves the mantissa
        // 999.999998, while the second line keeps the expression.
        assertLines("999999999*999999999= DEL", "999.999998", "999 999 999*999 999 999", "");
    }

    @Test
    public void percentOfEachOperation() throws Exception {
        // Percent depends on the pending operation. × takes 50% of 200, ÷ finds what 20 is 50% of,
        // + adds 10% of 200, and on its own % divides by 100. Each case explains itself on the
        // second line.
        assertLines("200*50%", "100", "50% of 200 is 100", "");
        assertLines("20/50%", "40", "20 is 50% of 40", "");
        assertLines("200+10%", "220", "200 + (10% of 200)", "");
        assertLines("50%", "0.5", "50 / 100", "");
    }

    @Test
    public void memoryKeys() throws Exception {
        MainActivity activity = AppDriver.start().get();
        AppDriver.tap(activity, "2+3 M+");
        // M+ stores the current result 5, and the memory line shows it after a thin space
        // (U+2009).
        assertArrayEquals(new String[] {"5", "2+3", "Memory:\u20095"}, AppDriver.lines(activity));
        AppDriver.tap(activity, "C 2 M- C MR");
        // Memory 5 minus 2 leaves 3, which MR recalls after a clear, so C does not clear memory.
        assertArrayEquals(new String[] {"3", "", "Memory:\u20093"}, AppDriver.lines(activity));
        AppDriver.tap(activity, "MC");
        // MC empties the memory line.
        assertEquals("", AppDriver.lines(activity)[2]);
    }

    @Test
    public void largeResultsShowARaisedExponent() throws Exception {
        MainActivity activity = AppDriver.start().get();
        AppDriver.tap(activity, "999999999*999999999=");
        Spanned main = (Spanned) activity.binding.displayLayout.firstText.getText();
        // The plain text joins the mantissa, *10 and the exponent, and only the exponent 15 is
        // raised.
        assertEquals("999.999998*1015", main.toString());
        SuperscriptSpan[] raised = main.getSpans(0, main.length(), SuperscriptSpan.class);
        assertEquals(1, raised.length);
        assertEquals("15", main.subSequence(main.getSpanStart(raised[0]), main.getSpanEnd(raised[0])).toString());
    }

    @Test
    public void stateComesBackOnTheNextStart() throws Exception {
        ActivityController<MainActivity> first = AppDriver.start();
        // Leaves memory set and an operation pending, so the restart must bring back all three
        // lines as well as the pending 7×.
        AppDriver.tap(first.get(), "9 M+ 12+3=7*");
        String[] shown = AppDriver.lines(first.get());
        first.pause().stop().destroy();
        ActivityController<MainActivity> second = AppDriver.start();
        assertArrayEquals(shown, AppDriver.lines(second.get()));
        // 2= completes the restored 7× to 14, which shows that the operation itself came back and
        // not only its text.
        AppDriver.tap(second.get(), "2=");
        assertEquals("14", AppDriver.lines(second.get())[0]);
    }

    @Test
    public void stateSurvivesRotation() throws Exception {
        ActivityController<MainActivity> controller = AppDriver.start();
        AppDriver.tap(controller.get(), "6*");
        // Setting +land and then calling configurationChange recreates the activity, and the
        // pending 6× must carry over.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        AppDriver.tap(controller.get(), "7=");
        assertEquals("42", AppDriver.lines(controller.get())[0]);
    }

    @Test
    public void landscapeKeypadDoesTheSameJobs() throws Exception {
        RuntimeEnvironment.setQualifiers("+land");
        MainActivity activity = AppDriver.start().get();
        // Landscape inflates a different binding class and keypad, so the same key labels must
        // exist there as well.
        assertTrue(activity.binding instanceof MainActivityAltBinding);
        assertTrue(activity.binding.keyboardLayout instanceof KeypadBindingImpl);
        AppDriver.tap(activity, "200*50%");
        assertArrayEquals(new String[] {"100", "50% of 200 is 100", ""}, AppDriver.lines(activity));
        // "1+/-" is not a button label, so it is tapped character by character as 1, +, ÷ and −.
        // The final MR puts the stored 6 on the main line and leaves the second line empty.
        AppDriver.tap(activity, "C 8-2 M+ 1+/- DEL 4/2= MR");
        assertArrayEquals(new String[] {"6", "", "Memory:\u20096"}, AppDriver.lines(activity));
        AppDriver.tap(activity, "M- MC 5/0=");
        // M- and MC empty the memory line before 5/0= reaches Error.
        assertArrayEquals(new String[] {"Error", "", ""}, AppDriver.lines(activity));
    }
}
