/*
 * Shows a popup that cannot be cancelled, with a background image, an action button and the top
 * three entries of a weekly ranking fetched asynchronously. The data object arrives as a
 * parcelable argument through newInstance and is read in onCreate. onCreateView styles the window,
 * looks up the views, starts the ranking fetch and wires both buttons to onClick. The fetched list
 * fills up to three fixed slots through showRanking and bindRankingItem. Any dismissal not caused
 * by a configuration change triggers the reward check on TradePanel.
 */
package app.dialog3;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.profile2.FinanceApiManager;
import app.profile2.StateNotifier;
import app.profile2.TradePanel;
import app.util.PreferenceStore;

import com.bumptech.glide.Glide;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.DailyBonusDailypDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceGlobalrankingListItemDao;

public class DailyBonusDialog2 extends DialogFragment implements View.OnClickListener {
    // 連結クリック用定数
    private static final String ACT_LINK = "link";
    // 練習モードクリック用
    private static final String ACT_SIMULATION = "simulation";
    // タブ切り替えクリック用
    private static final String ACT_TAB = "tab";
    // Close用
    private static final String ACT_CLOSE = "close";
    private ImageView bgImage;
    private Button closeButton;
    private ImageView profileImage1, profileImage2, profileImage3;
    private TextView username1, username2, username3;
    private TextView profit1, profit2, profit3;
    private Button actionButton;
    private ProgressBar progressBar;
    /**
     * Read from the arguments in onCreate and null when none were given. In that case bindViews
     * skips the image and button setup, and onClick only dismisses.
     */
    private DailyBonusDailypDao dailyBonusData;

    /**
     * The nickname falls back to "****" when null, the image loads only while a context is
     * attached, and a null profit leaves the view's text as laid out.
     */
    private void bindRankingItem(FinanceGlobalrankingListItemDao item,
                                 ImageView imageView, TextView usernameView, TextView profitView) {
        String imgurl = item.getImgurl();
        if (imgurl != null && getContext() != null) {
            TradePanel.getInstance().loadImage(imageView, imgurl);
        }
        String nickname = item.getNickname();
        usernameView.setText(nickname != null ? nickname : "****");
        if (item.getProfit() != null) {
            // The profit string is parsed exactly and grouped in Japanese style, so "1234567"
            // becomes "1,234,567", and then the yen suffix is appended.
            BigDecimal amount = new BigDecimal(item.getProfit());
            String amountString = NumberFormat.getNumberInstance(Locale.JAPAN).format(amount);
            String total = amountString + "円";
            SpannableString spannableString = new SpannableString(total);
            // Both spans cover only the final character, the "円" suffix. For "1,234,567円" (length
            // 10) the range is 9 to 10, so only the suffix is drawn at half size and in black.
            spannableString.setSpan(new RelativeSizeSpan(0.5f), total.length() - 1, total.length(), 0);
            spannableString.setSpan(
              new ForegroundColorSpan(Color.BLACK), total.length() - 1, total.length(), 0);
            profitView.setText(spannableString);
        }
    }

    private void bindViews(View root) {
        bgImage = root.findViewById(R.id.imgBg);
        closeButton = root.findViewById(R.id.btnClose);
        profileImage1 = root.findViewById(R.id.imgProfile1);
        profileImage2 = root.findViewById(R.id.imgProfile2);
        profileImage3 = root.findViewById(R.id.imgProfile3);
        username1 = root.findViewById(R.id.tvUsername1);
        username2 = root.findViewById(R.id.tvUsername2);
        username3 = root.findViewById(R.id.tvUsername3);
        profit1 = root.findViewById(R.id.tvProfit1);
        profit2 = root.findViewById(R.id.tvProfit2);
        profit3 = root.findViewById(R.id.tvProfit3);
        actionButton = root.findViewById(R.id.btnAction);
        progressBar = root.findViewById(R.id.progressBar);

        // The lookups above run first so every view field is set for onCreateView even when the
        // context or data is missing.
        if (getContext() == null || dailyBonusData == null) return;
        // Only the NO_ACTION_BUTTON code hides the button; INVISIBLE keeps its layout space, and
        // any other code leaves it visible.
        if (dailyBonusData.getLayout().equals(ActionButtonType.NO_ACTION_BUTTON.getValue())) {
            actionButton.setVisibility(View.INVISIBLE);
        }
        Glide.with(getContext()).load(dailyBonusData.getImgurl()).into(bgImage);
    }

    private void loadRanking() {
        // Stays visible until one of the two callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);
        FinanceApiManager.getInstance().fetchWeekRanking(new RankingCallback() {
            @Override
            public void onLoadFailed() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadSucceeded(List<FinanceGlobalrankingListItemDao> dataList) {
                progressBar.setVisibility(View.GONE);
                // The list is passed on as received; showRanking decides how many entries are
                // shown.
                showRanking(dataList);
            }
        });
    }

    public static DailyBonusDialog2 newInstance(DailyBonusDailypDao data) {
        DailyBonusDialog2 fragment = new DailyBonusDialog2();
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_dialog_data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showRanking(List<FinanceGlobalrankingListItemDao> dataList) {
        // Capping at three handles any list length: a two-item list fills slots 1 and 2 and leaves
        // slot 3 as laid out, and an empty list fills nothing.
        for (int i=0; i< Math.min(3, dataList.size()); i++) {
            FinanceGlobalrankingListItemDao item = dataList.get(i);
            switch (i) {
                case 0:
                    bindRankingItem(item, profileImage1, username1, profit1);
                    break;
                case 1:
                    bindRankingItem(item, profileImage2, username2, profit2);
                    break;
                case 2:
                    bindRankingItem(item, profileImage3, username3, profit3);
                    break;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAction) {
            if (dailyBonusData != null) {
                // The act value chooses the branch: exactly "link", exactly "simulation", any
                // value starting with "tab", or exactly "close". Any other value goes straight to
                // dismiss.
                String url = dailyBonusData.getAct();

                if (url.equals(ACT_LINK)) {
                    // ハイパーリンク
                    TradePanel.getInstance().openWebLink(dailyBonusData.getLinkurl(), "");
                }
                else if (url.equals(ACT_SIMULATION)) {
                    // 練習モード
                    PreferenceStore.getInstance(getContext()).setCustomTabSelectTrade(1);
                    // The trade tab preference is written before this notification is sent.
                    StateNotifier.getInstance().notifyFromIndex(3);
                }
                else if (url.startsWith(ACT_TAB)) {
                    StateNotifier.getInstance().notifyFromIndex(2);
                }
                else if (url.equals(ACT_CLOSE)) {

                }
            }
            // Dismiss follows every branch and also runs when the data is null.
            dismiss();
        } else if (v.getId() == R.id.btnClose) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With cancelling turned off, back presses and outside touches do nothing, so only the two
        // buttons close the popup.
        setCancelable(false);
        if (getArguments() != null) {
            dailyBonusData = getArguments().getParcelable("arg_dialog_data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title feature has to be requested before the dialog's content is set, so this comes
        // before inflation.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View root = inflater.inflate(R.layout.popup_daily_login_ranking, container, false);
        bindViews(root);
        // Started after bindViews because both callbacks use progressBar and the slot views.
        loadRanking();
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        return root;
    }

    //ダイアログclose
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skips the reward check while the activity is only being recreated for a configuration
        // change, so the check runs on real dismissals only.
        if (getActivity() != null && getActivity().isChangingConfigurations()) return;
        TradePanel.getInstance().showRewardPairCheck();
    }

    /**
     * Receives the fetch result. onLoadSucceeded gets the ranked list, whose first entry goes into
     * slot one.
     */
    public interface RankingCallback {
        void onLoadFailed();

        void onLoadSucceeded(List<FinanceGlobalrankingListItemDao> dataList);
    }
}
