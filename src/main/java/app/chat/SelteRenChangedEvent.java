package app.chat;

/**
 * Posted when the news selection changes; the news tab releases its tabs and reloads.
 */
public final class SelteRenChangedEvent {
}
