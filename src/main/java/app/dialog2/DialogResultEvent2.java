/*
 * Immutable event that carries which button closed a confirmation dialog and that dialog's id.
 * Both are checked non-null at construction, so subscribers can compare the id without null
 * checks.
 */
package app.dialog2;

import kotlin.jvm.internal.Intrinsics;

public final class DialogResultEvent2 {
    private final ButtonType clickedButton;

    private final String id;

    public enum ButtonType {
        POSITIVE,
        NEGATIVE,
        NEUTRAL
    }

    public DialogResultEvent2(String dialogId, ButtonType clickedButton) {
        Intrinsics.checkNotNullParameter(dialogId, "dialogId");
        Intrinsics.checkNotNullParameter(clickedButton, "clickedButton");
        this.id = dialogId;
        this.clickedButton = clickedButton;
    }

    public final ButtonType getClickedButton() {
        return this.clickedButton;
    }

    public final String getId() {
        return this.id;
    }
}
