/*
 * Lists tracking events, each tied to a fixed lowercase snake_case event name that getValue
 * returns in place of the constant's name.
 */
package analytics;

public enum TrackingEvent {
    TRACKING_EVENT_BASIC_TUTORIAL_START("demotrade_tutorial_start"),
    TRACKING_EVENT_BASIC_TUTORIAL_SKIP("demotrade_tutorial_skip"),
    TRACKING_EVENT_INTRO_TUTORIAL_FINISHED("demotrade_tutorial_finish"),
    TRACKING_EVENT_HOW_TO("demotrade_howto"),
    TRACKING_EVENT_COMPLETE_STUDY("complete_study"),
    TRACKING_EVENT_FINISH_CHAT("finish_shindan"),
    TRACKING_EVENT_NYUMON_HOWTO("nyumon_howto"),
    TRACKING_EVENT_LOSS_CUT_HOWTO("loss_cut_howto"),
    TRACKING_EVENT_LOSS_CUT_SETTING("loss_cut_setting"),
    TRACKING_EVENT_START_CHAT("start_chat");

    /**
     * Named eventName rather than value, but read through getValue like every other enum in this
     * package.
     */
    private final String eventName;

    TrackingEvent(String eventName) {
        this.eventName = eventName;
    }

    public final String getValue() {
        return eventName;
    }
}
