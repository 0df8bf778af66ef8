/*
 * Builds a view with a single close button; closing dismisses the dialog set through
 * setAlertDialog and then asks the shared TradePanel to show its pair-add reward.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import jp.co.belvarix.fxdemo.R;

import app.profile2.TradePanel;

public class RewardRewardedLifePopup extends FrameLayout implements View.OnClickListener {

    private Button closeButton;

    private androidx.appcompat.app.AlertDialog alertDialog;

    public RewardRewardedLifePopup(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_reward_rewarded_life, this);
    }

    public void bindViews() {
        closeButton = findViewById(R.id.btnPopupRewardedLifeBtnClose);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            alertDialog.dismiss();

            // This path calls showRewardPairAdd directly and leaves the reward step unchanged,
            // unlike the other reward popups.
            TradePanel.getInstance().showRewardPairAdd();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
