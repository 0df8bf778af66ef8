/*
 * Shows a dialog that displays the member ID, lets the user copy it to the clipboard, and only
 * after that opens an application form as a web page. newInstance stores the form URL and member
 * ID in the arguments. onCreate injects dependencies, reads both values (failing if either is
 * missing) and logs the dialog view, and onCreateView inflates the binding so that initView can
 * fill in the ID text and wire three buttons. The copied flag, which the copy button sets, decides
 * what the form button does: before copying it shows an alert asking the user to copy, and after
 * copying it opens the form page and dismisses.
 */
package app.dialog3;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.dialog2.InjectableFragment;

import app.binding.MemberIdCampaignFormBinding;

import app.chart.timespan.WebPageFragment;

import app.extensions.StringKt;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;
import analytics.UiElementId;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CampaignCopyIdDialog extends InjectableFragment {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Both values must be non-null. They travel under ARG_UTL and ARG_MEMBER_ID, the exact
         * keys onCreate reads, so the two spellings must stay in step.
         */
        public final CampaignCopyIdDialog newInstance(String url, String memberId) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(memberId, "memberId");

            CampaignCopyIdDialog campaignCopyIdDialog = new CampaignCopyIdDialog();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_UTL", url);
            bundle.putString("ARG_MEMBER_ID", memberId);
            campaignCopyIdDialog.setArguments(bundle);
            return campaignCopyIdDialog;
        }
    }

    public AnalyticsLogger analyticsService;
    /**
     * Assigned by CampaignCopyIdDialogMembersInjector. Read them through the getters, which throw
     * until injection has run.
     */
    public ClipboardManager clipboardManager;
    public QuickModeNavigator screenNavigator;

    private MemberIdCampaignFormBinding binding;
    private String url;
    private String memberId;
    /**
     * False on every new instance and set to true only by the copy button. It is an ordinary
     * field, so a dialog recreated by the framework starts uncopied again.
     */
    private boolean copied;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection comes first, so the analytics call at the end of onCreate finds its logger.
        getPresentationComponent().inject(this);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomViewDialogStyle);

        // A missing URL or member ID is not defaulted here: checkNotNull throws, so the dialog
        // must be created through newInstance.
        String string = requireArguments().getString("ARG_UTL");
        Intrinsics.checkNotNull(string);
        url = string;

        String string2 = requireArguments().getString("ARG_MEMBER_ID");
        Intrinsics.checkNotNull(string2);
        memberId = string2;

        getAnalyticsService().logDialog(DialogTrigger.GIVE_AWAY_CAMPAIGN_COPY_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        MemberIdCampaignFormBinding inflate = MemberIdCampaignFormBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        binding = inflate;
        initView();
        MemberIdCampaignFormBinding memberIdCampaignFormBinding = binding;
        if (memberIdCampaignFormBinding != null) {
            return memberIdCampaignFormBinding.getRoot();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    private final void initView() {
        MemberIdCampaignFormBinding memberIdCampaignFormBinding = binding;
        if (memberIdCampaignFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            memberIdCampaignFormBinding = null;
        }
        // The member ID is shown exactly as given. The same string is what gets copied and what is
        // appended to the URL.
        TextView textView = memberIdCampaignFormBinding.memberIdText;
        String str = memberId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            str = null;
        }
        textView.setText(str);

        MemberIdCampaignFormBinding memberIdCampaignFormBinding2 = binding;
        if (memberIdCampaignFormBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            memberIdCampaignFormBinding2 = null;
        }
        memberIdCampaignFormBinding2.copyMemberIdButton.setOnClickListener(view -> onCopyClick(this, view));

        MemberIdCampaignFormBinding memberIdCampaignFormBinding3 = binding;
        if (memberIdCampaignFormBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            memberIdCampaignFormBinding3 = null;
        }
        memberIdCampaignFormBinding3.openFormButton.setOnClickListener(view -> onApplyClick(this, view));

        MemberIdCampaignFormBinding memberIdCampaignFormBinding4 = binding;
        if (memberIdCampaignFormBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            memberIdCampaignFormBinding4 = null;
        }
        memberIdCampaignFormBinding4.closeImage.setOnClickListener(view -> onCloseClick(this, view));
    }

    /**
     * Reveals the copied notice and puts the member ID on the clipboard as plain text, labelled
     * with the campaign_copied string. It then marks the dialog as copied, which unlocks the form
     * button.
     */
    private static final void onCopyClick(CampaignCopyIdDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MemberIdCampaignFormBinding memberIdCampaignFormBinding = this$0.binding;
        if (memberIdCampaignFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            memberIdCampaignFormBinding = null;
        }
        View copiedNotify = memberIdCampaignFormBinding.copiedNotifyText;
        Intrinsics.checkNotNullExpressionValue(copiedNotify, "binding.tvCopiedNotify");
        copiedNotify.setVisibility(View.VISIBLE);
        String string = this$0.getString(R.string.campaign_copied);
        String str = this$0.memberId;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("memberId");
            str = null;
        }
        ClipData newPlainText = ClipData.newPlainText(string, str);
        this$0.getClipboardManager().setPrimaryClip(newPlainText);
        this$0.setCopiedState(true);
    }

    /**
     * Only alpha changes. At 0f the form button is fully transparent but still receives taps, so
     * onApplyClick checks the copied flag instead of relying on the button's look; the shown code
     * only ever passes true.
     */
    private final void setCopiedState(boolean copied) {
        MemberIdCampaignFormBinding memberIdCampaignFormBinding = binding;
        if (memberIdCampaignFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            memberIdCampaignFormBinding = null;
        }
        memberIdCampaignFormBinding.openFormButton.setAlpha(copied ? 1.0f : 0.0f);
        this.copied = copied;
    }

    /**
     * Copied path: logs the form button, builds the page address with StringKt.appendMemberId(url,
     * memberId), replaces the current fragment with a WebPageFragment for it, and dismisses.
     * Not-copied path: shows a plain AlertDialog asking the user to tap the ID first. Its OK
     * button has no listener, so tapping it only closes the alert and leaves this dialog open.
     */
    private static final void onApplyClick(CampaignCopyIdDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (this$0.copied) {
            AnalyticsLogger analyticsService = this$0.getAnalyticsService();
            UiElementId uiElementId = UiElementId.GIVE_AWAY_CAMPAIGN_APPLICATION_FORM;
            analyticsService.logButton(uiElementId);

            QuickModeNavigator screenNavigator = this$0.getScreenNavigator();
            WebPageFragment.Factory factory = WebPageFragment.Factory;
            String str = this$0.url;
            if (str == null) {
                Intrinsics.throwUninitializedPropertyAccessException("url");
                str = null;
            }
            String str2 = this$0.memberId;
            if (str2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("memberId");
                str2 = null;
            }
            screenNavigator.replaceFragment(factory.newInstance(StringKt.appendMemberId(str, str2)));
            this$0.dismiss();
            return;
        }
        new AlertDialog.Builder(this$0.requireContext()).setTitle(this$0.getString(R.string.campaign_copy_id_required_dialog_title)).setMessage(this$0.getString(R.string.campaign_tap_on_id_to_copy)).setPositiveButton(this$0.getString(R.string.ok), null).show();
    }

    /**
     * Closing logs nothing and leaves the copied state as it was.
     */
    private static final void onCloseClick(CampaignCopyIdDialog this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Throws UninitializedPropertyAccessException if read before the inject call in onCreate has
     * set the field; the other two getters behave the same.
     */
    public final ClipboardManager getClipboardManager() {
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            return clipboardManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("clipboardManager");
        return null;
    }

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
