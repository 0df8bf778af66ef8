/*
 * Enumerates LOCK, UNLOCKED and UNLOCK_ANIM, with ordinals 0, 1 and 2.
 */
package app.dialog2;

public enum LockState {
    LOCK,
    UNLOCKED,
    UNLOCK_ANIM
}
