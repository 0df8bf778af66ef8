/*
 * Assigns a fixed label to each UI element, grouped by screen, with getValue returning that label
 * in place of the constant's name. Labels take three forms: Japanese display text, lowercase
 * snake_case ids, and %s patterns that need String.format to become complete. There is no lookup
 * from label back to constant, and nothing enforces distinct labels.
 */
package analytics;

public enum UiElementId {

    // demo_trade_tab
    NO_ACCOUNT_CV_STATUS_BUTTON("未開設ボタン"),
    /**
     * Shares its constant name with BannerPlacement.TEXT_TICKER but carries a different label, so
     * the two are not interchangeable.
     */
    TEXT_TICKER("トップティッカー"),

    // Graph (trade tab)
    TRADE_REAL_TIME("リアルタイム"),
    /**
     * The full-width digits in these time-span labels are part of the string; ASCII digits would
     * form a different label.
     */
    TRADE_SPAN_1_MINUTE("１分"),
    TRADE_SPAN_5_MINUTES("５分"),
    TRADE_SPAN_15_MINUTES("１５分"),
    TRADE_SPAN_30_MINUTES("３０分"),
    TRADE_SPAN_60_MINUTES("６０分"),
    TRADE_SPAN_4_HOURS("４時間"),
    TRADE_SPAN_1_DAY("日"),

    // Study tab - manga tab
    MANGA_LIST_DIALOG_GO_TO_EP_1("第1話 FXの基本"),
    MANGA_LIST_DIALOG_GO_TO_EP_2("第2話 リスクを知ろう"),

    // Study tab - video tab
    VIDEO_LIST_DIALOG_GO_TO_EP_1("第1話 FXとは？"),
    VIDEO_LIST_DIALOG_GO_TO_EP_2("第2話 通貨単位とレバレッジ"),
    VIDEO_LIST_DIALOG_GO_TO_EP_3("第3話 FXにリスクはある？"),

    // Profile tab
    PROFILE_RECOMMENDED_BROKER_BANNER("オススメ口座"),
    /**
     * Its label equals that of BannerPlacement.PROFILE_RECOMMENDED_BROKER_BANNER, while the
     * similarly named constant above uses another label.
     */
    PROFILE_RECOMMENDED_BROKER_BANNER2("プロフィール下ボタン"),
    PROFILE_GET_DEVICE_CHANGE_CODE("引継ぎコード発行"),
    PROFILE_PERFORM_DEVICE_CHANGE("引継ぎコード入力"),

    // Ask for review popup
    APP_REVIEW_5_STARS("ask_reveiw_5"),
    APP_REVIEW_LESS_THAN_5_STARS("ask_reveiw_under4"),
    APP_REVIEW_CHECKBOX("ask_reveiw_check"),

    // Ask for feedback
    APP_FEEDBACK_CLOSE("レビュー依頼_星4以下_また後で"),
    APP_FEEDBACK_SUBMIT("レビュー依頼_星4以下_送信"),

    // Economic indicator list
    ECON_LIST_BACK_TO_TRADE_TAB_TOOLBAR_BUTTON("経済指標_戻る"),
    ECON_LIST_BACK_TO_TRADE_TAB_BUTTON("経済指標_デモトレに戻るボタン"),

    // Campaign give away pieces
    GIVE_AWAY_CAMPAIGN_ICON("campaign_icon"),
    GIVE_AWAY_CAMPAIGN_ICON_CLOSE("campaign_icon_close"),
    GIVE_AWAY_CAMPAIGN_BANNER("campaign_banner"),
    GIVE_AWAY_CAMPAIGN_APPLICATION_FORM("campaign_form"),

    // Profile tab campaign
    PROFILE_TAB_CAMPAIGN_DAILY_DIALOG_ACTION_FORMAT("%s_modal_mission"),
    PROFILE_TAB_CAMPAIGN_DAILY_DIALOG_CLOSE_FORMAT("%s_modal_close"),
    PROFILE_TAB_CAMPAIGN_DAILY_ALL_MISSION_COMPLETED_ACTION_FORMAT("%s_icon_check"),
    PROFILE_TAB_CAMPAIGN_DAILY_ALL_MISSION_COMPLETED_CLOSE_FORMAT("%s_icon_close"),
    PROFILE_TAB_CAMPAIGN_TOP_BANNER("%s_banner"),
    PROFILE_TAB_CAMPAIGN_MISSION_ITEM("mission %s"),

    // Video fragment
    VIDEO_FRAGMENT_VIDEO_CVLINK("movie_cvlink"),

    // Holiday rate dialog
    HOLIDAY_RATE_OK("holiday_rate_ok"),

    // Onboarding
    TUTORIAL_CHECK("tutorial_check"),
    TUTORIAL_KIYAKU("tutorial_kiyaku"),
    TUTORIAL_PRIVACY("tutorial_privacy"),
    TUTORIAL_NO_START("tutorial_no_start"),
    TUTORIAL_START("tutorial_start"),

    // Onboarding skip popup
    DEMO_TUTORIAL_SKIP("demo_tutorial_skip"),
    /**
     * The skip constant above has the same label as DialogTrigger.DEMO_TUTORIAL_SKIP, so the label
     * alone does not show which enum produced it.
     */
    DEMO_TUTORIAL_CONTINUE("demo_tutorial_continue"),

    // Introduce a friend
    INTRODUCE_FRIEND("Introduce_friend"),
    INTRODUCE_FRIEND_GET("Introduce_friend_get"),
    INTRODUCE_MAIL("Introduce_mail"),
    INTRODUCE_FRIEND_CLOSE("Introduce_friend_close"),
    SEND_FRIENDS("send_friends"),

    // Enter invite code
    ENTER_CODE("enter_code"),
    ENTER_CODE_APPLY("enter_code_apply"),
    ENTER_CODE_CLOSE("enter_code_close"),

    BACK_APP("back_app"),

    // Get referral gift
    GIFT_ACQUISITION_CLOSE("gift_acquisition_close"),

    // SMS verification
    SMS_GO("sms_go"),
    SMS_CLOSE("sms_close"),
    SMS_CERTIFICATE("sms_certificate"),
    SMS_FINISH_CLOSE("sms_finish_close"),

    // Indicator
    INDICATOR_SETTING_ICON("indicator"),
    INDICATOR_CLOSE_ICON("indicator_close"),
    /**
     * Format patterns: formatting with "abc" gives "abc_ON" here and "abc_OFF" below, with the
     * suffix's upper case kept.
     */
    INDICATOR_ENABLE_FORMAT("%s_ON"),
    INDICATOR_DISABLE_FORMAT("%s_OFF"),
    INDICATOR_PAGE_STEP_UP_BANNER("STEP UP遷移ボタン"),

    // Trade screen
    TRADE_HIDE_BOTTOM_PANEL("下メニュー非表示"),
    TRADE_SHOW_EXTRA_USER_PROFILE("上メニュー表示"),

    // Indicator / Step Up Lock popup
    STEP_UP_OR_INDICATOR_LOCK_MODAL_CLOSE("指標リワードモーダル_バツボタン"),
    /**
     * The plain close and the tap-outside close carry separate labels, which keeps the two
     * distinguishable.
     */
    STEP_UP_OR_INDICATOR_LOCK_MODAL_CLOSE_BY_TAP_OUTSIDE("指標リワードモーダル_閉じる"),
    STEP_UP_OR_INDICATOR_LOCK_MODAL_CV_LINK("指標リワードモーダル_cvlink"),

    // Indicator / Step Up Unlocked popup
    STEP_UP_OR_INDICATOR_UNLOCKED_MODAL_CLOSE("指標解放モーダル_バツボタン"),
    STEP_UP_OR_INDICATOR_UNLOCKED_MODAL_CLOSE_BY_TAP_OUTSIDE("指標解放モーダル_閉じる"),
    STEP_UP_OR_INDICATOR_UNLOCKED_MODAL_TO_STEP_UP("指標解放モーダル_STEP UP"),
    STEP_UP_OR_INDICATOR_UNLOCKED_MODAL_TO_INDICATOR("指標解放モーダル_デモトレ"),

    // Study Content list view
    STUDY_VIDEO_CONTENT("基礎入門動画コンテンツ"),
    STUDY_CHAT_BOT("おすすめ口座診断"),
    STUDY_COMIC("マンガで学ぶFXのキホン"),
    STUDY_VIDEO("アニメで学ぶFX徹底解説"),
    STUDY_GLOSSARY("FX用語集辞典"),
    STUDY_CHAT_WITH_PERSON("FXの質問を編集部に質問");

    /**
     * Assigned once in the constructor and read only through getValue.
     */
    private final String value;

    UiElementId(String value) {
        this.value = value;
    }

    /**
     * Returns the stored label unformatted, so for %s patterns the result is still a pattern, not
     * a finished label.
     */
    public final String getValue() {
        return value;
    }
}
