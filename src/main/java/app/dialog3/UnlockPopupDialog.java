/*
 * Announces an unlocked item with a caller-supplied label and title image over a remote background
 * image, and cannot be cancelled, so the close button is the way out. Closing advances
 * TradePanel's show count, continues the tutorial sequence and refreshes the time-unlock badge.
 * The label and drawable id come from newInstance's arguments and are read in onCreateView. The
 * background is loaded in onViewCreated, once backgroundImage is bound.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

import jp.co.belvarix.fxdemo.R;

public class UnlockPopupDialog extends DialogFragment implements View.OnClickListener{
    private Button closeButton;
    private ImageView backgroundImage, titleImage;
    private TextView labelView;
    private int resId;
    private String label;

    /**
     * resId is a drawable resource id that is passed to setImageResource for the title image.
     */
    public static UnlockPopupDialog newInstance(String label, int resId) {
        UnlockPopupDialog unlockPopupDialog = new UnlockPopupDialog();
        Bundle args = new Bundle();
        args.putString("argument_label", label);
        args.putInt("argument_res_id", resId);
        unlockPopupDialog.setArguments(args);
        return unlockPopupDialog;
    }

    @Override
    public void onClick(View v) {
        // Only the close button is registered with this listener, so btnClose is the only case
        // handled.
        switch (v.getId()) {
            case R.id.btnClose:
                TradePanel tp = TradePanel.getInstance();
                tp.setShowCount(tp.getShowCount() + 1);
                tp.showTutorialSequence();
                tp.updateTimeUnlockBadge();
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses do not close this dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(R.layout.popup_ch_unlock, container, false);
        // getArguments is expected to be non-null, as newInstance always sets it; a missing label
        // falls back to an empty string and a missing id to 0.
        label = getArguments().getString("argument_label", "");
        resId = getArguments().getInt("argument_res_id");

        closeButton = (Button) v.findViewById(R.id.btnClose);
        backgroundImage = (ImageView) v.findViewById(R.id.imgBg);
        titleImage = (ImageView) v.findViewById(R.id.imgTitle);
        labelView = (TextView) v.findViewById(R.id.tvLabel);
        labelView.setText(label);
        titleImage.setImageResource(resId);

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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so backgroundImage is already bound; the URL is the base URL
        // with the image path appended.
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_timefoot.png").into(backgroundImage);
    }
}
