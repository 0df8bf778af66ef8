/*
 * Enables or disables a view and then every descendant of it, depth-first.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

public abstract class ViewUtils {
    /**
     * A null enabled throws NullPointerException when it is unboxed for setEnabled.
     */
    public static void setEnabledRecursive(View widget, Boolean enabled) {
        widget.setEnabled(enabled);

        // ViewGroupなら子供を一つずつ再帰処理、それ以外は setEnabled() 以外の処理はしない
        if (widget instanceof ViewGroup) {
            int size = ((ViewGroup) ViewGroup.class.cast(widget)).getChildCount();
            for (int i = 0; i < size; i++) {
                setEnabledRecursive(((ViewGroup) ViewGroup.class.cast(widget)).getChildAt(i), enabled);
            }
        }

        return;
    }

}
