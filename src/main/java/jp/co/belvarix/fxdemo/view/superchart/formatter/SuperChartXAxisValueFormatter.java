/*
 * Turns an x-axis value into a label by using it as an index into a list of strings.
 */
package jp.co.belvarix.fxdemo.view.superchart.formatter;

import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.components.AxisBase;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

import kotlin.ranges.RangesKt;

/**
 * x軸の値をラベル文字列に変換するフォーマッター
 *
 * @see IAxisValueFormatter
 * @property values x軸の値のセット
 */

public final class SuperChartXAxisValueFormatter implements IAxisValueFormatter {
    private final List<String> values;

    /**
     * x軸の値をラベル文字列に変換するフォーマッター
     *
     * @param values x軸の値のセット
     */

    public SuperChartXAxisValueFormatter(List<String> values) {
        this.values = values;
    }

    /**
     * 値をインデックスとして範囲内に収め、対応する文字列を返す。
     * 対応する値がない場合は空文字
     */
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The cast truncates toward zero and the result is clamped to the list: with five labels,
        // 2.7 gives index 2, -3 gives 0 and 10 gives 4. An empty list clamps to -1, which
        // getOrNull turns into null and so an empty label.
        int index = RangesKt.coerceAtMost(
                RangesKt.coerceAtLeast((int) value, 0),
                this.values.size() - 1
        );
        String label = (String) CollectionsKt.getOrNull(this.values, index);
        return label == null ? "" : label;
    }

    public final List<String> getValues() {
        return this.values;
    }
}
