package app.chat;

/**
 * Logs the member out: the main screen clears the session and preferences and restarts from splash.
 */
public final class LogoutEvent {
}
