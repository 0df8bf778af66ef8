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
import app.profile2.StateNotifier;

import tab.MainTab;

import jp.co.belvarix.fxdemo.R;

/**
 * Shown for the locked MXN/JPY pair, the reward for a complete profile; the action button
 * goes to the my-page tab, where the profile is filled in.
 */
public class MxnDialog extends DialogFragment implements View.OnClickListener {
    private Button closeButton;
    private Button actionButton;
    private ImageView backgroundImage;

    public static MxnDialog newInstance() {
        MxnDialog fragment = new MxnDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnAction) {
            StateNotifier.getInstance().notifyAllChanged(MainTab.MY_PAGE);
        }
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(R.layout.popup_mxn, container, false);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        backgroundImage = (ImageView) v.findViewById(R.id.imgBg);
        closeButton.setOnClickListener(this);
        actionButton = (Button) v.findViewById(R.id.btnAction);
        actionButton.setOnClickListener(this);
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_mxn.png").into(backgroundImage);
        return v;
    }
}
