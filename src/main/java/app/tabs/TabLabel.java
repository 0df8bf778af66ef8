/*
 * Holds the Japanese label shown for each news tab, read through getLabel.
 */
package app.tabs;

public enum TabLabel {

    COLUMN_BEGINNER("初心者"),      // 初心者ベテランコラム
    COLUMN_SENIOR("上級者"),        // 上級者ベテランコラム
    NEWS("新着記事"),
    ECON_EVENT("経済指標"),
    TRADE_SIM("取引実績"),
    VIDEO("動画");

    private final String tabName;

    TabLabel(String tabName) {
        this.tabName = tabName;
    }

    public final String getLabel() {
        return this.tabName;
    }
}
