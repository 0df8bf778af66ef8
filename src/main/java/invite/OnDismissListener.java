/*
 * Single-method callback, called with no arguments, for reporting a dismissal.
 */
package invite;

public interface OnDismissListener {
    void onDismiss();
}
