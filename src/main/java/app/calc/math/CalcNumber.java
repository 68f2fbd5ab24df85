/*
 * Holds one BigDecimal operand for calculator arithmetic on strings. Each operation normalizes its
 * string argument, combines it with number rounded to ten significant digits, and returns the
 * display string that format builds. format chooses plain or engineering notation by magnitude and
 * then passes the text to NumberFormatter.
 */
package app.calc.math;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.MathContext;

import kotlin.text.StringsKt;

public final class CalcNumber {

  public static final BigDecimal MAX_SCI_VALUE = new BigDecimal("1E+1000");
  public static final BigDecimal MIN_SCI_VALUE = new BigDecimal("1E-1000");

  /**
   * MathContext(10) keeps ten significant digits with HALF_UP rounding. For example, 1 divided by
   * 3 gives 0.3333333333, and 2 divided by 3 gives 0.6666666667.
   */
  public static final MathContext PRECISION_MATH_CONTEXT = new MathContext(10);

  public static final BigDecimal SCI_UPPER_LIMIT = new BigDecimal(Math.pow(10, 9));
  /**
   * Built from a double, so it holds the exact binary value nearest 10^-9 rather than exactly
   * 1E-9.
   */
  public static final BigDecimal SCI_LOWER_LIMIT = new BigDecimal(Math.pow(10, -9));

  public BigDecimal number;

  public CalcNumber(@NonNull String value) {
    number = toBigDecimal(normalizeInput(value));
  }

  public String add2(@NonNull final String arg) {
    final String normalizedArg = normalizeInput(arg);
    final BigDecimal result = number.add(toBigDecimal(normalizedArg), PRECISION_MATH_CONTEXT);
    return format(result);
  }

  public String divide(@NonNull final String arg) {
    final String normalizedArg = normalizeInput(arg);
    // A zero divisor makes BigDecimal.divide throw ArithmeticException, and it reaches the caller.
    final BigDecimal result = number.divide(toBigDecimal(normalizedArg), PRECISION_MATH_CONTEXT);
    return format(result);
  }

  public boolean isZero() {
    return number.compareTo(BigDecimal.ZERO) == 0;
  }

  public String multiply(@NonNull final String arg) {
    final String normalizedArg = normalizeInput(arg);
    final BigDecimal result = number.multiply(toBigDecimal(normalizedArg), PRECISION_MATH_CONTEXT);
    return format(result);
  }

  public String format(@NonNull final BigDecimal result) {
    final String resultString;
    final BigDecimal strippedResult = result.stripTrailingZeros();
    final BigDecimal absResult = strippedResult.abs(PRECISION_MATH_CONTEXT);
    // Values outside the plain range are shown in engineering notation
    if (absResult.compareTo(SCI_UPPER_LIMIT) == 1 || absResult.compareTo(SCI_LOWER_LIMIT) == -1) {
      resultString = strippedResult.toEngineeringString();
    } else {
      resultString = strippedResult.toPlainString();
    }
    final NumberFormatter numberFormatter = new NumberFormatter(resultString);
    return numberFormatter.format();
  }

  public String subtract(@NonNull final String arg) {
    final String normalizedArg = normalizeInput(arg);
    final BigDecimal result = number.subtract(toBigDecimal(normalizedArg), PRECISION_MATH_CONTEXT);
    return format(result);
  }

  public BigDecimal toBigDecimal(@NonNull final String value) {
    return new BigDecimal(value).stripTrailingZeros();
  }

  // Empty input counts as zero; spaces are removed
  @NonNull
  public String normalizeInput(@NonNull final String in) {
    if (in.length() == 0) {
      return "0";
    }
    // Input made only of spaces passes the length check and becomes empty here, so new BigDecimal
    // then throws NumberFormatException.
    return StringsKt.replace(in, " ", "", false);
  }

}
