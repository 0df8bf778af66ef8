/*
 * Shows a campaign dialog with a background image loaded from a URL and two buttons, each of which
 * logs an analytics event tagged with the campaign name and then dismisses the dialog. The Factory
 * packs the URL and name into the fragment arguments. onCreate injects dependencies, reads both
 * values back and logs that the dialog was shown. onCreateView then inflates the binding and wires
 * the buttons through initView. Only the action button also notifies state listeners, passing the
 * MY_PAGE tab.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;
import analytics.UiElementId;

import app.binding.DialogMissionDailyBinding;
import app.dialog2.InjectableFragment;
import app.profile2.StateNotifier;

import javax.inject.Inject;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import tab.MainTab;

// キャンペーンのデイリーダイアログ
public final class CampaignDailyDialog extends InjectableFragment {
    // 背景画像URL
    private static final String ARG_BG_IMAGE_URL = "ARG_BG_IMAGE_URL";
    // キャンペーン名（ログ出力用）
    private static final String ARG_CAMPAIGN_NAME = "ARG_CAMPAIGN_NAME";
    /**
     * Single shared factory; its private constructor leaves this field as the only instance
     * available outside the dialog class.
     */
    public static final Factory FACTORY = new Factory();
    @NonNull
    @Inject public AnalyticsLogger analyticsService;
    @Inject public QuickModeNavigator navigator;
    private String bgImageUrl, campaignName;
    private DialogMissionDailyBinding binding;

    @NonNull
    public final AnalyticsLogger getAnalyticsService() {
        return analyticsService;
    }

    /**
     * Uses bgImageUrl and campaignName from onCreate and binding assigned just before the call in
     * onCreateView, so it must run after both.
     */
    private void initView() {
        Glide.with(requireContext())
                .load(bgImageUrl)
                .into(binding.dialogBackground);

        binding.gotoMissionTabButton.setOnClickListener(view -> {
            analyticsService.logButtonFormatted(
                    UiElementId.PROFILE_TAB_CAMPAIGN_DAILY_DIALOG_ACTION_FORMAT, campaignName);
            StateNotifier.getInstance().notifyAllChanged(MainTab.MY_PAGE);
            dismiss();
        });

        binding.closeButton.setOnClickListener(view -> {
            analyticsService.logButtonFormatted(
                    UiElementId.PROFILE_TAB_CAMPAIGN_DAILY_DIALOG_CLOSE_FORMAT, campaignName);
            dismiss();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog window is built, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomViewDialogStyle);
        // Injection must come before the log call below, because analyticsService stays null until
        // it runs.
        getPresentationComponent().inject(this);
        // A missing argument becomes an empty string rather than null, so the image load and the
        // log calls always receive a non-null value.
        bgImageUrl = requireArguments().getString(ARG_BG_IMAGE_URL, "");
        campaignName = requireArguments().getString(ARG_CAMPAIGN_NAME, "");
        analyticsService.logDialogFormatted(
                DialogTrigger.PROFILE_TAB_CAMPAIGN_DAILY_DIALOG_FORMAT,
                campaignName);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // getDialog returns null when the fragment is not being shown as a dialog, hence the check
        // before changing outside-touch behaviour.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        binding = DialogMissionDailyBinding.inflate(inflater, container, false);
        initView();
        return binding.getRoot();
    }

    public static final class Factory {
        private Factory() {}

        @NonNull
        public CampaignDailyDialog newInstance(String bgImageUrl, String campaignName) {
            CampaignDailyDialog fragment = new CampaignDailyDialog();
            Bundle args = new Bundle();
            args.putString(ARG_BG_IMAGE_URL, bgImageUrl);
            args.putString(ARG_CAMPAIGN_NAME, campaignName);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
