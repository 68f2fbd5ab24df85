/*
 * Turns a calculator expression string into styled text. Negative operands after an operator are
 * wrapped in parentheses, and each "E" exponent is rewritten as "*10" followed by a half-size
 * superscript exponent in the memory-button colour. The string is marked up with "~" delimiters
 * and split on them. The pieces are then reassembled in a SpannableStringBuilder, with only the
 * exponent pieces styled.
 */
package app.calc;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.ixsavio.calculator.App;
import com.ixsavio.calculator.R;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ExponentFormatter {

	public String value;

	/**
	 * Matches an operator directly followed by a minus sign. Because ".+" is greedy, the wrapped
	 * group runs to the end of the string; for example, "5*-3" becomes "5*(-3)".
	 */
	public static final Regex NEGATIVE_OPERAND_PATTERN = new Regex("([-*+/])(-.+)");

	// Renders exponents as a highlighted superscript after "*10"
	public final Spanned toSpanned() {
		SpannableString part;
		SpannedString result;
		List parts;
		if (this.value.length() == 0) {
			result = SpannedString.valueOf(new SpannableString(""));
		} else {
			String withParens = NEGATIVE_OPERAND_PATTERN.replace(this.value, "$1($2)");
			// Drops an optional "+" after E so that "E+5" and "E5" both become "EEE5", a marker
			// that the next pattern looks for.
			Pattern exponentPattern = Pattern.compile("E\\+?");
			Intrinsics.checkNotNullExpressionValue(exponentPattern, "Pattern.compile(pattern)");
			String replaceAll = exponentPattern.matcher(withParens).replaceAll("EEE");
			Intrinsics.checkNotNullExpressionValue(replaceAll, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
			Pattern markerPattern = Pattern.compile("EEE(-?\\d+)");
			Intrinsics.checkNotNullExpressionValue(markerPattern, "Pattern.compile(pattern)");
			// Surrounding each marker and its exponent with "~" isolates them as their own piece
			// after the split; an "E" with no digits after it gets no tildes and stays literal.
			String replaceAll2 = markerPattern.matcher(replaceAll).replaceAll("~EEE$1~");
			Intrinsics.checkNotNullExpressionValue(replaceAll2, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
			// Example: "2E+5" becomes "2EEE5", then "2~EEE5~", which splits into "2", "EEE5" and
			// "", and the empty last piece is skipped below.
			parts = StringsKt.split(replaceAll2, new String[]{"~"}, false, 0);
			SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
			Iterator it = parts.iterator();
			while (it.hasNext()) {
				String str = (String) it.next();
				if (!(str.length() == 0)) {
					if (StringsKt.startsWith(str, "EEE", false)) {
						String replaced = StringsKt.replace(str, "EEE", "*10", false);
						SpannableString spannableString = new SpannableString(replaced);
						// Length is taken from the unreplaced piece, which has the same length
						// because "EEE" and "*10" are both three characters. For "EEE5" the
						// superscript covers index 3 to 4, the "5", while the colour covers all of
						// "*105".
						int length = str.length();
						// Text inserted at the edges is not styled.
						spannableString.setSpan(new SuperscriptSpan(), 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						spannableString.setSpan(new RelativeSizeSpan(0.5f), 3, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.colorButtonMemory)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						part = spannableString;
					} else {
						part = new SpannableString(str);
					}
					spannableStringBuilder.append(part);
				}
			}
			result = SpannedString.valueOf(spannableStringBuilder);
		}
		Intrinsics.checkNotNullExpressionValue(result, "SpannedString.valueOf(this)");
		return result;
	}

	public ExponentFormatter(String str) {
		Intrinsics.checkNotNullParameter(str, "arg");
		this.value = str;
	}
}
