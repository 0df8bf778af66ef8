/*
 * Supplies the popup_unlock_time layout and modal_unlock_time.png to ImagePopupDialog, which loads
 * the image from the API base URL and closes on the button.
 */
package app.dialog3;

import android.os.Bundle;

import jp.co.belvarix.fxdemo.R;

/**
 * Tells that a new chart time span is unlocked; its only button closes it.
 */
public class UnlockTimeDialog extends ImagePopupDialog {

    public static UnlockTimeDialog newInstance() {
        UnlockTimeDialog fragment = new UnlockTimeDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_unlock_time;
    }

    @Override
    protected String imageName() {
        return "modal_unlock_time.png";
    }
}
