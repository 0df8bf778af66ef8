/*
 * Full-screen reward view that fills itself from a layout, loads its background image from the
 * server with Glide, and on a close tap dismisses its hosting dialog and moves TradePanel to the
 * next reward step. setAlertDialog must be called with the hosting dialog before the user can tap
 * close, because onClick dismisses that dialog without a null check.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

/**
 * Reward popup celebrating a reward. Closing it moves to the next reward step, like the play-bonus
 * popup.
 */
public class RewardCelebrationPopup extends FrameLayout implements View.OnClickListener {

    private Button closeButton;
    private ImageView backgroundImage;

    private androidx.appcompat.app.AlertDialog alertDialog;

    public RewardCelebrationPopup(Context context) {
        super(context);
        // The layout is inflated straight into this FrameLayout, so findViewById on the next lines
        // searches the popup's own children.
        inflate(getContext(), R.layout.popup_reward_celebration, this);
        closeButton = findViewById(R.id.btnClose);
        backgroundImage = findViewById(R.id.imgBg);
        closeButton.setOnClickListener(this);
        // The image path is appended to MemberStore's API base URL, which ends in "/", so the path
        // itself carries no leading slash.
        Glide.with(context).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_reward_celebration.png").into(backgroundImage);
    }

    @Override
    public void onClick(View view) {
        // Compared by identity, since only the close button registers this class as its click
        // listener.
        if (view == closeButton) {
            alertDialog.dismiss();
            TradePanel tradePanel = TradePanel.getInstance();
            // Each close raises the step by exactly one, for example from 2 to 3, and only then
            // calls showNextReward.
            tradePanel.setRewardStep(tradePanel.getRewardStep() + 1);
            tradePanel.showNextReward();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
