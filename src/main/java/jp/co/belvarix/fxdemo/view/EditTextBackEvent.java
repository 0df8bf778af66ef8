/*
 * EditText that reports a back key press, together with its current text, to an optional listener
 * before the input method handles the key.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public final class EditTextBackEvent extends AppCompatEditText {

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        // Passing editTextStyle keeps the default EditText styling when the view is inflated from
        // XML through the two-argument constructor.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnBackListener {
        void onBack(EditTextBackEvent view, String str);
    }

    // OnBack用リスナ宣言
    private OnBackListener etBackListener;
    public final OnBackListener getEtBackListener() {
        return etBackListener;
    }
    public final void setEtBackListener(OnBackListener listener) {
        etBackListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key release (ACTION_UP) triggers the callback, so one back press calls the
        // listener once.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            String str = String.valueOf(this.getText());
            OnBackListener listener = etBackListener;

            if (listener != null) {
                listener.onBack(this, str);
            }
        }

        // The event is still passed to super, so the back key keeps its normal effect.
        return super.onKeyPreIme(keyCode, event);
    }
}
