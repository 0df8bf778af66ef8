/*
 * Enum giving each app screen the name reported to analytics, read back through getScreenName.
 * Most names are fixed labels; the four _FORMAT entries hold a single %s, so a caller must
 * substitute a value before reporting. For example, formatting STEP_UP_PLAY_FORMAT's name with "1"
 * gives "STEPUP_1". Each name is stored once at construction and never changes.
 */
package analytics;

public enum AnalyticsScreen {
    INTRO_SLIDER("アプリチュートリアル"),
    BASIC_TUTORIAL_END_TERM_AND_CONDITION("チュートリアル完了"),
    TRADE_TOP("デモトレードTOP"),
    CURRENCY_LIST("通貨選択"),
    MOVING_AVERAGE_SETTING("移動平均線選択"),
    INDICATOR_LOCK_SETTING("指標選択画面_未解放"),
    INDICATOR_UNLOCKED_SETTING("指標選択画面_解放"),
    CHANGE_TIME_SPAN_DIALOG("チャート時間足選択"),
    STUDY_TOP("FX基礎入門TOP"),
    STUDY_LIST_WHAT_IS_FX("FX基礎入門記事一覧_FXってなに？"),
    STUDY_LIST_LETS_START("FX基礎入門記事一覧_FXを始めよう"),
    STUDY_LIST_PRECAUTION("FX基礎入門記事一覧_FXでの注意点"),
    STUDY_LIST_FAQ("FX基礎入門記事一覧_よくある質問"),
    STUDY_ARTICLE_FORMAT("FX基礎入門個別記事_%s"),
    STUDY_MANGA_LIST_DIALOG("マンガリスト"),
    STUDY_VIDEO_LIST_DIALOG("動画リスト"),
    STUDY_GLOSSARY("FX用語集辞典"),
    STUDY_WHAT_IS_FX("FX基礎入門記事一覧_FXってなんだろう？"),
    STUDY_LET_TRADE_FX("FX基礎入門記事一覧_FX取引をしてみよう"),
    STUDY_LET_LEARN_ABOUT_FX("FX基礎入門記事一覧_リスクについて知ろう"),
    STUDY_LET_WANT_KNOW_ABOUT_FX("FX基礎入門記事一覧_FXのここが知りたい"),
    NEWS_ARTICLE_LIST("ニュース_新着記事一覧"),
    NEWS_COLUMN_LIST("ニュース_コラム一覧"),
    NEWS_ECONOMIC_EVENT_LIST("ニュース_経済指標"),
    NEWS_BEST_TRADE_LIST("ニュース_取引実績一覧"),
    NEWS_VIDEO_LIST("ニュース_動画一覧"),
    NEWS_FILTER_ARTICLE("ニュース_フィルター設定（新着記事）"),
    NEWS_FILTER_ECONOMIC_EVENT("ニュース_フィルター設定（経済指標）"),
    NEWS_FILTER_VIDEO("ニュース_フィルター設定（動画）"),
    PROFILE_TOP("プロフィールTOP"),
    PROFILE_MEDAL_LIST("プロフィール_アイテム"),
    PROFILE_TRADE_HISTORY("プロフィール_取引履歴"),
    PROFILE_USER_RANKING("プロフィール_ランキング"),
    PROFILE_PROFILE_EDIT("マイページ"),
    PROFILE_CHANGE_DEVICE("データ引継ぎ"),
    STEP_UP_TOP("STEPUP_TOP"),
    STEP_UP_PLAY_FORMAT("STEPUP_%s"),
    STEP_UP_RESULT_FORMAT("STEPUP_トレード結果_%s"),
    STEP_UP_TUTORIAL("STEPUP_使い方"),
    STEP_UP_HISTORY("STEPUP_プレイ履歴"),
    CHAT("FXチャット診断"),
    NEWS_VIDEO_FORMAT("動画コラム_%s"),
    STUDY_NEWS_VIDEO("基礎入門動画コンテンツ"),
    /**
     * These five names are plain lowercase or English identifiers, unlike the Japanese labels
     * above, so anything matching names by script must handle both.
     */
    INTRODUCE_FRIEND("Introduce_friend"),
    ENTER_CODE("enter_code"),
    GIFT_ACQUISITION("gift_acquisition"),
    SMS("sms"),
    SMS_FINISH("sms_finish"),
    LOSS_CUT_SETTING("損切り設定"),
    OPEN_CHAT_FROM_RANKING("FX口座比較");

    // Screen name reported to analytics; entries ending in _FORMAT are format strings.
    private final String screenName;

    AnalyticsScreen(String s) {
        this.screenName = s;
    }

    /**
     * Returns the stored string as is, so a _FORMAT entry comes back with its %s placeholder still
     * unfilled.
     */
    public final String getScreenName() {
        return this.screenName;
    }
}
