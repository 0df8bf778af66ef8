/*
 * Presents a full-screen offer to unlock two currency pairs, plus an enquiry link and a close
 * button. onCreate injects the tracker, applies the style and logs that the dialog was shown.
 * onViewCreated loads the pair images and background from MemberStore, then greys out each offer
 * whose bank ID already appears in the member's conversion progress. Pair taps log the bank,
 * report an Adjust event and open a link built from the member ID. The link opens in an external
 * app, or through TradePanel if no app can handle it.
 */
package app.dialog3;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.bumptech.glide.Glide;

import app.dialog2.InjectableFragment;

import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthConversionProgDao;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

import analytics.AnalyticsLogger;
import analytics.DialogTrigger;

import feedback.FeedbackMailer;

public class AddPairDialog extends InjectableFragment implements View.OnClickListener {
    private Button closeButton;
    private ImageView bgImage;
    private Button enquireButton;
    private Button pair1Button;
    private Button pair2Button;
    private ImageView pair1Image;
    private ImageView pair2Image;
    /**
     * Package-private so AddPairDialogInjector can assign it; it is filled during the inject call
     * in onCreate.
     */
    FeedbackMailer presenter;
    AnalyticsLogger tracker;

    /**
     * The bundle stays empty, because all displayed data comes from MemberStore.
     */
    public static AddPairDialog newInstance() {
        AddPairDialog fragment = new AddPairDialog();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Sends one fixed Adjust event each time either pair link is opened.
     */
    private void trackAdjustEvent(){
        AdjustEvent event = new AdjustEvent("kzgd6b");
        Adjust.trackEvent(event);
    }

    @Override
    public void onClick(View view) {
        // Suffixes added after the member ID, so the two offers produce different links.
        String adTrackingCode1 = "_pair_b1";
        String adTrackingCode2 = "_pair_b2";
        switch (view.getId()) {
            case R.id.btnEnquire:
                // The member ID goes on the end of the query string as the value of the final
                // parameter.
                String url = "https://docs.google.com/forms/d/e/1FAIpQLSeyY9X9aoWwoF4F77BgkBk3uoYXXAcRF5AlYr_lMp2JiHyOwQ/viewform?usp=pp_url&entry.626606617=" + MemberStore.getInstance().getMemberId();
                TradePanel.getInstance().openWebLink(url);
                break;
            case R.id.btnClose:
                // Close chains to the update tutorial before this dialog dismisses.
                TradePanel.getInstance().showUpdateTutorial();
                break;
                // MemberStore.getInstance().getCvPair1Bank2() には bankIdの文字列 が入っている。
            case R.id.tvPopupRewardAddPairCvBtn1: // fall through
            // The button and the image for an offer share one handler, so tapping either does the
            // same thing.
            case R.id.ivPopupRewardAddPairUnlockImg1: {
                this.tracker.logServiceLink(MemberStore.getInstance().getCvPair1Bank2(), "ロット開放・通貨開放");
                // Built by plain concatenation: with member ID "123" the link becomes CvPair1Link2
                // followed by "123_pair_b1".
                Uri uri = Uri.parse(MemberStore.getInstance().getCvPair1Link2() + MemberStore.getInstance().getMemberId() + adTrackingCode1);
                trackAdjustEvent();
                // ACTION_VIEW is tried first; if no installed app can handle it, the same URL
                // opens through openWebLink.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    TradePanel.getInstance().openWebLink(uri.toString());
                }
                break;
            }
            case R.id.tvPopupRewardAddPairCvBtn2: // fall through
            case R.id.ivPopupRewardAddPairUnlockImg2: {
                this.tracker.logServiceLink(MemberStore.getInstance().getCvPair2Bank2(), "ロット開放・通貨開放");
                Uri uri = Uri.parse(MemberStore.getInstance().getCvPair2Link2() + MemberStore.getInstance().getMemberId() + adTrackingCode2);
                trackAdjustEvent();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    TradePanel.getInstance().openWebLink(uri.toString());
                }
                break;
            }
            // Taps on views without a handled ID return here and skip the dismiss.
            default:
                return;
        }
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Must come before logDialog, because tracker is only assigned by this injection.
        getPresentationComponent().inject(this);
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // is in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
        this.tracker.logDialog(DialogTrigger.PAIR_UNLOCK_C2A);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

        View v = inflater.inflate(R.layout.popup_add_pair, parent, false);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        bgImage = (ImageView) v.findViewById(R.id.imgBg);
        enquireButton = (Button) v.findViewById(R.id.btnEnquire);
        pair1Image = (ImageView) v.findViewById(R.id.ivPopupRewardAddPairUnlockImg1);
        pair2Image = (ImageView) v.findViewById(R.id.ivPopupRewardAddPairUnlockImg2);
        pair1Button = (Button) v.findViewById(R.id.tvPopupRewardAddPairCvBtn1);
        pair2Button = (Button) v.findViewById(R.id.tvPopupRewardAddPairCvBtn2);
        // All six targets share this one listener; onClick tells them apart by view ID.
        closeButton.setOnClickListener(this);
        enquireButton.setOnClickListener(this);
        pair1Button.setOnClickListener(this);
        pair2Button.setOnClickListener(this);
        pair1Image.setOnClickListener(this);
        pair2Image.setOnClickListener(this);
        return v;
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

        MemberStore ms = MemberStore.getInstance();

        String pair1ImageUrl = ms.getCvPair1Image();
        String pair2ImageUrl = ms.getCvPair2Image();

        Glide.with(this).load(pair1ImageUrl).into(pair1Image);
        Glide.with(this).load(pair2ImageUrl).into(pair2Image);

        // The background path is relative to the API base URL from MemberStore.
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_reward_currency3.png").into(bgImage);

        /*
        会員がすでに報酬取得済みか
         */
        List<MemberAuthConversionProgDao> conversionProgList = MemberStore.getInstance().getConversionProg();
        String bank1Key = null;
        String bank2Key = null;
        // Each entry with a non-null bank ID is compared, as a decimal string, to both offers'
        // bank strings. For example, bankId 7 with CvPair1Bank2 "7" sets bank1Key to "7". Because
        // of the else-if, an ID equal to both strings marks only pair 1.
        for (int i = 0; i < conversionProgList.size(); i += 1) {
            MemberAuthConversionProgDao temp = conversionProgList.get(i);
            Integer bankId = temp.getBankId();
            if(bankId != null) {
                String bankKey = bankId.toString();
                if (bankKey.equals(MemberStore.getInstance().getCvPair1Bank2())) {
                    bank1Key = bankKey;
                } else if (bankKey.equals((MemberStore.getInstance().getCvPair2Bank2()))) {
                    bank2Key = bankKey;
                }
            }
        }

        // A matched offer is disabled and drawn at half opacity, so its button and image stop
        // responding to taps.
        if (bank1Key != null) {
            pair1Button.setEnabled(false);
            pair1Image.setEnabled(false);
            pair1Button.setAlpha(0.5f);
            pair1Image.setAlpha(0.5f);
        }
        if (bank2Key != null) {
            pair2Button.setEnabled(false);
            pair2Image.setEnabled(false);
            pair2Button.setAlpha(0.5f);
            pair2Image.setAlpha(0.5f);
        }
    }

}
