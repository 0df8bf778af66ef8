/*
 * Immutable EventBus payload carrying the id of the dialog whose positive button was pressed.
 */
package app.dialog2;

public final class DialogResultEvent {
    private final String dialogId;

    public DialogResultEvent(String dialogId) {
        this.dialogId = dialogId;
    }
}
