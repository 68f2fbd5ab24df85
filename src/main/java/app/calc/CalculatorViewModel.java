/*
 * Holds the calculator's working state and drives evaluation through Evaluator. That state is the
 * current and previous Expression, memory, the sub-display text and two flags. calculate first
 * copies the pending expression text into subDisplay, then evaluates current in place and sets
 * either forbidOp or the error state. computeSubDisplay instead evaluates a copy to preview the
 * result without touching current. restoreState reloads the fields from PreferenceStore, and reset
 * gives current an empty buffer and operation with a display of "0".
 */
package app.calc;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.calc.math.CalcNumber;
import app.calculator.core.storage.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

public final class CalculatorViewModel {

	/**
	 * Mask 7 blanks all three parts, so both expressions start fully empty until reset or
	 * restoreState fills them.
	 */
	public Expression previous = new Expression(null, null, null, 7);
	public boolean forbidOp;
	public boolean errorState;
	public Expression current = new Expression(null, null, null, 7);
	public Memory memory = new Memory();
	public String subDisplay = "";
	public final AppCompatActivity activity;

	public final void computeSubDisplay() {
		String text;
		if (this.current.operation.length() <= 0 || !this.current.display.isNotEmpty()) {
			text = "";
		} else {
			// Evaluating a copy leaves current's buffer, operation and display untouched, so the
			// preview does not disturb the pending calculation.
			Expression copy = this.current.copy();
			new Evaluator(copy).apply();
			text = copy.display.getText();
		}
		this.subDisplay = text;
	}

	public final void calculate() {
		// Runs before evaluation because apply clears the buffer and operation, after which the
		// expression text could no longer be rebuilt.
		refreshSubDisplay();
		CalcNumber calcNumber = new CalcNumber(this.current.display.getText());
		// Checked here as well as in Evaluator because Evaluator silently returns on a zero
		// divisor; this branch instead falls through to the error reset below.
		if (Intrinsics.areEqual(this.current.operation, "/") && calcNumber.isZero()) {
			Log.d("QQ", CalculatorViewModel.class.getSimpleName() + ": Division by zero");
		} else {
			new Evaluator(this.current).apply();
			BigDecimal abs = new CalcNumber(this.current.display.getText()).number.abs();
			Intrinsics.checkNotNullExpressionValue(abs, "verifiedVal");
			boolean isZero = abs.compareTo(BigDecimal.ZERO) == 0;
			// BigDecimal.compareTo returns -1, 0 or 1, so these equality tests cover every
			// ordering.
			boolean tooLarge = abs.compareTo(CalcNumber.MAX_SCI_VALUE) == 1;
			boolean tooSmall = abs.compareTo(CalcNumber.MIN_SCI_VALUE) == -1;
			// A nonzero result outside the supported range is reported as an error
			if (!(!isZero && (tooLarge || tooSmall))) {
				this.forbidOp = true;
				return;
			}
		}
		reset();
		this.current.display.setValue("Error");
		this.errorState = true;
	}

	public final void restoreState() {
		PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
		this.previous.setOperation(PreferenceStore.get(preferenceStore, "prev_operation", null, 2));
		this.previous.buffer.setValue(PreferenceStore.get(preferenceStore, "prev_buffer", null, 2));
		this.previous.display.setValue(PreferenceStore.get(preferenceStore, "prev_display", null, 2));
		this.errorState = preferenceStore.getBoolean("error_st", false);
		this.forbidOp = preferenceStore.getBoolean("forbid_op", false);
		this.current.setOperation(PreferenceStore.get(preferenceStore, "operation", null, 2));
		this.memory.setContent(PreferenceStore.get(preferenceStore, "memory", null, 2));
		this.current.buffer.setValue(PreferenceStore.get(preferenceStore, "buffer", null, 2));
		Operand operand = this.current.display;
		// The display is read straight from the preferences with "0" as default, and a null result
		// is also mapped to "0", so it never starts out empty.
		String string = PreferenceStore.prefs.getString("display", "0");
		if (string == null) {
			string = "0";
		}
		operand.setValue(string);
		this.subDisplay = PreferenceStore.get(preferenceStore, "subdisplay", null, 2);
	}

	public final void refreshSubDisplay() {
		String text;
		if (this.current.operation.length() <= 0 || !this.current.display.isNotEmpty()) {
			text = "";
		} else {
			text = this.current.toString();
		}
		this.subDisplay = text;
	}

	public CalculatorViewModel(AppCompatActivity activity) {
		Intrinsics.checkNotNullParameter(activity, "activity");
		this.activity = activity;
	}

	/**
	 * Leaves previous and memory as they are; only current, the flags and the sub-display are
	 * cleared.
	 */
	public final void reset() {
		this.errorState = false;
		this.current = new Expression("", "", "0");
		this.subDisplay = "";
		this.forbidOp = false;
	}
}
