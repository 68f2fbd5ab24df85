/*
 * Applies the pending binary operation of an Expression in place. Buffer is the left operand and
 * display the right one; the result replaces display, and buffer and operation are cleared.
 * Nothing happens when there is no operation, when the display is empty, or when a division has a
 * zero divisor.
 */
package app.calc;

import app.calc.math.CalcNumber;

import kotlin.jvm.internal.Intrinsics;

public final class Evaluator {

	public final Expression state;

	public final void apply() {
		if (state.operation.length() == 0 || state.display.isEmpty()) {
			return;
		}
		String left = state.buffer.getText();
		String right = state.display.getText();
		if (Intrinsics.areEqual(state.operation, "/") && new CalcNumber(right).isZero()) {
			return;
		}
		String op = state.operation;
		// A one-character String's hashCode is its char code, so 42, 43, 45 and 47 select "*",
		// "+", "-" and "/"; equals then confirms the match.
		int hashCode = op.hashCode();
		if (hashCode != 42) {
			if (hashCode != 43) {
				if (hashCode != 45) {
					if (hashCode == 47 && op.equals("/")) {
						left = new CalcNumber(left).divide(right);
					}
				} else if (op.equals("-")) {
					left = new CalcNumber(left).subtract(right);
				}
			} else if (op.equals("+")) {
				left = new CalcNumber(left).add2(right);
			}
		} else if (op.equals("*")) {
			left = new CalcNumber(left).multiply(right);
		}
		// For example, buffer "8", operation "-" and display "3" end as buffer "", operation ""
		// and a display holding the subtract result of "8" and "3".
		state.buffer.setValue("");
		state.setOperation("");
		state.display.setValue(left);
	}

	public Evaluator(Expression expression) {
		Intrinsics.checkNotNullParameter(expression, "args");
		this.state = expression;
	}
}
