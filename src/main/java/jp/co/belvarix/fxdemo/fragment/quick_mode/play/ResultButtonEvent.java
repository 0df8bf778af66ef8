/*
 * Immutable event naming which result-screen button was pressed (back/quit, bank ranking tab or
 * restart), together with a boolean flag set by whoever creates it.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

public final class ResultButtonEvent {
    private final ResultButton clickedButton;
    private final boolean flag;

    public ResultButtonEvent(ResultButton clickedButton, boolean flag) {
        this.clickedButton = clickedButton;
        this.flag = flag;
    }

    public final ResultButton getClickedButton() {
        return this.clickedButton;
    }

    public final boolean isFlag() {
        return this.flag;
    }

    public static enum ResultButton {
        BACK_BUTTON_OR_QUIT(),
        TO_BANK_RANKING_TAB(),
        RESTART();
    }
}
