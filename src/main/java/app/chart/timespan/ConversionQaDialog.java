/*
 * A DialogFragment whose onCreate may close it before it is ever shown, depending on the
 * questionnaire record in MemberStore. onCreateView makes the window untitled and transparent,
 * loads the background image with Glide from the API base URL, and sends both buttons to onClick.
 * Either button dismisses the dialog; only the action button first opens the web link through
 * TradePanel.
 */
package app.chart.timespan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthConversionQADao;

/**
 * Asks a member who opened an account to answer the conversion questionnaire; the action button
 * opens page/enquete for the member. With checkInserted the dialog first checks that the
 * questionnaire is still open (pstatus 0) and closes at once when it is not.
 */
public class ConversionQaDialog extends DialogFragment implements View.OnClickListener {
    private static final String ARG_CHECK_INSERTED = "arg_check_inserted";

    private Button closeButton;
    private Button actionButton;
    private ImageView backgroundImage;

    /**
     * checkInserted travels in the arguments bundle, so it survives the system recreating the
     * fragment.
     */
    public static ConversionQaDialog newInstance(boolean checkInserted) {
        ConversionQaDialog fragment = new ConversionQaDialog();
        Bundle args = new Bundle();
        args.putBoolean(ARG_CHECK_INSERTED, checkInserted);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getBoolean(ARG_CHECK_INSERTED)) {
            MemberAuthConversionQADao qa = MemberStore.getInstance().getConversionQA();
            // A missing record, a missing pstatus or any value other than 0 all close the dialog,
            // so pstatus 1 dismisses it. The state-loss variant lets this happen even after the
            // state has been saved.
            if (qa == null || qa.getPstatus() == null || qa.getPstatus() != 0) {
                dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAction) {
            // The link is built at tap time from the API base URL and the member id that
            // MemberStore holds at that moment.
            TradePanel.getInstance().openWebLinkNotFullScreen(MemberStore.getInstance().getApiBaseUrl() + "page/enquete?member_id=" + MemberStore.getInstance().getMemberId(), "");
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature has to come before the dialog's content is set, which the DialogFragment
        // does only after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(R.layout.popup_conversion_qa, container, false);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        actionButton = (Button) v.findViewById(R.id.btnAction);
        backgroundImage = (ImageView) v.findViewById(R.id.imgBg);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_conversion_qa.png").into(backgroundImage);
        return v;
    }
}
