/*
 * Lists screen-view names, each with a fixed label from getValue.
 */
package analytics;

public enum ScreenViewName {
    SCREEN_VIEW_NYUMON("基礎入門TOP"),
    SCREEN_VIEW_MODAL_MARKETING("アプリ内マーケティング"),
    /**
     * Holds a %s pattern, as does SCREEN_VIEW_MODAL_LEVEL_UP; String.format with one argument
     * turns it into a finished label.
     */
    SCREEN_VIEW_FLOAT_ICON("%sフローティングアイコン"),
    SCREEN_VIEW_NEWS("コラム"),
    RANKING_SCREEN_VIEW("FX口座比較"),
    SCREEN_VIEW_PROFILE_SCREEN("キャンペーンバナー"),
    SCREEN_VIEW_DEMO_TRADE("キャンペーンアイコン"),
    SCREEN_VIEW_MODAL_LEVEL_UP("レベル%sバナー");

    private final String value;

    ScreenViewName(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
