/*
 * Shows a non-cancelable daily login popup that combines a parcelled bonus record with the
 * member's weekly orders. onCreateView binds the views, then loadRankings starts an asynchronous
 * fetch and shows a progress bar. When the fetch succeeds, showRankings writes the nickname, the
 * order count and the summed profit. The action button performs the record's action and dismisses
 * the popup. Dismissal triggers TradePanel's reward pair check unless the activity is only being
 * recreated.
 */
package app.dialog3;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.profile2.FinanceApiManager;
import app.profile2.MemberStore;
import app.profile2.StateNotifier;
import app.profile2.TradePanel;

import app.theme.AppHolder;

import app.util.PreferenceStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.DailyBonusDailypDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceWeekordersOrderDao;

public class DailyLoginInfoDialog extends DialogFragment implements View.OnClickListener {

    private ImageView backgroundImage;
    private Button closeButton;
    private Button actionButton;
    private TextView usernameLabel;
    private TextView tradeCountLabel;
    private TextView profitLabel;
    private ProgressBar progressBar;

    private DailyBonusDailypDao dailyData;

    private void bindViews(View view) {
        backgroundImage = view.findViewById(R.id.imgBg);
        usernameLabel = view.findViewById(R.id.tvUsername);
        tradeCountLabel = view.findViewById(R.id.tvTradeCount);
        profitLabel = view.findViewById(R.id.tvProfit);
        closeButton = view.findViewById(R.id.btnClose);
        actionButton = view.findViewById(R.id.btnAction);
        progressBar = view.findViewById(R.id.progressBar);
        // Uses the application-wide context from AppHolder rather than the fragment's own context.
        // Returns early, with the button visible and no image, if that context or the record is
        // missing.
        if (AppHolder.getInstance().getContext() == null || dailyData == null) {
            return;
        }
        // INVISIBLE keeps the hidden button's space in the layout.
        if(dailyData.getLayout().equals(ActionButtonType.NO_ACTION_BUTTON.getValue())){
            actionButton.setVisibility(View.INVISIBLE);
        }
        Glide.with(AppHolder.getInstance().getContext())
                .load(dailyData.getImgurl())
                .into(backgroundImage);
    }

    private void loadRankings() {
        // The spinner stays visible until one of the two callbacks runs.
        progressBar.setVisibility(View.VISIBLE);
        FinanceApiManager.getInstance().fetchWeekOrders(new LoadCallback() {
            @Override
            public void onLoaded(List result) {
                // Both callbacks hide the spinner; only success fills the labels, so after an
                // error they keep their inflated text.
                progressBar.setVisibility(View.GONE);
                showRankings(result);
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    public static DailyLoginInfoDialog newInstance(DailyBonusDailypDao loginBonusData) {
        DailyLoginInfoDialog dialog = new DailyLoginInfoDialog();
        Bundle bundle = new Bundle();
        // Must use the same key that onCreate reads.
        bundle.putParcelable("arg_dialog_data", loginBonusData);
        dialog.setArguments(bundle);
        return dialog;
    }

    private void showRankings(List list) {
        usernameLabel.setText(String.format(Locale.getDefault(), "%s さんの", MemberStore.getInstance().getNickname2()));

        // The count is the number of orders returned, including those with an empty profit. For 12
        // orders the text is "12 回", its length is 4, and the span starts at index 3, so only the
        // final unit character is drawn at 75% size.
        String tradeCount = String.format(Locale.getDefault(), "%d 回", list.size());
        SpannableString tradeCountSpan = new SpannableString(tradeCount);
        int spanStartAt = tradeCount.length() - 1;
        tradeCountSpan.setSpan(new RelativeSizeSpan(0.75f), spanStartAt, tradeCount.length(), 0);
        tradeCountLabel.setText(tradeCountSpan);

        BigDecimal totalBigProfit = BigDecimal.ZERO;

        // Empty profit strings are skipped; any other value must parse as a BigDecimal, or the
        // constructor throws NumberFormatException.
        for(FinanceWeekordersOrderDao order : (List<FinanceWeekordersOrderDao>) list){
            if(!order.getProfit().isEmpty()){
                BigDecimal profitVal = new BigDecimal(order.getProfit());
                totalBigProfit = totalBigProfit.add(profitVal);
            }
        }

        String format = "%s 円";
        // Only a positive total gets a leading "+ "; a zero total shows no sign, and a negative
        // total keeps the minus sign from the number itself.
        if (totalBigProfit.signum() > 0) {
            format = "+ %s 円";
        }

        // RoundingMode.DOWN truncates toward zero. For example, profits "1200.7", "" and "-300.2"
        // sum to 900.5, which becomes "+ 900 円"; a total of -1234.9 becomes -1234 and is grouped
        // by the default locale, for example "-1,234 円".
        BigDecimal truncated = totalBigProfit.setScale(0, RoundingMode.DOWN);
        String decimalValue = NumberFormat.getInstance().format(truncated);
        String profit = String.format(Locale.getDefault(), format, decimalValue);
        SpannableString profitSpan = new SpannableString(profit);
        int profitSpanStartAt = profit.length() - 1;
        // As with the count, the span covers only the last character, the currency unit, and draws
        // it at 75% size.
        profitSpan.setSpan(new RelativeSizeSpan(0.75f), profitSpanStartAt, profit.length(), 0);
        profitLabel.setText(profitSpan);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        boolean shouldDismiss = false;

        switch (view.getId()) {
            case R.id.btnAction:
                if (dailyData != null) {
                    String action = dailyData.getAct();
                    // Actions are matched in order: "link" opens the link URL, "simulation" stores
                    // trade tab 1 and notifies index 3, a value starting with "tab" notifies index
                    // 2, and "close" or anything else only dismisses.
                    if(action.equals("link")){
                        TradePanel.getInstance().openWebLink(dailyData.getLinkurl(), "");
                    }else if(action.equals("simulation")) {
                        PreferenceStore.getInstance(getContext()).setCustomTabSelectTrade(1);
                        StateNotifier.getInstance().notifyFromIndex(3);
                    }else if(action.startsWith("tab")) {
                        StateNotifier.getInstance().notifyFromIndex(2);
                    }else if(action.equals("close")) {

                    }
                }
                // falls through: the action button also closes the dialog
            case R.id.btnClose:
                // The action button falls through to this line, so it closes the popup even
                // without a record.
                shouldDismiss = true;
                break;
        }

        if (shouldDismiss) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the buttons can close the popup; back presses and outside taps are ignored.
        setCancelable(false);

        if(getArguments()!= null){
            dailyData = getArguments().getParcelable("arg_dialog_data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature must be requested before DialogFragment sets the dialog's content,
        // which happens after this method.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View view = inflater.inflate(R.layout.popup_daily_login_info, container, false);

        bindViews(view);
        // loadRankings shows the progress bar that bindViews has just assigned, so the two calls
        // must stay in this order.
        loadRankings();
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skipped during configuration changes, because the recreated popup will be dismissed
        // again later.
        if (getActivity() != null && getActivity().isChangingConfigurations()) return;
        TradePanel.getInstance().showRewardPairCheck();
    }

    /**
     * FinanceApiManager reports the fetch through this interface. The list is untyped, and
     * showRankings casts its items to FinanceWeekordersOrderDao.
     */
    public interface LoadCallback {
        void onLoaded(List result);
        void onError();
    }
}
