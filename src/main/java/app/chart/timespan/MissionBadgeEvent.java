package app.chart.timespan;

/**
 * The main screen updates the profile badge on each MissionBadgeEvent.
 */
public final class MissionBadgeEvent {
}
