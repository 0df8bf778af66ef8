/*
 * Builds the play bonus reward view, one step in TradePanel's reward chain: it shows the member's
 * play count and a trade count with thousands separators. On OK it dismisses its dialog, raises
 * the reward step and shows the next reward.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

public class RewardPlayBonusPopup extends FrameLayout implements View.OnClickListener {

    private TextView playCountLabel;
    private TextView bonusLabel;

    private FrameLayout okButton;

    private androidx.appcompat.app.AlertDialog alertDialog;

    public RewardPlayBonusPopup(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_reward_play_bonus, this);
    }

    public void bindViews() {
        okButton = findViewById(R.id.flPopupRewardPlayBonusBtnOk);
        playCountLabel = findViewById(R.id.tvPopupRewardPlayBonusPtimesLabel);
        bonusLabel = findViewById(R.id.tvPopupRewardPlayBonusBonusLabel);

        okButton.setOnClickListener(this);

        MemberStore memberStore = MemberStore.getInstance();
        // Concatenating with an empty string turns the count into text with no grouping.
        playCountLabel.setText("" + memberStore.getPlayTimes2());

        // Locale.US fixes the separator as a comma whatever the device locale, so 12345 shows as
        // 12,345.
        bonusLabel.setText(NumberFormat.getNumberInstance(Locale.US).format(memberStore.getTradeCount()));
    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {
            alertDialog.dismiss();

            TradePanel tradePanel = TradePanel.getInstance();
            // Unlike the leverage and pair rewards, no closing callback is sent before the step
            // advances.
            tradePanel.setRewardStep(tradePanel.getRewardStep()+1);
            tradePanel.showNextReward();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
