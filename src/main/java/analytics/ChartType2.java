/*
 * Pairs each of two chart styles with a fixed Japanese label that getValue returns.
 */
package analytics;

public enum ChartType2 {
    LINE_CHART("ラインチャート"),
    CANDLESTICK_CHART("ローソク足表示");

    private final String value;

    ChartType2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
