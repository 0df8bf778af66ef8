package events;

/**
 * Posted after the step-up medal state of a sent result has been stored.
 */
public final class MedalUpdatedEvent {
}
