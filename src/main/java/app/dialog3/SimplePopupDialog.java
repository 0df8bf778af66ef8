/*
 * Shows a promotional popup with a go button and a close button; go opens TradePanel's comic
 * promotion, and both buttons dismiss the popup.
 */
package app.dialog3;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import app.binding.MangaPromoPopupBinding;
import app.profile2.TradePanel;

import jp.co.belvarix.fxdemo.R;

public class SimplePopupDialog extends DialogFragment {
    private MangaPromoPopupBinding binding;

    private void onSecondaryClick(View view) {
        dismiss();
    }

    public static SimplePopupDialog newInstance() {
        // The arguments bundle is empty because the popup takes no parameters.
        SimplePopupDialog fragment = new SimplePopupDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onPrimaryClick(View view) {
        TradePanel.getInstance().showComicPromo();
        dismiss();
    }

    public void initView() {
        binding.goButton.setOnClickListener(this::onPrimaryClick);
        binding.closeButton.setOnClickListener(this::onSecondaryClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window feature must be requested before DialogFragment sets the content view, which
        // happens after onCreateView returns; the transparent background leaves only the inflated
        // layout visible.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        binding = MangaPromoPopupBinding.inflate(inflater, container,false);
        initView();
        return binding.getRoot();
    }
}
