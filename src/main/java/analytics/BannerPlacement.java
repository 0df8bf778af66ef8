/*
 * Maps each banner or button placement to a fixed Japanese label; getValue returns that label
 * rather than the constant's name(), so renaming a constant leaves the label unchanged.
 */
package analytics;

public enum BannerPlacement {
    MARKETING_DIALOG_C2A_BUTTON("アプリ内マーケモーダル"),
    TEXT_TICKER("緑バーテキスト"),
    NO_ACCOUNT_CV_STATUS_BUTTON("デモトレ未開設ボタン"),
    PROFILE_RECOMMENDED_BROKER_BANNER("プロフィール下ボタン"),
    ACCOUNT_OPENED_OPEN_ANOTHER_ACCOUNT_C2A_BUTTON("FXデビュー完了ボタン"),
    TRADE_RESULT_C2A_BUTTON("リザルト画面"),
    STEP_UP_TRADE_RESULT_C2A_BUTTON("STEP UPリザルト画面"),
    DAILY_LOGIN_CV_COUNT_C2A_BUTTON("起動ボーナス(2)"),
    PUSH_NOTIFICATION("プッシュ通知"),
    STUDY_LIST_BANNER("基礎入門"),
    COMIC_PAGE_BANNER("漫画"),
    STUDY_VIDEO_PAGE_BANNER("アニメ"),
    NEWS_COLUMN_PAGE_BANNER("コラム");

    /**
     * Set once per constant by the constructor.
     */
    private final String value;

    BannerPlacement(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
