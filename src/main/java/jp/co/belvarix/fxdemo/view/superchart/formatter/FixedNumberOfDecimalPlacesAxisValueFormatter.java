/*
 * Axis formatter that renders each value with a fixed number of decimal places, using one
 * DecimalFormat built in the constructor.
 */
package jp.co.belvarix.fxdemo.view.superchart.formatter;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.text.DecimalFormat;

import kotlin.text.StringsKt;

/**
 * 数値の小数点以下の桁数を固定
 *
 * @see IAxisValueFormatter
 */

public final class FixedNumberOfDecimalPlacesAxisValueFormatter implements IAxisValueFormatter {
    private final DecimalFormat mFormat;

    /**
     * 小数点以下3桁
     */
    public FixedNumberOfDecimalPlacesAxisValueFormatter() {
        // Sets bit 1 of the mask, so the digit count becomes 3 and the pattern is "#.000".
        this(0, 1, null);
    }

    /**
     * 数値の小数点以下の桁数を固定
     *
     * @param digitCount 小数点以下の桁数（0の場合は整数表示）
     * @see IAxisValueFormatter
     */

    public FixedNumberOfDecimalPlacesAxisValueFormatter(int digitCount) {

        // For a count of 2 the pattern is "#.00", so 1.5 shows as "1.50" and 0.5 as ".50", because
        // "#" requires no integer digit. A negative count makes repeat throw.
        String formatString = digitCount == 0 ? "#" : "#." + StringsKt.repeat("0", digitCount);
        this.mFormat = new DecimalFormat(formatString);
    }

    /**
     * 省略された場合は小数点以下3桁
     */
    public FixedNumberOfDecimalPlacesAxisValueFormatter(int digitCount, int mask, DefaultConstructorMarker constructorMarker) {
        this((mask & 1) != 0 ? 3 : digitCount);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String formatted = this.mFormat.format(value);
        return formatted;
    }
}
