/*
 * Rounds numbers to a fixed count of decimals using half-even rounding, and parses strings
 * leniently. Each rounding method starts from the value's decimal text, scales it by 10^cutoff,
 * rounds half-even to a whole number, then divides back with scale cutoff. Instances hold no
 * state, and create returns a new one on each call.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class RateFormatter {

    public static final Companion Companion = new Companion();

    public static final RateFormatter create() {
        return Companion.create();
    }

    public final String formatFloat(float n, int cutoff) {

        // Float.toString gives the shortest decimal form, so 1.1f enters as 1.1. Trace with cutoff
        // 3: 1.2345 becomes 1234.5, rounds to 1234 and prints "1.234"; 1.5 prints "1.500".
        BigDecimal bigDecimalRate = new BigDecimal(Float.toString(n));
        BigDecimal bigDecimalRound = new BigDecimal(Math.pow(10.0, cutoff));
        String str = bigDecimalRate.multiply(bigDecimalRound)
                .setScale(0, RoundingMode.HALF_EVEN)
                .divide(bigDecimalRound, cutoff, RoundingMode.HALF_EVEN)
                .toString();

        return str;
    }

    public final float roundToFloat(double n, int cutoff) {

        BigDecimal bigDecimalRate = new BigDecimal(String.valueOf(n));
        BigDecimal bigDecimalRound = new BigDecimal(Math.pow(10.0, cutoff));

        // The rounded decimal is then converted to the nearest float, so the result may not hold
        // exactly cutoff digits.
        float ret = bigDecimalRate.multiply(bigDecimalRound)
                .setScale(0, RoundingMode.HALF_EVEN)
                .divide(bigDecimalRound, cutoff, RoundingMode.HALF_EVEN)
                .floatValue();

        return ret;
    }

    public final String formatDouble(double n, int cutoff) {

        BigDecimal bigDecimalRate = new BigDecimal(Double.toString(n));
        BigDecimal bigDecimalRound = new BigDecimal(Math.pow(10.0, cutoff));
        String str = bigDecimalRate.multiply(bigDecimalRound)
                .setScale(0, RoundingMode.HALF_EVEN)
                .divide(bigDecimalRound, cutoff, RoundingMode.HALF_EVEN)
                .toString();
        return str;
    }

    public final BigDecimal parseDecimal(String value) {
        // value must not be null, unlike the parsers below. Empty or unparseable text returns
        // null.
        if (value.isEmpty()) return null;
        try {
            return new BigDecimal(value);
        } catch (Exception e) {
            return null;
        }
    }

    public final double parseDoubleOrDefault(String s, double defaultValue) {
        if (s == null || s.isEmpty()) return defaultValue;
        try { return Double.parseDouble(s); } catch (Exception e) { return defaultValue; }
    }

    public final int parseIntOrZero(String s) {
        if (s == null || s.isEmpty()) return 0;
        // Integer.parseInt neither trims whitespace nor accepts decimals, so " 7" and "1.5" both
        // return 0.
        try { return Integer.parseInt(s); } catch (Exception e) { return 0; }
    }

    public final int parseIntOrDefault(String s, int defaultValue) {
        if (s == null || s.isEmpty()) return defaultValue;
        try { return Integer.parseInt(s); } catch (Exception e) { return defaultValue; }
    }

    public static final class Companion {

        private Companion() {}

        public final RateFormatter create() {
            return new RateFormatter();
        }
    }
}
