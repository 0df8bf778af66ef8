package app.quickmode;

/**
 * Declaration order fixes ordinal(); reordering changes any stored ordinal.
 */
public enum QuickModeEventType {
    GOLDEN_CROSS,
    DEATH_CROSS,
    EVENT_MODE,
    ELECTION_DAY_STOP_EVENT,
    ELECTION_COUNTDOWN,
    BEFORE_ELECTION_DAY,
    DURING_ELECTION_DAY,
    AFTER_ELECTION_DAY,
    DATE,
    CHARACTER_DIALOG
}
