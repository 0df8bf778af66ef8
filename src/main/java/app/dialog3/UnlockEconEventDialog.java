/*
 * Hands ImagePopupDialog its layout and image name, and uses the onShown hook to write a shown
 * flag to PreferenceStore once the view is built.
 */
package app.dialog3;

import android.os.Bundle;
import android.view.View;

import app.util.PreferenceStore;

import jp.co.belvarix.fxdemo.R;

/**
 * Tells that the economic events are unlocked; showing it records the popup as shown.
 */
public class UnlockEconEventDialog extends ImagePopupDialog {

    public static UnlockEconEventDialog newInstance() {
        UnlockEconEventDialog fragment = new UnlockEconEventDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_unlock_econ_event;
    }

    @Override
    protected String imageName() {
        return "modal_unlock_econevent.png";
    }

    @Override
    protected void onShown(View v) {
        // Runs each time the view is created, so the flag is already true before the popup is
        // first closed.
        PreferenceStore.getInstance(v.getContext()).setEconEventUnlockPopupShown(true);
    }
}
