/*
 * Lazily created singleton that holds the application context and uses it to get the input method
 * service and hide the soft keyboard.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.theme.AppHolder;

public class KeyboardUtil {

    private static KeyboardUtil instance;
    private Context context;

    private KeyboardUtil() {
        context = AppHolder.getInstance().getContext();
    }

    public static synchronized KeyboardUtil getInstance() {
        if (instance == null) {
            instance = new KeyboardUtil();
        }
        return instance;
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only the view's window token is passed, so any view attached to the focused window will
        // do.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
