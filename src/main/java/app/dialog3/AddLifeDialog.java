/*
 * Gives ImagePopupDialog the popup_add_life layout and the image name; the base class builds the
 * window, loads base URL plus images/modal_reward_addlife.png, and closes on the button.
 */
package app.dialog3;

import android.os.Bundle;

import jp.co.belvarix.fxdemo.R;

/**
 * Reward popup for added lives; its only button closes it.
 */
public class AddLifeDialog extends ImagePopupDialog {

    public static AddLifeDialog newInstance() {
        AddLifeDialog fragment = new AddLifeDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_add_life;
    }

    @Override
    protected String imageName() {
        return "modal_reward_addlife.png";
    }
}
