/*
 * Two-value lock state, locked or unlocked, for step-up content.
 */
package app.dialog.model;

/**
 * ロック状態。
 */
public enum StepUpLockState {
    LOCK,
    UNLOCKED
}
