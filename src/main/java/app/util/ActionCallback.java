/*
 * Callback pair for the confirm and dismiss outcomes of an action.
 */
package app.util;

public interface ActionCallback {

    public void onConfirm();
    public void onDismiss();
}
