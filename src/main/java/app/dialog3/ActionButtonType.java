/*
 * Maps whether a dialog shows its action button to a string code: "1" means shown and "0" means
 * hidden.
 */
package app.dialog3;

// ダイアログのアクションボタンのタイプ
public enum ActionButtonType {

    // 有り
    HAS_ACTION_BUTTON("1"),

    // 無し
    NO_ACTION_BUTTON("0");

    private final String value;

    ActionButtonType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
