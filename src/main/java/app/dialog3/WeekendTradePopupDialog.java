/*
 * Shows a weekend-trading notice with a remote background image, a close button and a "never show"
 * checkbox. The checkbox writes its state straight to the "defaults" shared preferences on each
 * change. Closing asks TradePanel to show its update tutorial and then dismisses. The dialog
 * cannot be cancelled, so the close button is how it ends.
 */
package app.dialog3;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.profile2.MemberStore;
import app.profile2.TradePanel;

import jp.co.belvarix.fxdemo.R;

public class WeekendTradePopupDialog extends DialogFragment implements View.OnClickListener{
    private Button closeButton;
    private ImageView backgroundImage;
    private CheckBox neverShowCheckBox;

    public static WeekendTradePopupDialog newInstance() {
        WeekendTradePopupDialog fragment = new WeekendTradePopupDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                // The tutorial is requested before dismiss, while the fragment is still attached.
                TradePanel tradePanel = TradePanel.getInstance();
                tradePanel.showUpdateTutorial();
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses do not dismiss this dialog.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        View v = inflater.inflate(R.layout.popup_weekend_trade, container, false);
        closeButton = (Button) v.findViewById(R.id.btnClose);
        backgroundImage = (ImageView) v.findViewById(R.id.imgBg);
        neverShowCheckBox = (CheckBox) v.findViewById(R.id.checkBox);
        closeButton.setOnClickListener(this);
        neverShowCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences sharedPref =
                        getContext().getSharedPreferences("defaults", 0);
                SharedPreferences.Editor prefEdit = sharedPref.edit();
                // Stores 1 when ticked and 0 when cleared under NeverShowWeekendPop, so any code
                // reading this key sees an int, not a boolean.
                if (isChecked) {
                    prefEdit.putInt("NeverShowWeekendPop", 1);
                } else {
                    prefEdit.putInt("NeverShowWeekendPop", 0);
                }
                // apply writes asynchronously, so the checkbox handler does not block on disk.
                prefEdit.apply();
            }
        });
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
        // Loaded after onCreateView has bound backgroundImage; the image path is appended directly
        // to the base URL.
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/new_modal_holiday.png").into(backgroundImage);
    }
}
