/*
 * A DialogFragment whose onCreateView sets up the window first: no title, a transparent background
 * and its animation style. It then inflates the binding and wires two buttons. Close only
 * dismisses, while the action button notifies StateNotifier with MainTab.STUDY before dismissing.
 * Glide loads the background image from the member API base URL plus a fixed path, and today's
 * date, formatted by DateHelper, is written to PreferenceStore.
 */
package app.holiday;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;

import app.binding.HolidayPopupBinding;
import app.profile2.MemberStore;
import app.profile2.StateNotifier;
import app.util.DateHelper;
import app.util.PreferenceStore;

import jp.co.belvarix.fxdemo.R;

import tab.MainTab;

/**
 * Tells that the market is closed for a holiday. The action button leads to the study tab; showing
 * the popup records today as the day it was last shown.
 */
public class HolidayDialog extends DialogFragment {
    private HolidayPopupBinding binding;

    public static HolidayDialog newInstance() {
        HolidayDialog fragment = new HolidayDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onActionClick(View view) {
        StateNotifier.getInstance().notifyAllChanged(MainTab.STUDY);
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog gets its content view, which happens after
        // onCreateView returns, so it is called first here.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopupAnimation2;
        binding = HolidayPopupBinding.inflate(inflater, container, false);
        binding.btnClose.setOnClickListener(this::onCloseClick);
        binding.btnMAction.setOnClickListener(this::onActionClick);
        // Glide.with(this) ties the load to this fragment's lifecycle, so the request stops along
        // with the fragment.
        Glide.with(this).load(MemberStore.getInstance().getApiBaseUrl() + "images/modal_holiday.png").into(binding.imgBg);
        // Written every time the view is created, so when the dialog is recreated it writes the
        // same day again.
        PreferenceStore.getInstance(inflater.getContext()).setLastHolidayModalShownDate(DateHelper.getInstance().formatToday());
        return binding.getRoot();
    }
}
