/*
 * Holds one operand's text, stripping all spaces on every write and passing it through
 * NumberFormatter on every read. The editing helpers dropLast, trimLeadingChar and fixLeadingZero
 * each read the formatted text, change it and write it back through setValue. After any edit, the
 * stored value is therefore in formatted form.
 */
package app.calc;

import app.calc.math.NumberFormatter;
import app.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Operand {

	public String value = "";

	/**
	 * Removes up to count trailing characters; for example, "123" with count 1 becomes "12", and
	 * any count at or above the length leaves "". A negative count throws
	 * IllegalArgumentException.
	 */
	public final void dropLast(int count) {
		String text = getText();
		Intrinsics.checkNotNullParameter(text, "$this$dropLast");
		boolean valid = true;
		if (!(count >= 0)) {
			StringBuilder sb = new StringBuilder();
			sb.append("Requested character count ");
			sb.append(count);
			sb.append(" is less than zero.");
			throw new IllegalArgumentException(sb.toString());
		}
		int keep = text.length() - count;
		if (keep < 0) {
			keep = 0;
		}
		Intrinsics.checkNotNullParameter(text, "$this$take");
		if (!(keep < 0 ? false : valid)) {
			StringBuilder sb = new StringBuilder();
			sb.append("Requested character count ");
			sb.append(keep);
			sb.append(" is less than zero.");
			throw new IllegalArgumentException(sb.toString());
		}
		int textLength = text.length();
		if (keep > textLength) {
			keep = textLength;
		}
		String substring = text.substring(0, keep);
		Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
		setValue(substring);
	}

	/**
	 * Strips every leading occurrence of ch; for example, "007" with '0' becomes "7", and if every
	 * character matches the result is "".
	 */
	public final void trimLeadingChar(char ch) {
		String text = getText();
		char[] chars = {ch};
		Intrinsics.checkNotNullParameter(text, "$this$trimStart");
		int length = text.length();
		int start = 0;
		CharSequence trimmed;
		while (true) {
			if (start >= length) {
				trimmed = "";
				break;
			}
			char charAt = text.charAt(start);
			int index = 0;
			int charCount = 1;
			while (true) {
				if (index >= charCount) {
					index = -1;
					break;
				} else if (charAt == chars[index]) {
					break;
				} else {
					index++;
				}
			}
			if (index < 0) {
				trimmed = text.subSequence(start, text.length());
				break;
			} else {
				start++;
			}
		}
		setValue(trimmed.toString());
	}

	public final void copyFrom(Operand operand) {
		Intrinsics.checkNotNullParameter(operand, "argument");
		setValue(operand.getText());
	}

	public final String getText() {
		// Formatting happens on each read rather than on write, so every caller sees the same
		// normalized text however the value was set.
		return new NumberFormatter(this.value).format();
	}

	public final boolean isEmpty() {
		return getText().length() == 0;
	}

	public final boolean isNotEmpty() {
		return getText().length() > 0;
	}

	public final void setValue(String str) {
		Intrinsics.checkNotNullParameter(str, "value");
		this.value = StringsKt.replace(str, " ", "", false);
	}

	/**
	 * Normalizes leading zeros in order, assuming the formatter leaves these strings unchanged:
	 * "05" becomes "5", "00" is trimmed to "" and then set to "0", ".5" becomes "0.5" and "-.5"
	 * becomes "-0.5". The second-character check keeps "0.5" from losing its zero.
	 */
	public final void fixLeadingZero() {
		if (getText().length() > 1 && getText().charAt(1) != '.') {
			trimLeadingChar('0');
		}
		if (getText().length() == 0) {
			setValue("0");
		}
		if (StringsKt.startsWith(getText(), ".", false)) {
			StringBuilder sb = new StringBuilder();
			sb.append('0');
			sb.append(getText());
			setValue(sb.toString());
		}
		if (StringsKt.startsWith(getText(), "-.", false)) {
			StringBuilder newBuilder = TextHelper.newBuilder("-0.");
			newBuilder.append(getText().substring(2));
			setValue(newBuilder.toString());
		}
	}
}
