/*
 * Immutable event naming which start-screen button was pressed, either start or back/quit; it
 * holds only that value.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

public final class StartButtonEvent {
    private final StartButton clickedButton;

    public StartButtonEvent(StartButton clickedButton) {
        this.clickedButton = clickedButton;
    }

    public final StartButton getClickedButton() {
        return this.clickedButton;
    }

    public static enum StartButton {
        START(),
        BACK_BUTTON_OR_QUIT();
    }
}
