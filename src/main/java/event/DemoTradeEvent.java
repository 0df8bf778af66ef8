package event;

/**
 * The trade screen refreshes the shared trade panel on each DemoTradeEvent.
 */
public final class DemoTradeEvent {
}
