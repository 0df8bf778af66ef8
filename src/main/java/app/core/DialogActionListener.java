/*
 * Callback pair letting a dialog report either a confirm or a cancel action.
 */
package app.core;

public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
