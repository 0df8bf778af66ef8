/*
 * Shows a campaign popup from a Campaign2 and a type passed in the arguments. onCreate injects the
 * tracking use case and then reads both arguments. onCreateView loads the background, plays the
 * optional animation image and the two optional animation JSONs, increments the display count for
 * the type, and reports an impression. The action button reports a click, optionally sends the
 * Adjust event, opens the goto link and closes. The close button only closes.
 */
package app.dialog3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;

import app.binding.MarketingPopupBinding;
import app.dialog2.InjectableFragment;
import app.profile2.TradePanel;
import app.stepup.prefs.AppSharedPreferences;
import app.stepup.prefs.Campaign2;
import app.trading.MarketingTrackingUseCase;

import jp.co.belvarix.fxdemo.R;

import kotlin.Unit;

/**
 * A server-driven marketing popup (member/auth "marketing", type 1, or "marketing_bar", type 2).
 * Showing it counts one display for its type and reports an impression; the action button reports
 * a click, tracks the campaign's Adjust click code and opens the campaign's goto link.
 */
public class MarketingDialog extends InjectableFragment {
    private static final String ARG_CAMPAIGN = "arg_campaign";
    private static final String ARG_TYPE = "arg_type";

    /**
     * Public so injection can assign it; it is filled in onCreate, before any track call.
     */
    public MarketingTrackingUseCase trackingUseCase;

    private MarketingPopupBinding binding;
    private Campaign2 campaign;
    private int type;

    public static MarketingDialog newInstance(Campaign2 campaign, int type) {
        MarketingDialog fragment = new MarketingDialog();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CAMPAIGN, campaign);
        args.putInt(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first, or track would have no use case to call.
        getPresentationComponent().inject(this);
        // getArguments is used without a null check; newInstance always sets arguments holding
        // both values.
        campaign = getArguments().getParcelable(ARG_CAMPAIGN);
        type = getArguments().getInt(ARG_TYPE);
    }

    private void track(MarketingTrackingUseCase.MarketingTrackingType trackingType) {
        // Both callbacks do nothing and just return Unit.INSTANCE, the Java form of empty Kotlin
        // lambdas, so the result of the report does not affect the dialog.
        trackingUseCase.track(trackingType, campaign.getMarketingId(), campaign.getConditionType(), () -> Unit.INSTANCE, () -> Unit.INSTANCE);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onActionClick(View view) {
        // The click is reported before the link opens and the dialog closes.
        track(MarketingTrackingUseCase.MarketingTrackingType.CLICK);
        String clickCode = campaign.getAdjustClickTrackingCode();
        // A null or empty click code sends no Adjust event, but the link still opens.
        if (clickCode != null && !clickCode.isEmpty()) {
            Adjust.trackEvent(new AdjustEvent(clickCode));
        }
        TradePanel.getInstance().openUrl(campaign.getGoto(), campaign.getServiceNameForAnalytic());
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        binding = MarketingPopupBinding.inflate(inflater, container, false);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.marketingButton.setOnClickListener(this::onActionClick);

        Glide.with(this).load(campaign.getBgImageUrl()).into(binding.backgroundImage);
        // An empty animation URL leaves the second image untouched; the background image always
        // loads.
        if (!campaign.getImgAnimation().isEmpty()) {
            Glide.with(this).load(campaign.getImgAnimation()).into(binding.backgroundAnimationImage);
        }
        if (!campaign.getEmojiJson().isEmpty()) {
            // The key is "emoji_" plus the marketing id, e.g. id 7 gives "emoji_7", so each
            // campaign's animation gets its own key; "cta_" below does the same for the button.
            binding.emojiAnimation.setAnimationFromJson(campaign.getEmojiJson(), "emoji_" + campaign.getMarketingId());
            binding.emojiAnimation.playAnimation();
        }
        if (!campaign.getCtaButtonJson().isEmpty()) {
            binding.marketingButtonAnimation.setAnimationFromJson(campaign.getCtaButtonJson(), "cta_" + campaign.getMarketingId());
            binding.marketingButtonAnimation.playAnimation();
        }

        AppSharedPreferences prefs = new AppSharedPreferences(inflater.getContext());
        // Type 1 raises the first counter; any other value, 2 or not, raises the second.
        if (type == 1) {
            // Counted on each view creation, so a recreated dialog counts one more display and
            // reports one more impression.
            prefs.setMarketing1Count(prefs.getMarketing1Count() + 1);
        } else {
            prefs.setMarketing2Count(prefs.getMarketing2Count() + 1);
        }
        track(MarketingTrackingUseCase.MarketingTrackingType.IMPRESSION);
        return binding.getRoot();
    }
}
