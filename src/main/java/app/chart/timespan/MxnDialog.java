/*
 * Gives ImagePopupDialog its layout and image name and adds the action button to the click
 * handling. A tap on the action button first notifies StateNotifier about the my-page tab, then
 * passes to the base onClick like any other click.
 */
package app.chart.timespan;

import android.os.Bundle;
import android.view.View;

import app.dialog3.ImagePopupDialog;
import app.profile2.StateNotifier;

import tab.MainTab;

import jp.co.belvarix.fxdemo.R;

/**
 * Shown for the locked MXN/JPY pair, the reward for a complete profile; the action button
 * goes to the my-page tab, where the profile is filled in.
 */
public class MxnDialog extends ImagePopupDialog {

    public static MxnDialog newInstance() {
        MxnDialog fragment = new MxnDialog();
        Bundle args = new Bundle();
        // The bundle is empty but is still set, so getArguments never returns null for this
        // dialog.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAction) {
            StateNotifier.getInstance().notifyAllChanged(MainTab.MY_PAGE);
        }
        super.onClick(v);
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_mxn;
    }

    @Override
    protected String imageName() {
        return "modal_mxn.png";
    }

    /** The action button takes the same click listener as the close button. */
    @Override
    protected void onShown(View v) {
        v.findViewById(R.id.btnAction).setOnClickListener(this);
    }
}
