/*
 * Supplies the popup_try layout and modal_try.png to ImagePopupDialog, which loads the image from
 * the API base URL and closes on the button.
 */
package app.dialog3;

import android.os.Bundle;

import jp.co.belvarix.fxdemo.R;

/**
 * Shown for the locked TRY/JPY pair; its only button closes it.
 */
public class TryDialog extends ImagePopupDialog {

    public static TryDialog newInstance() {
        TryDialog fragment = new TryDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_try;
    }

    @Override
    protected String imageName() {
        return "modal_try.png";
    }
}
