/*
 * Shows a dialog announcing that every mission of a campaign is complete, with a Glide-loaded
 * background and two buttons. The companion's newInstance packs the image URL, campaign name and
 * win icon into the arguments, and onCreate injects dependencies, unpacks them into fields and
 * logs the dialog view. onCreateView inflates the binding, and initView then wires the buttons.
 * The action button logs, stores the win icon in MemberStore, opens the profile settings sub-page
 * and dismisses; the close button only logs and dismisses, and each log is tagged with the
 * campaign name.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import app.dialog2.InjectableFragment;

import app.profile2.MemberStore;

import app.binding.MissionCompletedDialogBinding;

import tab.ProfileEntryType;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;
import analytics.UiElementId;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AllMissionCompletedDialog extends InjectableFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Each value must be non-null, or checkNotNullParameter throws. They go into the arguments
         * under the same ARG_ keys that onCreate reads, and arguments survive the framework
         * recreating the fragment, unlike plain fields.
         */
        public static AllMissionCompletedDialog newInstance(String bgImageUrl, String campaignName, String winIcon) {
            Intrinsics.checkNotNullParameter(bgImageUrl, "bgImageUrl");
            Intrinsics.checkNotNullParameter(campaignName, "campaignName");
            Intrinsics.checkNotNullParameter(winIcon, "winIcon");

            AllMissionCompletedDialog allMissionCompletedDialog = new AllMissionCompletedDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_BG_IMAGE_URL", bgImageUrl);
            bundle.putString("ARG_CAMPAIGN_NAME", campaignName);
            bundle.putString("ARG_WIN_ICON", winIcon);
            allMissionCompletedDialog.setArguments(bundle);
            return allMissionCompletedDialog;
        }
    }

    /**
     * Assigned by AllMissionCompletedDialogMembersInjector, which needs them writable from
     * outside. Read them through the getters, which throw until injection has run.
     */
    public AnalyticsLogger analyticsService;
    public QuickModeNavigator screenNavigator;

    /**
     * Set in onCreateView. Every later read throws UninitializedPropertyAccessException while it
     * is unset, so initView and the click handlers only work after inflation.
     */
    private MissionCompletedDialogBinding binding;
    /**
     * Filled once in onCreate, with a missing argument turned into an empty string, so after
     * onCreate these are never null.
     */
    private String bgImageUrl;
    private String campaignName;
    private String winIcon;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomViewDialogStyle);
        // Injection must come before the analytics call at the end of this method, because
        // getAnalyticsService throws while the logger is unset.
        getPresentationComponent().inject(this);
        // A missing argument falls back to an empty string rather than failing, so a dialog built
        // without newInstance still opens with empty values.
        String string = requireArguments().getString("ARG_BG_IMAGE_URL");
        if (string == null) {
            string = "";
        }
        bgImageUrl = string;
        String string2 = requireArguments().getString("ARG_CAMPAIGN_NAME");
        if (string2 == null) {
            string2 = "";
        }
        campaignName = string2;
        String string3 = requireArguments().getString("ARG_WIN_ICON");
        if (string3 == null) {
            string3 = "";
        }
        winIcon = string3;

        AnalyticsLogger analyticsService = getAnalyticsService();
        // Logs that the dialog was shown, formatted with the campaign name. campaignName was just
        // assigned a non-null value, so the guard below cannot throw here.
        DialogTrigger dialogTrigger = DialogTrigger.PROFILE_TAB_CAMPAIGN_ALL_MISSION_COMPLETED_DIALOG_FORMAT;
        String str = this.campaignName;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignName");
            str = null;
        }
        analyticsService.logDialogFormatted(dialogTrigger, str);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // getDialog can return null, hence the check. When a dialog exists, a tap outside it
        // dismisses it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        MissionCompletedDialogBinding inflate = MissionCompletedDialogBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        initView();
        MissionCompletedDialogBinding missionCompletedDialogBinding = binding;
        if (missionCompletedDialogBinding != null) {
            ConstraintLayout root = missionCompletedDialogBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    private final void initView() {
        RequestManager requestManager = Glide.with(requireContext());
        String str = this.bgImageUrl;
        MissionCompletedDialogBinding missionCompletedDialogBinding = null;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bgImageUrl");
            str = null;
        }
        RequestBuilder requestBuilder = requestManager.load(str);
        MissionCompletedDialogBinding missionCompletedDialogBinding2 = this.binding;
        if (missionCompletedDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            missionCompletedDialogBinding2 = null;
        }
        requestBuilder.into(missionCompletedDialogBinding2.dialogBackground);

        MissionCompletedDialogBinding missionCompletedDialogBinding3 = this.binding;
        if (missionCompletedDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            missionCompletedDialogBinding3 = null;
        }
        // Listeners capture this dialog and pass it as this$0, so the static handlers can read its
        // fields and dismiss it.
        missionCompletedDialogBinding3.checkResultButton.setOnClickListener(view -> onGoToProfileClick(this, view));

        MissionCompletedDialogBinding missionCompletedDialogBinding4 = this.binding;
        if (missionCompletedDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            missionCompletedDialogBinding = missionCompletedDialogBinding4;
        }
        missionCompletedDialogBinding.closeButton.setOnClickListener(view -> onCloseClick(this, view));
    }

    /**
     * Logs while campaignName is still at hand, then hands winIcon to the shared MemberStore so
     * the value outlives this dialog. It then switches the navigator to the profile settings
     * sub-page and dismisses only as the last step.
     */
    private static final void onGoToProfileClick(AllMissionCompletedDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        AnalyticsLogger analyticsService = this$0.getAnalyticsService();
        UiElementId uiElementId = UiElementId.PROFILE_TAB_CAMPAIGN_DAILY_ALL_MISSION_COMPLETED_ACTION_FORMAT;
        String str = this$0.campaignName;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignName");
            str = null;
        }
        analyticsService.logButtonFormatted(uiElementId, str);

        MemberStore memberStore = MemberStore.getInstance();
        String str2 = this$0.winIcon;
        if (str2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("winIcon");
            str2 = null;
        }
        memberStore.setStepUpMessage(str2);

        this$0.getScreenNavigator().navigateToSubPage(ProfileEntryType.PROFILE_SETTING);

        this$0.dismiss();
    }

    /**
     * Close path: logs the close event with the campaign name, then dismisses without touching
     * MemberStore or navigation.
     */
    private static final void onCloseClick(AllMissionCompletedDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        AnalyticsLogger analyticsService = this$0.getAnalyticsService();
        UiElementId uiElementId = UiElementId.PROFILE_TAB_CAMPAIGN_DAILY_ALL_MISSION_COMPLETED_CLOSE_FORMAT;
        String str = this$0.campaignName;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("campaignName");
            str = null;
        }
        analyticsService.logButtonFormatted(uiElementId, str);

        this$0.dismiss();
    }

    /**
     * Throws UninitializedPropertyAccessException if called before the inject call in onCreate has
     * set the field; getScreenNavigator guards its field the same way.
     */
    public final AnalyticsLogger getAnalyticsService() {
        AnalyticsLogger analyticsLogger = this.analyticsService;
        if (analyticsLogger != null) {
            return analyticsLogger;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
        return null;
    }

    public final QuickModeNavigator getScreenNavigator() {
        QuickModeNavigator quickModeNavigator = this.screenNavigator;
        if (quickModeNavigator != null) {
            return quickModeNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

}
