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

import jp.co.belvarix.fxdemo.R;

/**
 * Tells that a new chart time span is unlocked; its only button closes it.
 */
public class UnlockTimeDialog extends DialogFragment implements View.OnClickListener {
    private Button closeButton;
    private ImageView backgroundImage;

    public static UnlockTimeDialog newInstance() {
        UnlockTimeDialog fragment = new UnlockTimeDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(R.layout.popup_unlock_time, container, false);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        backgroundImage = (ImageView) v.findViewById(R.id.imgBg);
        closeButton.setOnClickListener(this);
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_unlock_time.png").into(backgroundImage);
        return v;
    }
}
