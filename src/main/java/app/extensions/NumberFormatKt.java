/*
 * Formats BigDecimal values as text and provides the sign tests these formatters use. Each
 * formatter first rounds with setScale and then prints through a DecimalFormat or NumberFormat
 * whose fraction digits are fixed. An optional "+" comes from one of two helpers: one adds it for
 * zero as well, the other only for values above zero. Negative values get their minus sign from
 * the formatter itself. The $default bridges fill in omitted arguments based on a bit mask.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public abstract class NumberFormatKt {
   public static final String formatScaled(BigDecimal $this$scaled, int scale) {
      Intrinsics.checkNotNullParameter($this$scaled, "<this>");
      // A no-argument DecimalFormat takes its symbols from the default locale, so the decimal
      // separator follows the device setting.
      DecimalFormat formatter = new DecimalFormat();
      formatter.setMaximumFractionDigits(scale);
      formatter.setMinimumFractionDigits(scale);
      formatter.setGroupingUsed(false);
      // Equal minimum and maximum fraction digits keep trailing zeros and grouping is off, e.g.
      // 12345.6 at scale 2 prints "12345.60", and 1.005 rounds half-up to "1.01".
      String formatted = formatter.format($this$scaled.setScale(scale, BigDecimal.ROUND_HALF_UP));
      Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(this.se\u2026igDecimal.ROUND_HALF_UP))");
      return formatted;
   }

   public static final String formatPercent(BigDecimal $this$percent, boolean showSign, int scale, boolean spaceBeforePercent) {
      Intrinsics.checkNotNullParameter($this$percent, "<this>");
      String positivePrefix = nonNegativeSignPrefix(showSign, $this$percent);
      DecimalFormat formatter = new DecimalFormat();
      formatter.setMaximumFractionDigits(scale);
      formatter.setMinimumFractionDigits(scale);
      formatter.setGroupingUsed(false);
      String spaceToken = spaceBeforePercent ? " " : "";
      // Example: 12.345 with showSign, scale 1 and a space gives "+12.3 %"; zero with showSign
      // gives "+0.0%" because zero counts as non-negative.
      return positivePrefix + formatter.format($this$percent.setScale(scale, BigDecimal.ROUND_HALF_UP)) + spaceToken + "%";
   }

   private static final String nonNegativeSignPrefix(boolean showSign, BigDecimal indicator) {
      // Zero gets "+" here, so a signed zero reads "+0".
      return (showSign && isNonNegative(indicator)) ? "+" : "";
   }

   private static final String positiveSignPrefix(boolean showSign, BigDecimal indicator) {
      // Only values strictly above zero get "+", so zero stays unsigned.
      return (showSign && isPositive(indicator)) ? "+" : "";
   }

   public static final String formatJapanese(BigDecimal $this$japanese, boolean showSign, boolean positivePlusOnly, int maxFractionDigits) {
      Intrinsics.checkNotNullParameter($this$japanese, "<this>");
      // positivePlusOnly picks the strict helper, so zero is printed without a sign.
      String positivePrefix = positivePlusOnly
         ? positiveSignPrefix(showSign, $this$japanese)
         : nonNegativeSignPrefix(showSign, $this$japanese);
      // The JAPAN locale groups thousands with commas, e.g. 1234567.8 with 3 digits prints
      // "1,234,567.800".
      NumberFormat formatter = NumberFormat.getInstance(Locale.JAPAN);
      formatter.setMaximumFractionDigits(maxFractionDigits);
      formatter.setMinimumFractionDigits(maxFractionDigits);
      return positivePrefix + formatter.format($this$japanese.setScale(maxFractionDigits, BigDecimal.ROUND_HALF_UP));
   }

   // Default-argument bridge: each set bit in mask replaces that parameter with its default.
   public static String formatJapanese$default(BigDecimal decimal, boolean showSign, boolean positivePlusOnly, int maxFractionDigits, int mask, Object marker) {
      if ((mask & 1) != 0) {
         showSign = false;
      }

      if ((mask & 2) != 0) {
         positivePlusOnly = false;
      }

      // When the mask bit is set, the fraction digits default to 3.
      maxFractionDigits = (mask & 4) != 0 ? 3 : maxFractionDigits;
      return formatJapanese(decimal, showSign, positivePlusOnly, maxFractionDigits);
   }

   public static final String formatWholeNumber(BigDecimal $this$wholeNumber, boolean showSign, boolean positivePlusOnly) {
      Intrinsics.checkNotNullParameter($this$wholeNumber, "<this>");
      String positivePrefix = positivePlusOnly
         ? positiveSignPrefix(showSign, $this$wholeNumber)
         : nonNegativeSignPrefix(showSign, $this$wholeNumber);
      // RoundingMode.DOWN truncates toward zero, e.g. 1234.9 prints "1234" with default-locale
      // grouping and -2.9 prints "-2". The sign is tested before truncation, so -0.5 prints "0"
      // with no sign.
      return positivePrefix + NumberFormat.getInstance().format($this$wholeNumber.setScale(0, RoundingMode.DOWN));
   }

   // Default-argument bridge: each set bit in mask replaces that parameter with its default.
   public static String formatWholeNumber$default(BigDecimal decimal, boolean showSign, boolean positivePlusOnly, int mask, Object marker) {
      if ((mask & 1) != 0) {
         showSign = false;
      }

      if ((mask & 2) != 0) {
         positivePlusOnly = false;
      }

      return formatWholeNumber(decimal, showSign, positivePlusOnly);
   }

   public static final boolean isZero(BigDecimal $this$isZero) {
      Intrinsics.checkNotNullParameter($this$isZero, "<this>");
      // signum ignores scale, so 0.00 counts as zero.
      return $this$isZero.signum() == 0;
   }

   public static final boolean isNonNegative(BigDecimal $this$isNonNegative) {
      Intrinsics.checkNotNullParameter($this$isNonNegative, "<this>");
      return $this$isNonNegative.signum() >= 0;
   }

   public static final boolean isPositive(BigDecimal $this$isPositive) {
      Intrinsics.checkNotNullParameter($this$isPositive, "<this>");
      return $this$isPositive.signum() > 0;
   }

   public static final BigDecimal percentOf(BigDecimal $this$percentOf, BigDecimal outOf, int scale) {
      Intrinsics.checkNotNullParameter($this$percentOf, "<this>");
      Intrinsics.checkNotNullParameter(outOf, "outOf");
      // Multiplying by 100 before dividing keeps the requested scale for the percentage, e.g. 1
      // out of 3 at scale 2 gives 33.33. An outOf of zero throws ArithmeticException.
      BigDecimal result = $this$percentOf.multiply(new BigDecimal(100)).divide(outOf, scale, BigDecimal.ROUND_HALF_UP);
      Intrinsics.checkNotNullExpressionValue(result, "this.multiply(BigDecimal\u2026BigDecimal.ROUND_HALF_UP)");
      return result;
   }
}
