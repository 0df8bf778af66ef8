/*
 * Offers to resume a saved step-up game in a modal that outside touches cannot close. Creation
 * injects the preferences store and navigator and reads an optional follow-up event from the
 * arguments. Resume reads the save data and, when it is present, replaces the screen with the
 * stage list and then with the play screen rebuilt from that data. Close erases the save data and
 * dispatches the pending event to the trade panel. Both paths dismiss the dialog.
 */
package app.dialog.model;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog2.InjectableFragment;
import app.stepup.prefs.AppSharedPreferences;
import app.binding.DialogStepUpResumeBinding;
import app.profile2.TradePanel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.screen.step_up.StepUpSaveData;
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayFragment;
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListFragment;

public final class StepUpModalDialog extends InjectableFragment {

    public static final Companion Companion = new Companion(null);

    public QuickModeNavigator screenNavigator;

    /**
     * Holds the step-up save data that this dialog resumes or erases. It is read only through
     * getAppSharedPref.
     */
    public AppSharedPreferences appSharedPref;

    private DialogStepUpResumeBinding binding;
    // Event dispatched after closing, -1 when there is none
    private int nextEvent = -1;

    /**
     * Writing null erases the saved game, so after a close no save data is left for a later
     * resume.
     */
    private void clearSavedData() {
        getAppSharedPref().setStepUpGameSaveData(null);
    }

    /**
     * Throws through the library call when injection has not run, so the return null is never
     * reached.
     */
    public final AppSharedPreferences getAppSharedPref() {
        AppSharedPreferences appSharedPref = this.appSharedPref;
        if (appSharedPref != null) {
            return appSharedPref;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appSharedPref");
        return null;
    }

    public final QuickModeNavigator getScreenNavigator() {
        QuickModeNavigator screenNavigator = this.screenNavigator;
        if (screenNavigator != null) {
            return screenNavigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomViewDialogStyle);
        // Injection runs before anything that calls the getters, which throw while their fields
        // are unset.
        getPresentationComponent().inject(this);
        nextEvent = requireArguments().getInt("ARG_NEXT_EVENT",-1);
    }

    @NonNull
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState
    ) {
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.windowAnimations = R.style.DialogAnimation;
        }
        if (dialog != null) {
            // Touches outside do not cancel this dialog, so a tap beside it cannot skip the choice
            // between resume and close.
            dialog.setCanceledOnTouchOutside(false);
        }
        binding = DialogStepUpResumeBinding.inflate(inflater, container, false);
        initView();
        setupOnClickListener();
        return binding.getRoot();
    }

    private void initView() {
    }

    private void setupOnClickListener(){
        binding.btnClose.setOnClickListener((v) -> handleCloseClick());
        binding.btnResume.setOnClickListener((v) -> handleConfirmClick());
    }

    private void handleConfirmClick() {
        // With save data present, the stage list is placed first and the play screen second, the
        // latter built from the saved stage info, difficulty and progress. Without save data
        // nothing is navigated. Either way the save data is kept and no pending event is
        // dispatched on this path.
        StepUpSaveData data = getAppSharedPref().getStepUpGameSaveData();
        if (data != null) {
            getScreenNavigator().replaceFragment(StepUpStageListFragment.Companion.newInstance());
            getScreenNavigator().replaceFragment(StepUpPlayFragment.Companion.newInstance(
                    data.getStepUpStageInfo(),
                    data.getStepUpSavedGameProgress().getDifficultLevel(),
                    data.getStepUpSavedGameProgress()
            ));
        }
        dismiss();
    }

    private void handleCloseClick() {
        // Order: erase the save data, dispatch the pending event, then dismiss. The dispatch uses
        // the value read in onCreate.
        clearSavedData();
        dispatchNextEvent();
        dismiss();
    }

    private void dispatchNextEvent() {
        // Nothing is dispatched for -1, and any other value goes to the trade panel. For example,
        // newInstance(2) followed by close dispatches promo 2.
        if (nextEvent != -1) {
            TradePanel.getInstance().dispatchPromo(nextEvent);
        }
    }

    @NonNull
    public static StepUpModalDialog newInstance(int nextEvent) {
        return Companion.newInstance(nextEvent);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Packs the event under the key that onCreate reads back, with -1 as the fallback.
         */
        public final StepUpModalDialog newInstance(int nextEvent) {
            StepUpModalDialog dialog = new StepUpModalDialog();
            Bundle args = new Bundle();
            args.putInt("ARG_NEXT_EVENT", nextEvent);
            dialog.setArguments(args);
            return dialog;
        }
    }

}
