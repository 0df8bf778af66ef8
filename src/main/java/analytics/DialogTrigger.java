/*
 * Names dialogs and popups, each with a fixed label from getValue that may be Japanese text, a
 * snake_case id or a format pattern.
 */
package analytics;

public enum DialogTrigger {
    LIFE_UNLOCK_C2A("ライフ増量"),
    PAIR_UNLOCK_C2A("ロット開放・通貨開放"),
    LOT_UNLOCKED("ロット開放"),
    CURRENCY_UNLOCKED("通貨開放"),
    STEP_UP_OR_INDICATOR_LOCK_C2A("指標リワードモーダル"),
    STEP_UP_AND_INDICATOR_UNLOCKED("指標解放モーダル"),
    ASK_FOR_REVIEW("レビュー依頼"),
    OPEN_GOOGLE_PLAY_APP_REVIEW("レビュー依頼_システムポップアップ"),
    ASK_FOR_APP_FEEDBACK("レビュー依頼_教えてほしいのじゃ"),
    GIVE_AWAY_CAMPAIGN_REQUIREMENT_MET("campaign_complete_modal"),
    GIVE_AWAY_CAMPAIGN_COPY_ID("campaign_id_modal"),
    /**
     * Holds a %s pattern, not a finished label: String.format(getValue(), "abc") gives
     * "abc_modal", and the next constant gives "abc_complete_modal".
     */
    PROFILE_TAB_CAMPAIGN_DAILY_DIALOG_FORMAT("%s_modal"),
    PROFILE_TAB_CAMPAIGN_ALL_MISSION_COMPLETED_DIALOG_FORMAT("%s_complete_modal"),
    HOLIDAY_RATE("holiday_rate"),
    DEMO_TUTORIAL_SKIP("demo_tutorial_skip");


    private final String value;

    DialogTrigger(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
