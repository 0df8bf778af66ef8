/*
 * Presents a daily bonus record as a popup that cannot be cancelled. The record travels through
 * the fragment arguments from newInstance to onCreate. onCreateView sets up the window and
 * inflates the layout, then bindViews loads the image and decides whether the action button is
 * shown. A button tap performs the record's action and dismisses the popup. The dismissal hands
 * control to TradePanel's reward pair check.
 */
package app.dialog3;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.profile2.StateNotifier;
import app.profile2.TradePanel;

import app.util.PreferenceStore;

import java.util.Objects;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.DailyBonusDailypDao;

public class DailyBonusDialogAlt extends DialogFragment implements View.OnClickListener {

    private ImageView backgroundImage;
    private Button closeButton;
    private Button actionButton;
    private ProgressBar progressBar;

    private DailyBonusDailypDao dailyData;

    private void bindViews(View view) {
        backgroundImage = view.findViewById(R.id.imgBg);
        closeButton = view.findViewById(R.id.btnClose);
        actionButton = view.findViewById(R.id.btnAction);
        progressBar = view.findViewById(R.id.progressBar);
        // With no context or no record, bindViews stops after finding the views, so the action
        // button stays visible and no background image is loaded.
        if (getContext() == null || dailyData == null) {
            return;
        }
        // Only this one layout value hides the button; INVISIBLE keeps its slot in the layout so
        // the other views keep their positions.
        if(dailyData.getLayout().equals(ActionButtonType.NO_ACTION_BUTTON.getValue())){
            actionButton.setVisibility(View.INVISIBLE);
        }
        Glide.with(getContext())
                .load(dailyData.getImgurl())
                .into(backgroundImage);
    }

    public static DailyBonusDialogAlt newInstance(DailyBonusDailypDao dailyData) {
        DailyBonusDialogAlt dialog = new DailyBonusDialogAlt();
        Bundle bundle = new Bundle();
        // Stored under the same key that onCreate reads back, so the record is still there when
        // the system recreates the fragment.
        bundle.putParcelable("arg_dialog_data", dailyData);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        boolean shouldDismiss = false;

        switch (view.getId()) {
            case R.id.btnAction:
                if (dailyData != null) {
                    String action = dailyData.getAct();
                    // Actions are tried in this order: "link" opens the record's link URL,
                    // "simulation" selects trade tab 1 before notifying index 3, any value
                    // beginning with "tab" notifies index 2, and "close" or an unmatched value
                    // just dismisses.
                    if(action.equals("link")){
                        TradePanel.getInstance().openWebLink(dailyData.getLinkurl(), "");
                    }else if(action.equals("simulation")) {
                        PreferenceStore.getInstance(getContext()).setCustomTabSelectTrade(1);
                        StateNotifier.getInstance().notifyFromIndex(3);
                    }else if(action.startsWith("tab")) {
                        StateNotifier.getInstance().notifyFromIndex(2);
                    }else if(action.equals("close")) {

                    }
                }
                // falls through: the action button also closes the dialog
            case R.id.btnClose:
                // The action button falls through to this line, so it dismisses whether or not a
                // record exists.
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
        // Not cancelable, so back presses and outside taps leave the popup open until a button is
        // pressed.
        setCancelable(false);

        if(getArguments()!= null){
            dailyData = getArguments().getParcelable("arg_dialog_data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog receives its content, which
        // happens after onCreateView returns.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The window animation style is set on the window attributes before the dialog is shown.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View view = inflater.inflate(R.layout.popup_daily_login, container, false);

        // The buttons are null until bindViews assigns them, which is why the listeners are set
        // only after this call.
        bindViews(view);
        closeButton.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // When the activity is changing configuration the popup will reappear, so the reward pair
        // check waits for the real dismissal.
        if (getActivity() != null && getActivity().isChangingConfigurations()) return;
        TradePanel.getInstance().showRewardPairCheck();
    }
}
