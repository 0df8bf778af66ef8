/*
 * Maps each news list tab to the Japanese screen title string that getTitle returns.
 */
package app.tabs;

public enum ScreenTitle {
    COLUMN_BEGINNER("ニュース_初心者一覧"),      // 初心者ベテランコラム
    COLUMN_SENIOR("ニュース_上級者一覧"),        // 上級者ベテランコラム
    NEWS("ニュース_新着記事一覧"),
    ECON_EVENT("ニュース_経済指標一覧"),
    TRADE_SIM("ニュース_取引実績一覧"),
    VIDEO("ニュース_動画一覧");

    private final String screen;

    ScreenTitle(String screen) {
        this.screen = screen;
    }

    public final String getTitle() {
        return this.screen;
    }
}
