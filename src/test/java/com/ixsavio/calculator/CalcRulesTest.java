/*
 * Tests the calculator's building blocks outside the UI. It covers CalcNumber arithmetic and its
 * switch to engineering notation, NumberFormatter grouping, Operand text edits, Evaluator on a
 * pending Expression, ExponentFormatter's superscript spans, and CalculatorViewModel.calculate on
 * results out of range. The expected strings fix the formats that the whole-app checks in
 * CalculatorTest rely on.
 */
package com.ixsavio.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.calc.CalculatorViewModel;
import app.calc.Evaluator;
import app.calc.ExponentFormatter;
import app.calc.Expression;
import app.calc.Operand;
import app.calc.math.CalcNumber;
import app.calc.math.NumberFormatter;

/** The rules the calculator's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CalcRulesTest {

    @Test
    public void calcNumberRoundsToTenDigitsAndSwitchesToEngineeringOutsideThePlainRange() {
        // 1/3 is cut to ten digits after the point.
        assertEquals("0.3333333333", new CalcNumber("1").divide("3"));
        // Input may already contain spaces. 999 999 999 + 1 reaches ten digits and is grouped in
        // threes.
        assertEquals("1 000 000 000", new CalcNumber("999 999 999").add2("1"));
        // 100000 × 100000 = 10^10 leaves the plain range and shows as 10E+9, with the exponent a
        // multiple of three. 10^-10 likewise becomes 100E-12.
        assertEquals("10E+9", new CalcNumber("100000").multiply("100000"));
        assertEquals("100E-12", new CalcNumber("0.0000000001").multiply("1"));
        // An empty left side counts as zero: 0 − 2.50 = -2.5, with the trailing zero dropped.
        assertEquals("-2.5", new CalcNumber("").subtract("2.50"));
    }

    @Test
    public void numberFormatterGroupsTheIntegerPartOnly() {
        // Only the digits before the point are grouped, and the sign and the fraction stay as they
        // are.
        assertEquals("-123 456.789", new NumberFormatter("-123456.789").format());
        // In 1234E+5 the mantissa is grouped and the exponent part is kept unchanged.
        assertEquals("1 234E+5", new NumberFormatter("1234E+5").format());
        assertEquals("", new NumberFormatter("").format());
    }

    @Test
    public void operandEditsItsText() {
        Operand operand = new Operand();
        operand.setValue("1 234");
        // "1 234" is held without its space, so dropping 2 characters leaves "12" and not "1 2".
        operand.dropLast(2);
        assertEquals("12", operand.getText());
        // A count larger than the text empties it without error.
        operand.dropLast(5);
        assertTrue(operand.isEmpty());
        try {
            operand.dropLast(-1);
            throw new AssertionError("negative count accepted");
        } catch (IllegalArgumentException expected) {
            // a negative count is refused
        }
        operand.setValue("000");
        // Leading zeros collapse to one, and a bare or signed point gets a 0 in front of it.
        operand.fixLeadingZero();
        assertEquals("0", operand.getText());
        operand.setValue(".");
        operand.fixLeadingZero();
        assertEquals("0.", operand.getText());
        operand.setValue("-.5");
        operand.fixLeadingZero();
        assertEquals("-0.5", operand.getText());
    }

    @Test
    public void evaluatorAppliesAPendingOperationOnlyWithARightOperand() {
        Expression pending = new Expression("7", "-", "", 0);
        // With no right operand the operation stays pending and the text is unchanged.
        new Evaluator(pending).apply();
        assertEquals("7-", pending.toString());
        Expression byZero = new Expression("7", "/", "0", 0);
        // Division by zero is also left unapplied here. The error state appears only through
        // calculate, as checked below.
        new Evaluator(byZero).apply();
        assertEquals("7/0", byZero.toString());
        Expression sum = new Expression("7", "+", "5", 0);
        new Evaluator(sum).apply();
        // A complete expression collapses to its result and clears the operation.
        assertEquals("", sum.operation);
        assertEquals("12", sum.toString());
        // With 5 as the last argument, toString returns the operation alone; with 0 it returns the
        // whole expression.
        assertEquals("+", new Expression("1", "+", "2", 5).toString());
    }

    @Test
    public void exponentFormatterRaisesTheExponentAndBracketsNegativeOperands() {
        // A negative right operand is shown in brackets.
        assertEquals("5*(-3)", new ExponentFormatter("5*-3").toSpanned().toString());
        Spanned small = new ExponentFormatter("2+1E-5").toSpanned();
        // E-5 is rewritten as *10 followed by -5 inside a SuperscriptSpan, so the plain text reads
        // 2+1*10-5.
        assertEquals("2+1*10-5", small.toString());
        SuperscriptSpan raised = small.getSpans(0, small.length(), SuperscriptSpan.class)[0];
        assertEquals("-5", small.subSequence(small.getSpanStart(raised), small.getSpanEnd(raised)).toString());
        assertEquals("", new ExponentFormatter("").toSpanned().toString());
    }

    @Test
    public void calculateReportsErrorsOutsideTheRange() {
        CalculatorViewModel model = new CalculatorViewModel(Robolectric.buildActivity(AppCompatActivity.class).get());
        // 1E+600 squared is too large and 1E-600 squared is too small; both set errorState, and
        // the first is checked to show Error.
        model.current = new Expression("1E+600", "*", "1E+600", 0);
        model.calculate();
        assertTrue(model.errorState);
        assertEquals("Error", model.current.display.value);
        model.reset();
        model.current = new Expression("1E-600", "*", "1E-600", 0);
        model.calculate();
        assertTrue(model.errorState);
        model.reset();
        model.current = new Expression("3", "/", "0", 0);
        model.calculate();
        assertTrue(model.errorState);
        model.reset();
        // Zero times a tiny number is exactly 0, so there is no error. The result shows 0,
        // subDisplay keeps the typed expression, and forbidOp is set.
        model.current = new Expression("0", "*", "1E-600", 0);
        model.calculate();
        assertFalse(model.errorState);
        assertTrue(model.forbidOp);
        assertEquals("0", model.current.display.getText());
        assertEquals("0*1E-600", model.subDisplay);
    }
}
