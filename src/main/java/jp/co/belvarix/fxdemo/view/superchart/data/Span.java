/*
 * Lists chart time spans, each with its length in minutes and two date-format patterns: a shorter
 * one for axis labels and a fuller one for highlights. Lengths run from 0 for REALTIME up to 1440
 * for DAY_1, which is 24 × 60; HOURS_4 is 240, or 4 × 60.
 */
package jp.co.belvarix.fxdemo.view.superchart.data;

/**
 * スパン
 *
 * @property value スパンの長さ（分）
 * @property timeFormat 軸に表示する日時のフォーマット
 * @property highlightTimeFormat ハイライトの時間フォーマット
 */

public enum Span {
    /**
     * realtime
     */
    REALTIME(0, "HH:mm", "M月d日 HH:mm"),
    /**
     * MINUTE_1
     */
    MINUTE_1(1, "HH:mm", "M月d日 HH:mm"),
    /**
     * MINUTES_5
     */
    MINUTES_5(5, "HH:mm", "M月d日 HH:mm"),
    /**
     * MINUTES_15
     */
    MINUTES_15(15, "HH:mm", "M月d日 HH:mm"),
    /**
     * MINUTES_30
     */
    MINUTES_30(30, "d日H時", "M月d日 HH:mm"),
    /**
     * MINUTES_60
     */
    MINUTES_60(60, "d日H時", "M月d日 HH:mm"),
    /**
     * HOURS_4
     */
    HOURS_4(240, "d日H時", "M月d日 HH:mm"),
    /**
     * DAY_1
     */
    DAY_1(1440, "M月d日", "M月d日");



    private final int value;
    /**
     * From MINUTES_30 upward, the axis pattern drops the minutes and shows the day and hour
     * instead.
     */
    private final String timeFormat;
    private final String highlightTimeFormat;

    Span(int value, String timeFormat, String highlightTimeFormat) {
        this.value = value;
        this.timeFormat = timeFormat;
        this.highlightTimeFormat = highlightTimeFormat;
    }

    public final String getHighlightTimeFormat() {
        return this.highlightTimeFormat;
    }

    public final String getTimeFormat() {
        return this.timeFormat;
    }

    public final int getValue() {
        return this.value;
    }
}
