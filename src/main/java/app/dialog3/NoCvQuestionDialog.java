package app.dialog3;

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

/**
 * Asks a member without an account to answer the no-conversion questionnaire; the action
 * button opens page/enquete/noconversion for the member.
 */
public class NoCvQuestionDialog extends DialogFragment implements View.OnClickListener {
    private Button closeButton;
    private Button actionButton;
    private ImageView backgroundImage;

    public static NoCvQuestionDialog newInstance() {
        NoCvQuestionDialog fragment = new NoCvQuestionDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAction) {
            TradePanel.getInstance().openWebLinkNotFullScreen(MemberStore.getInstance().getApiBaseUrl() + "page/enquete/noconversion?member_id=" + MemberStore.getInstance().getMemberId(), "");
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(R.layout.popup_nocv_qa, container, false);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        backgroundImage = (ImageView) v.findViewById(R.id.imgBg);
        closeButton.setOnClickListener(this);
        actionButton = (Button) v.findViewById(R.id.btnAction);
        actionButton.setOnClickListener(this);
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_nocv_qa.png").into(backgroundImage);
        return v;
    }
}
