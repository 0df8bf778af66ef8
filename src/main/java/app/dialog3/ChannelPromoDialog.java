/*
 * Shows a non-cancelable, full-screen channel promotion with a background image loaded from the
 * API base URL. Go opens the channel promo URL, and close continues to the startup promo. Both
 * buttons then dismiss the dialog; taps on other views leave it open.
 */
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

import jp.co.belvarix.fxdemo.R;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

public class ChannelPromoDialog extends DialogFragment implements View.OnClickListener {
    private Button goButton, closeButton;
    private ImageView bgImage;

    public static ChannelPromoDialog newInstance() {
        ChannelPromoDialog fragment = new ChannelPromoDialog();
        Bundle arg = new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnPopupChannelPromoBtnGo:
                TradePanel.getInstance().openChannelPromoUrl();
                break;
            case R.id.btnPopupChannelPromoBtnClose:
                // Closing hands control on to the startup promo, so that next step only follows
                // this button.
                TradePanel.getInstance().showStartupPromo();
                break;
                // Taps on other views return without dismissing.
                default:
                    return;
        }
        this.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Back presses and outside touches do not dismiss it, so only the two buttons can close it
        // and neither follow-up action is skipped.
        setCancelable(false);
        // Style has to be set before the dialog is created, which is why it happens in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;

        View v = inflater.inflate(R.layout.popup_channel_promo, parent, false);
        bgImage = (ImageView) v.findViewById(R.id.imgBg);
        goButton = (Button) v.findViewById(R.id.btnPopupChannelPromoBtnGo);
        closeButton = (Button) v.findViewById(R.id.btnPopupChannelPromoBtnClose);
        goButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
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
        // The background is fetched from a path relative to MemberStore's API base URL once the
        // view exists.
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_adviser5.png").into(bgImage);
    }
}
