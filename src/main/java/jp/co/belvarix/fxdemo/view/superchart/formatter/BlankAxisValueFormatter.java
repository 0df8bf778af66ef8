package jp.co.belvarix.fxdemo.view.superchart.formatter;

import components.AxisBase;

import formatter.IAxisValueFormatter;

/**
 * 空文字を出す値フォーマッター
 */

public final class BlankAxisValueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Ignores the value, so the axis keeps its place but shows no labels.
        return "";
    }
}
