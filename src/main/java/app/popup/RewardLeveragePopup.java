/*
 * Builds the leverage reward view, one step in a chain of reward popups driven by the shared
 * TradePanel. It shows the new maximum lot from MemberStore's getMaxLots2 as emphasized text with
 * a matching badge. On OK it dismisses its dialog, tells TradePanel this reward closed, moves the
 * reward step forward and asks for the next reward.
 */
package app.popup;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ResourceLookup;
import app.util.TextFormatter;

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

public class RewardLeveragePopup extends FrameLayout implements View.OnClickListener {

    private FrameLayout okButton;
    private TextView levelLabel;
    private ImageView levelImage;

    private androidx.appcompat.app.AlertDialog alertDialog;

    public RewardLeveragePopup(Context context) {
        super(context);
        inflateLayout();
        bindViews();
    }

    public void inflateLayout() {
        inflate(getContext(), R.layout.popup_reward_leverage, this);
    }

    public void bindViews() {
        okButton = findViewById(R.id.flPopupRewardLeverageBtnOk);
        levelLabel = findViewById(R.id.tvPopupRewardLeverageLabel);
        levelImage = findViewById(R.id.ivPopupRewardLeverageLevImg);

        MemberStore memberStore = MemberStore.getInstance();
        // The same figure is read again below as an int to choose the badge.
        String levelText = Integer.toString(memberStore.getMaxLots2());

        String text = "取引数量が\n最大" + levelText + "Lotになりました！";

        // Offset 6 starts 最大 after five characters and a newline, and 11 plus the figure's length
        // ends just past Lot; a maximum of 16 gives 6 to 13.
        SpannableString spannable = TextFormatter.getInstance().makeEmphasizedSpan(6, 11+levelText.length(), text);

        levelLabel.setText(spannable);

        int lot = memberStore.getMaxLots2();
        // Starts at lotbadge1 so that 3 and any value without a case, such as 10, keep the first
        // badge.
        String levelImageName = "lotbadge1";
        switch(lot) {
            case 5:
                levelImageName = "lotbadge2";
                break;
            case 8:
                levelImageName = "lotbadge3";
                break;
            case 12:
                levelImageName = "lotbadge4";
                break;
            case 16:
                levelImageName = "lotbadge5";
                break;
            case 20:
                levelImageName = "lotbadge6";
                break;
        }

        levelImage.setImageResource(
                ResourceLookup.getInstance().getDrawableId(levelImageName)
        );

        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == okButton) {
            alertDialog.dismiss();

            TradePanel tradePanel = TradePanel.getInstance();
            tradePanel.onLeverageRewardClosed();
            // The step is raised before showNextReward so that the following reward is shown; step
            // 2 becomes 3 here.
            tradePanel.setRewardStep(tradePanel.getRewardStep()+1);
            tradePanel.showNextReward();
        }
    }

    public void setAlertDialog(androidx.appcompat.app.AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }
}
