package app.chart.timespan;

/**
 * Posted when medals have been read; the medal list reloads its medals.
 */
public final class MedalReadEvent {
}
