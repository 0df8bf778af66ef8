/*
 * Shows a non-cancelable daily login popup with a red, bold greeting built from the member's
 * nickname, a background image, a conversion count fetched on opening, and close and action
 * buttons. newInstance puts a DailyBonusDailypDao in the arguments, and onCreate injects and reads
 * it back. onCreateView styles the window, binds the views, starts the count request and registers
 * this class as the click listener. Every dismissal not caused by a configuration change ends with
 * TradePanel.showRewardPairCheck.
 */
package app.dialog3;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.dialog2.InjectableFragment;

import analytics.AnalyticsLogger;
import analytics.BannerPlacement;

import app.profile2.FinanceApiManager;
import app.profile2.MemberStore;
import app.profile2.StateNotifier;
import app.profile2.TradePanel;

import app.util.PreferenceStore;

import tab.MainTab;

import java.util.Objects;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.DailyBonusDailypDao;

public class DailyLoginPopup extends InjectableFragment implements View.OnClickListener{
    private ImageView conversionBgImage;
    private TextView conversionCountText;
    private TextView usernameText;
    private Button closeButton;
    private Button actionButton;
    private ProgressBar progressBar;

    /**
     * Null when the arguments hold no data; bindViews and onClick check it before using it.
     */
    private DailyBonusDailypDao bonusData;

    AnalyticsLogger analyticsService;

    public interface ResultCallback {
        void onSuccess(String conversionCount);
        void onError();
    }

    /**
     * The progress bar stays visible until the callback answers. On error only the spinner is
     * hidden, and the count text keeps whatever the layout set.
     */
    private void loadConversionCount() {
        progressBar.setVisibility(View.VISIBLE);
        FinanceApiManager.getInstance().fetchConversionCount(new ResultCallback(){
            @Override
            public void onSuccess(String conversionCount) {
                progressBar.setVisibility(View.GONE);
                setConversionCount(conversionCount);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    private void setConversionCount(String conversionCount) {
        conversionCountText.setText(conversionCount);
    }

    private void bindViews(View view) {
        conversionBgImage = view.findViewById(R.id.imgBg);
        conversionCountText = view.findViewById(R.id.tvConversionCount);
        closeButton = view.findViewById(R.id.btnClose);
        actionButton = view.findViewById(R.id.btnAction);
        progressBar = view.findViewById(R.id.progressBar);
        usernameText = view.findViewById(R.id.tvUsernameText);

        String username = MemberStore.getInstance().getNickname2();
        // The spans cover only the nickname, from 0 to its length. For a 4-character nickname,
        // characters 0 to 3 become red and bold, and the fixed suffix keeps the default style.
        SpannableString colorString = new SpannableString(username + "よ\n出遅れるでないぞい！");
        int start = 0;
        int end = username.length();
        colorString.setSpan(new ForegroundColorSpan(Color.RED), start, end, 0);
        colorString.setSpan(new StyleSpan(Typeface.BOLD), start, end, 0);

        usernameText.setText(colorString);

        // Glide.with needs a context, and without data there is no layout rule or image URL, so
        // both steps are skipped in either case. INVISIBLE keeps the action button's space in the
        // layout.
        if (getContext() != null && bonusData != null) {
            if (bonusData.getLayout().equals(ActionButtonType.NO_ACTION_BUTTON.getValue())) {
                actionButton.setVisibility(View.INVISIBLE);
            }

            Glide.with(getContext()).load(bonusData.getImgurl()).into(conversionBgImage);
        }
    }

    public static DailyLoginPopup newInstance(DailyBonusDailypDao data) {
        DailyLoginPopup fragment = new DailyLoginPopup();
        Bundle args = new Bundle();
        args.putParcelable("arg_dialog_data", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Close falls through to dismiss with no other work, and clicks from any other view return
     * without dismissing. The action button branches on act: "link" opens linkurl through
     * TradePanel; "simulation" stores trade tab 1 and notifies MainTab.NEWS; anything starting
     * with "tab" logs a ranking view and notifies MainTab.RANKING; "close" or any other value only
     * dismisses.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnClose) {
            //Close Button
        } else if (id == R.id.btnAction) {
            //Action
            if (bonusData != null) {
                String act = bonusData.getAct();
                if (act.equals("link")) {
                    TradePanel.getInstance().openWebLink(bonusData.getLinkurl(),"");
                } else if (act.equals("simulation")) {
                    PreferenceStore.getInstance(getContext()).setCustomTabSelectTrade(1);
                    StateNotifier.getInstance().notifyAllChanged(MainTab.NEWS);
                } else if(act.startsWith("tab")) {
                    analyticsService.logViewRanking(BannerPlacement.DAILY_LOGIN_CV_COUNT_C2A_BUTTON);
                    StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING);
                } else if (act.equals("close")) {

                }
            }
        } else {
            return;
        }

        dismiss();
    }

    /*
     * ダイアログライフサイクル関連メソッドここから
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPresentationComponent().inject(this);
        // Back presses cannot dismiss the popup, so the two buttons are the only way out and both
        // reach onDismiss through dismiss.
        setCancelable(false);
        bonusData = requireArguments().getParcelable("arg_dialog_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this runs before
        // inflation.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View view = inflater.inflate(R.layout.popup_daily_login_cv_count, container, false);
        bindViews(view);
        // The count request starts only after bindViews, because its callback writes to
        // progressBar and conversionCountText.
        loadConversionCount();

        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal caused by rotation or another configuration change skips the follow-up, so
        // showRewardPairCheck runs only for a real close.
        if (getActivity() != null && getActivity().isChangingConfigurations()) return;

        TradePanel.getInstance().showRewardPairCheck();
    }

    /*
     * ダイアログライフサイクル関連メソッドここまで
     */
}
