/*
 * Supplies the popup_resurrect layout and the modal_resurrect.png name to ImagePopupDialog, which
 * builds the window, loads the image from the API base URL and closes on the button.
 */
package app.dialog3;

import android.os.Bundle;

import jp.co.belvarix.fxdemo.R;

/**
 * Popup shown on a return after a long absence; its only button closes it.
 */
public class ResurrectDialog extends ImagePopupDialog {

    public static ResurrectDialog newInstance() {
        ResurrectDialog fragment = new ResurrectDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_resurrect;
    }

    @Override
    protected String imageName() {
        return "modal_resurrect.png";
    }
}
