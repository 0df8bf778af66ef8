package event;

/**
 * The mission table updates its progress on each ProgressUpdatedEvent.
 */
public final class ProgressUpdatedEvent {
}
