/*
 * Enum of profile tabs, each carrying the label returned by getTabName.
 */
package analytics;

public enum ProfileTopEvent {
    PROFILE_TOP_ASSETS_CHART("資産推移"),
    PROFILE_TOP_PROFIT("利益"),
    PROFILE_TOP_MY_RANKING("ランキング"),
    PROFILE_MEDAL_MEDAL("メダル"),
    PROFILE_MEDAL_STEP_UP("STEPUP"),
    PROFILE_MEDAL_TROPHY("トロフィー"),
    PROFILE_RANKING_MONTH("今月"),
    PROFILE_RANKING_WEEK("週間"),
    PROFILE_RANKING_TODAY("本日"),
    PROFILE_RANKING_WIN("利益発生数"),
    /**
     * Same label as PROFILE_MEDAL_TROPHY, so the label alone cannot distinguish these two tabs.
     */
    PROFILE_RANKING_TROPHY("トロフィー"),
    PROFILE_MISSION_TAB("mission");

    private final String tabName;

    ProfileTopEvent(String s) {
        this.tabName = s;
    }

    public final String getTabName() {
        return this.tabName;
    }
}
