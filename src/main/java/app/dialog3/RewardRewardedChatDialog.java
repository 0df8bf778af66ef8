/*
 * Shows a non-cancelable popup with two buttons. Each button runs one TradePanel step and then
 * dismisses the popup. onViewCreated picks the background image from the member's conversation
 * chat status.
 */
package app.dialog3;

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

public class RewardRewardedChatDialog extends DialogFragment implements View.OnClickListener {

    private ImageView backgroundImage;
    private Button closeButton;
    private Button actionButton;

    public static RewardRewardedChatDialog newInstance() {
        RewardRewardedChatDialog dialog = new RewardRewardedChatDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        boolean shouldDismiss = false;

        switch (view.getId()) {
            case R.id.btnPopupRewardedChatBtnClose:
                // Closing leads to TradePanel's gift questionnaire; the other button leads to its
                // realtime reset instead.
                TradePanel.getInstance().showGiftEnquete();
                shouldDismiss = true;
                break;
            case R.id.btnPopupRewardedChatBtnGo:
                TradePanel.getInstance().resetRealtime();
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
        // Not cancelable, so one of the two buttons must be pressed, and each one triggers its
        // TradePanel step.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View view = inflater.inflate(R.layout.popup_reward_rewarded_chat, container, false);

        backgroundImage = (ImageView) view.findViewById(R.id.imgBg);
        // The buttons use their own ids rather than the shared btnAction and btnClose ids, and
        // onClick switches on those ids.
        actionButton = (Button) view.findViewById(R.id.btnPopupRewardedChatBtnGo);
        closeButton = (Button) view.findViewById(R.id.btnPopupRewardedChatBtnClose);
        actionButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        return view;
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
        // A status of exactly 5 selects the alternate image; every other value, including 0, loads
        // the default image.
        int convChatStatus = MemberStore.getInstance().getConvChatStatus2();
        if (convChatStatus == 5) {
            Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/txt_adviser5.png").into(backgroundImage);
        } else {
            Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/txt_adviser.png").into(backgroundImage);
        }
    }
}
