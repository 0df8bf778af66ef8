package app.chart.timespan;

/**
 * The profile screen checks its medal badge again on each FooterEvent.
 */
public final class FooterEvent {
}
