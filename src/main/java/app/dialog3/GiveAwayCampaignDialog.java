/*
 * Shows a campaign dialog for a given URL and member id, and when the user applies, opens
 * CampaignCopyIdDialog with the same two values before closing itself. The factory packs both
 * strings into the arguments. onCreate injects dependencies, reads the arguments and logs the
 * dialog through the injected AnalyticsLogger, so injection must come before that log call.
 */
package app.dialog3;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;

import app.binding.AmazonGiveAwayCampaignDialogBinding;
import app.dialog2.InjectableFragment;

import java.util.Objects;

import javax.inject.Inject;

import jp.co.belvarix.fxdemo.R;

public final class GiveAwayCampaignDialog extends InjectableFragment {

    private AmazonGiveAwayCampaignDialogBinding binding;

    @Inject
    public AnalyticsLogger analyticsService;

    private String url;
    private String memberId;

    public static final class GiveAwayCampaignFactory {

        private GiveAwayCampaignFactory() {
        }

        public final GiveAwayCampaignDialog newInstance(String url, String memberId) {
            GiveAwayCampaignDialog dialog = new GiveAwayCampaignDialog();
            Bundle args = new Bundle();
            args.putString("ARG_UTL", url);
            args.putString("ARG_MEMBER_ID", memberId);

            dialog.setArguments(args);

            return dialog;
        }
    }

    /**
     * Shared stateless instance; the private constructor makes this the only factory object.
     */
    public static final GiveAwayCampaignFactory factory = new GiveAwayCampaignFactory();

    private void initView() {
        binding.applyButton.setOnClickListener(this::onApplyClick);
        binding.closeButton.setOnClickListener(this::onCloseClick);
    }

    private void onApplyClick(View view) {
        // The follow-up dialog is added through the parent fragment manager, so it stays on screen
        // after this fragment dismisses itself.
        final CampaignCopyIdDialog copyIdDialog = CampaignCopyIdDialog.Companion.newInstance(url, memberId);
        getParentFragmentManager()
                .beginTransaction()
                .add(
                        copyIdDialog,
                        "GiveAwayCampaignMemberIdForApplicationFormDialogFragment"
                )
                .commit();
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomViewDialogStyle);

        getPresentationComponent().inject(this);

        // Both arguments are required: requireArguments throws if no arguments were set, and
        // requireNonNull throws if either string is missing, as when the fragment is built without
        // the factory.
        url = Objects.requireNonNull(requireArguments().getString("ARG_UTL"));
        memberId = Objects.requireNonNull(requireArguments().getString("ARG_MEMBER_ID"));
        // Logged on every onCreate, which includes recreation of the fragment.
        getAnalyticsService().logDialog(DialogTrigger.GIVE_AWAY_CAMPAIGN_REQUIREMENT_MET);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }

        binding = AmazonGiveAwayCampaignDialogBinding.inflate(inflater, container, false);

        initView();

        ConstraintLayout root = binding.getRoot();

        return root;
    }

    public final AnalyticsLogger getAnalyticsService() {
        return this.analyticsService;
    }

}
