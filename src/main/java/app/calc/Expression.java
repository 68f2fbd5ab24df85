/*
 * Models one binary calculation as a left operand (buffer), an operator string and a right operand
 * (display). The two operands are Operand objects that normalize their text, and Evaluator
 * consumes and rewrites the three parts in place.
 */
package app.calc;

import kotlin.jvm.internal.Intrinsics;

public final class Expression {

	public String operation;
	public Operand buffer = new Operand();
	public Operand display = new Operand();

	public Expression(String leftOperand, String operation, String rightOperand) {
		Intrinsics.checkNotNullParameter(leftOperand, "buffer");
		Intrinsics.checkNotNullParameter(operation, "operation");
		Intrinsics.checkNotNullParameter(rightOperand, "display");
		this.operation = operation;
		this.buffer.setValue(leftOperand);
		this.display.setValue(rightOperand);
	}

	// Each set bit of the mask replaces the matching argument with an empty string
	public Expression(String buffer, String operation, String display, int mask) {
		// Mask 7 gives ("", "", ""). A null argument is only accepted where its bit is set;
		// otherwise the not-null check in the other constructor throws.
		this((mask & 1) != 0 ? "" : buffer, (mask & 2) != 0 ? "" : operation, (mask & 4) != 0 ? "" : display);
	}

	public final Expression copy() {
		// Builds fresh Operand objects from the formatted text, so changes to the copy do not
		// reach this expression.
		return new Expression(this.buffer.getText(), this.operation, this.display.getText());
	}

	public final void setOperation(String operation) {
		Intrinsics.checkNotNullParameter(operation, "<set-?>");
		this.operation = operation;
	}

	@Override
	public String toString() {
		// Gives the expression as it is shown to the user; for example, buffer "12", operation "+"
		// and display "3" read "12+3" when the formatter leaves them unchanged.
		return this.buffer.getText() + this.operation + this.display.getText();
	}
}
