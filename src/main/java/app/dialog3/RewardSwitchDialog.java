/*
 * Supplies the popup_reward_switch layout and modal_reward_switch.png to ImagePopupDialog, which
 * shows the image from the API base URL and closes on the button.
 */
package app.dialog3;

import android.os.Bundle;

import jp.co.belvarix.fxdemo.R;

/**
 * Reward popup shown after the update page is closed; its only button closes it.
 */
public class RewardSwitchDialog extends ImagePopupDialog {

    public static RewardSwitchDialog newInstance() {
        RewardSwitchDialog fragment = new RewardSwitchDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_reward_switch;
    }

    @Override
    protected String imageName() {
        return "modal_reward_switch.png";
    }
}
