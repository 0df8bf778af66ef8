/*
 * Shows the member's newly unlocked title as a label and a badge, with close and share buttons.
 * onCreate injects the share helper. onCreateView binds the views and calls initView, which saves
 * the current rates text as the member's title, fills the label and badge from CurrencyViewState,
 * and sets the listeners. Closing advances TradePanel's reward count and tutorial sequence;
 * sharing posts a formatted message.
 */
package app.dialog3;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import javax.inject.Inject;

import app.dialog2.InjectableFragment;
import app.profile2.CurrencyViewState;
import app.profile2.MemberStore;
import app.profile2.TradePanel;
import app.util.ResourceLookup;

import feedback.ShareHelper;

import jp.co.belvarix.fxdemo.R;

public class RewardTitleUnlockDialog extends InjectableFragment implements View.OnClickListener {

    private TextView titleLabel;
    private ImageView badgeImage;
    private FrameLayout closeButton;
    private FrameLayout snsButton;
    /**
     * Assigned by RewardTitleUnlockDialogMembersInjector, so it is package-private rather than
     * private.
     */
    @Inject
    ShareHelper shareHandler;

    public static RewardTitleUnlockDialog newInstance() {
        RewardTitleUnlockDialog dialog = new RewardTitleUnlockDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Requires the view fields to be bound already; onCreateView calls it only after all four
     * findViewById lookups.
     */
    public void initView() {
        MemberStore memberStore = MemberStore.getInstance();
        CurrencyViewState currencyViewState = CurrencyViewState.getInstance();
        String currentRate = memberStore.getRatesText();

        // The rates text is stored as the title before the label and badge are derived from the
        // same value.
        memberStore.setTitle(currentRate);
        titleLabel.setText(currencyViewState.getLevelMessage(currentRate));
        String badgeDrawableName = currencyViewState.getLevelKey(currentRate);
        // The level key is used as a drawable resource name and resolved to an id at runtime.
        int badgeId = ResourceLookup.getInstance().getDrawableId(badgeDrawableName);
        badgeImage.setImageResource(badgeId);

        closeButton.setOnClickListener(this);
        snsButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by reference rather than by id, so only the two bound FrameLayouts
        // trigger an action.
        if (view == closeButton) {
            // Dismisses first, then increases TradePanel's reward count by one before starting its
            // tutorial sequence; for example, a count of 2 becomes 3.
            this.dismiss();
            TradePanel tradePanel = TradePanel.getInstance();
            int rewardCount = tradePanel.getRewardCount();
            tradePanel.setRewardCount(rewardCount+1);
            tradePanel.showTutorialSequence();

        } else if (view == snsButton) {
            MemberStore memberStore = MemberStore.getInstance();
            // The share text is formatted from the nickname and the stored title, and it relies on
            // shareHandler having been injected in onCreate.
            String comment = getContext().getString(R.string.trade_rank_unlock_share_message_format,
                    memberStore.getNickname2(), memberStore.getTitle2());
            shareHandler.share(comment);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, so shareHandler is set before any click can reach
        // it.
        getPresentationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View view = inflater.inflate(R.layout.popup_reward_title_unlock, container, false);

        titleLabel = (TextView) view.findViewById(R.id.tvPopupRewardTitleUnLockTitleLabel);
        badgeImage = (ImageView) view.findViewById(R.id.ivPopupRewardTitleUnLockTitleBadge);
        closeButton = (FrameLayout) view.findViewById(R.id.flPopupRewardTitleUnLockBtnClose);
        snsButton = (FrameLayout) view.findViewById(R.id.flPopupRewardTitleUnLockBtnSns);

        initView();

        return view;
    }
}
