/*
 * Two trigger kinds for events: time based or day based.
 */
package app.dialog3;

public enum EventTriggerType {
    TIME_BASED, DAY_BASED
}
