/*
 * Fills in the three hooks of ImagePopupDialog: the layout resource, the image file name, and
 * onShown, which sets a true flag in PreferenceStore using the context of the view that was shown.
 */
package app.dialog3;

import android.os.Bundle;
import android.view.View;

import app.util.PreferenceStore;

import jp.co.belvarix.fxdemo.R;

/**
 * Tells that the trading-info events are unlocked; showing it records the popup as shown.
 */
public class UnlockTradeInfoDialog extends ImagePopupDialog {

    /**
     * The bundle carries no values, so every instance is the same popup.
     */
    public static UnlockTradeInfoDialog newInstance() {
        UnlockTradeInfoDialog fragment = new UnlockTradeInfoDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.popup_unlock_trade_info;
    }

    @Override
    protected String imageName() {
        return "modal_unlock_tradeinfo.png";
    }

    @Override
    protected void onShown(View v) {
        PreferenceStore.getInstance(v.getContext()).setTradingInfoEventUnlockPopupShown(true);
    }
}
