/*
 * Offers two ways to increase lives, plus an enquiry link and a close button, in a styled popup.
 * onCreate injects the tracker and logs that the dialog was shown. onCreateView binds and wires
 * the views. onViewCreated loads both offer images and the background through Glide using URLs
 * from MemberStore. A tap is routed by view id: it may log an analytics event, open a URL or run a
 * TradePanel step, and it always dismisses the popup.
 */
package app.dialog3;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import javax.inject.Inject;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;

import app.dialog2.InjectableFragment;
import app.profile2.MemberStore;
import app.profile2.TradePanel;

import feedback.FeedbackMailer;

import jp.co.belvarix.fxdemo.R;

public class RewardPlusLifeDialog extends InjectableFragment implements View.OnClickListener {

    private Button closeButton;
    private Button enquireButton;
    private ImageView backgroundImage;
    private ImageView lifeImage1;
    private ImageView lifeImage2;
    private Button cvButton1;
    private Button cvButton2;
    /**
     * Assigned by RewardPlusLifeDialogMembersInjector, which is why the field is package-private
     * rather than private.
     */
    @Inject
    AnalyticsLogger tracker;
    @Inject
    FeedbackMailer actionHandler;

    public static RewardPlusLifeDialog newInstance() {
        RewardPlusLifeDialog dialog = new RewardPlusLifeDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        boolean shouldDismiss = false;
        switch (view.getId()) {
            case R.id.btnClose:
                // Closing first asks TradePanel to show the update tutorial, so that step follows
                // only this button.
                TradePanel.getInstance().showUpdateTutorial();
                shouldDismiss = true;
                break;

            case R.id.btnEnquire:
                // The member id is appended as the last query value of the enquiry form URL.
                String url = "https://docs.google.com/forms/d/e/YOUR_FORM_ID/viewform?usp=pp_url&entry.626606617=" + MemberStore.getInstance().getMemberId();
                TradePanel.getInstance().openUrl(url);
                shouldDismiss = true;
                break;

            // The image and the button for each offer share one case, so a tap on either one does
            // the same thing.
            case R.id.ivPopupRewardPlusLifeUnlockImg1:
            case R.id.tvPopupRewardPlusLifeCvBtn1: {
                // Logs the offer's bank value under a fixed label before leaving the app, so the
                // event is recorded even if no activity can open the link.
                tracker.logServiceLink(MemberStore.getInstance().getCvLife1Bank2(), "ライフ増量");
                // The link is the offer's stored prefix, then the member id, then a suffix naming
                // the offer. For member id 42 the appended tail is "42_life_b1", and the second
                // offer gets "42_life_b2".
                String url1 = MemberStore.getInstance().getCvLife1Link2() + MemberStore.getInstance().getMemberId() + "_life_b1";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url1));
                getActivity().startActivity(i);
                shouldDismiss = true;
                break;
            }
            case R.id.ivPopupRewardPlusLifeUnlockImg2:
            case R.id.tvPopupRewardPlusLifeCvBtn2: {
                tracker.logServiceLink(MemberStore.getInstance().getCvLife2Bank2(), "ライフ増量");
                String url2 = MemberStore.getInstance().getCvLife2Link2() + MemberStore.getInstance().getMemberId() + "_life_b2";
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url2));
                getActivity().startActivity(i);
                shouldDismiss = true;
                break;
            }
        }

        if (shouldDismiss) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the tracker is used on the next lines; otherwise tracker
        // would still be null.
        getPresentationComponent().inject(this);
        setStyle(STYLE_NORMAL, R.style.CustomViewDialogStyle);

        // Logged in onCreate, so it runs once each time the fragment instance is created,
        // including after recreation.
        tracker.logDialog(DialogTrigger.LIFE_UNLOCK_C2A);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View view = inflater.inflate(R.layout.popup_plus_life, container, false);

        closeButton = (Button) view.findViewById(R.id.btnClose);
        backgroundImage = (ImageView) view.findViewById(R.id.imgBg);
        enquireButton = (Button) view.findViewById(R.id.btnEnquire);
        lifeImage1 = (ImageView) view.findViewById(R.id.ivPopupRewardPlusLifeUnlockImg1);
        lifeImage2 = (ImageView) view.findViewById(R.id.ivPopupRewardPlusLifeUnlockImg2);
        cvButton1 = (Button) view.findViewById(R.id.tvPopupRewardPlusLifeCvBtn1);
        cvButton2 = (Button) view.findViewById(R.id.tvPopupRewardPlusLifeCvBtn2);

        // Six views share this listener, and onClick tells them apart by id.
        closeButton.setOnClickListener(this);
        enquireButton.setOnClickListener(this);
        cvButton1.setOnClickListener(this);
        cvButton2.setOnClickListener(this);
        lifeImage1.setOnClickListener(this);
        lifeImage2.setOnClickListener(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final MemberStore memberStore = MemberStore.getInstance();
        String imageUrl1 = memberStore.getCvLife1Image();
        String imageUrl2 = memberStore.getCvLife2Image();

        // Glide.with(this) scopes the requests to this fragment. The image views used here were
        // assigned in onCreateView, which runs before onViewCreated.
        Glide.with(this).load(imageUrl1).into(lifeImage1);
        Glide.with(this).load(imageUrl2).into(lifeImage2);
        // The background path is added to the API base URL, so the base is expected to end with a
        // slash.
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_reward_life2.png").into(backgroundImage);
    }
}
