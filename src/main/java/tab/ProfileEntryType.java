/*
 * Two plain enum constants, STEP_UP and PROFILE_SETTING, with no fields or methods.
 */
package tab;

public enum ProfileEntryType {
    STEP_UP,
    PROFILE_SETTING
}
