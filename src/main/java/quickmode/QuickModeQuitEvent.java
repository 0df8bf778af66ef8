package quickmode;

/**
 * Posted when the player quits quick mode from the play screen, after it is marked as ended.
 */
public final class QuickModeQuitEvent {
}
