/*
 * Axis value formatter that returns an empty string for every value and axis, so the labels render
 * blank.
 */
package jp.co.belvarix.fxdemo.view.superchart.formatter;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * 空文字を出す値フォーマッター
 */

public final class BlankAxisValueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return "";
    }
}
