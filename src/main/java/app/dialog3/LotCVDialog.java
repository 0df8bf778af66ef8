/*
 * Shows a lot-limit popup whose background and two banner images come from the API base URL. The
 * close button dismisses, and both banners notify StateNotifier of MainTab.RANKING and then
 * dismiss. The check box flips the LOT_CV_ENABLE value in AppSharedPreferences. The check image is
 * selected when that value is false, both when the popup opens and after each toggle. The view
 * binding made in onCreateView is kept so the check box handler can reach the image.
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

import com.bumptech.glide.Glide;

import app.binding.LotPopupBinding;
import app.profile2.MemberStore;
import app.profile2.StateNotifier;
import app.stepup.prefs.AppSharedPreferences;

import jp.co.belvarix.fxdemo.R;

import tab.MainTab;

/**
 * Suggests opening an account to raise the lot limit. Either banner leads to the broker ranking;
 * the check box turns the popup off for good (AppSharedPreferences LOT_CV_ENABLE).
 */
public class LotCVDialog extends DialogFragment {
    /**
     * Set in onCreateView; onCheckboxClick relies on it to update the check image.
     */
    private LotPopupBinding binding;

    public static LotCVDialog newInstance() {
        LotCVDialog fragment = new LotCVDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBannerClick(View view) {
        // Both banners share this handler, so either one leads to the ranking tab and closes the
        // popup.
        StateNotifier.getInstance().notifyAllChanged(MainTab.RANKING);
        dismiss();
    }

    /**
     * Each tap flips the stored value. For example, stored true becomes false and the image is
     * selected; another tap stores true and clears it. The popup stays open.
     */
    private void onCheckboxClick(View view) {
        AppSharedPreferences prefs = new AppSharedPreferences(view.getContext());
        boolean enabled = !prefs.isLotCvEnabled();
        prefs.setLotCvEnabled(enabled);
        binding.checkBoxStateImage.setSelected(!enabled);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        binding = LotPopupBinding.inflate(inflater, container, false);
        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.bannerLeftButton.setOnClickListener(this::onBannerClick);
        binding.bannerRightButton.setOnClickListener(this::onBannerClick);
        binding.checkboxClickAreaButton.setOnClickListener(this::onCheckboxClick);
        // Same rule as the toggle, so the shown state matches the stored value: selected means the
        // popup is turned off.
        binding.checkBoxStateImage.setSelected(!new AppSharedPreferences(inflater.getContext()).isLotCvEnabled());
        String base = MemberStore.getInstance().getApiBaseUrl();
        // All three images share the base URL plus "images/" and a fixed file name.
        Glide.with(this).load(base + "images/modal_lot_cv.png").into(binding.backgroundImage);
        Glide.with(this).load(base + "images/modal_lot_cv_left.png").into(binding.bannerLeftImage);
        Glide.with(this).load(base + "images/modal_lot_cv_right.png").into(binding.bannerRightImage);
        return binding.getRoot();
    }
}
