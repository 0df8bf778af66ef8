/*
 * Screen that lists step-up play history records. onCreate runs injection, reads the play count
 * argument, gets the view model and logs a screen view, all before onCreateView builds the layout
 * and hands the count to the adapter. onViewCreated observes the progress flag and the history
 * list on the view's lifecycle, and starts a fetch only when MemberStore already has an API base
 * URL. Review taps come back from the adapter through onShowTradeReviewButtonClicked. With a play
 * count of 3 or more it opens the result dialog; below that it shows a locked-history dialog.
 */
package jp.co.belvarix.fxdemo.screen.step_up.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog2.ConfirmDialogFragment;
import app.dialog.DialogsManager;
import app.dialog.model.StepUpResultDialog;
import app.profile2.MemberStore;
import app.binding.StepUpHistoryBinding;
import app.ui.InjectableFragment;

import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.database.StepUpHistory;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

public final class StepUpHistoryFragment extends InjectableFragment implements StepUpHistoryAdapter.Listener {

    /**
     * Bundle key that newInstance writes and onCreate reads.
     */
    private static final String ARG_PLAY_COUNT = "ARG_PLAY_COUNT";

    public static final Companion Companion = new Companion();

    /**
     * Assigned in onCreateView; the static observers and click handlers all read views through it.
     */
    private StepUpHistoryBinding binding;

    private StepUpHistoryViewModel stepUpHistoryViewModel;;

    /**
     * Created on first use with this fragment as its Listener. Because the Lazy lives on the
     * fragment, a recreated view reuses the same adapter.
     */
    private final Lazy<StepUpHistoryAdapter> stepUpHistoryAdapterDelegate = LazyKt.lazy(() -> new StepUpHistoryAdapter(StepUpHistoryFragment.this));

    private StepUpHistoryAdapter getStepUpHistoryAdapter() {
        return stepUpHistoryAdapterDelegate.getValue();
    }

    /**
     * Read from the arguments in onCreate; it is used for both the row icons and the dialog
     * choice.
     */
    private int playCount = 0;

    public static StepUpHistoryFragment newInstance(int playCount) {
        return Companion.newInstance(playCount);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before initView and setupOnClickListener touch its views.
        binding = StepUpHistoryBinding.inflate(inflater, container, false);
        initView();
        setupOnClickListener();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both observers are tied to getViewLifecycleOwner, so they stop when the view is
        // destroyed even while the fragment lives on. stepUpHistoryViewModel is already set by
        // onCreate.
        stepUpHistoryViewModel.getShowProgressIndicator().observe(getViewLifecycleOwner(), locked -> {
            StepUpHistoryFragment.progressIndicatorObserver(this, locked);
        });
        stepUpHistoryViewModel.getHistoryList().observe(getViewLifecycleOwner(), historyList -> {
            StepUpHistoryFragment.historyListObserver(this, historyList);
        });

        // すでにauthenticatedしている場合は直接呼ぶ
        if (MemberStore.getInstance().getApiBaseUrl() != null) {
            // When the base URL is null no fetch starts here, but rows already provided by the
            // history LiveData still appear through the observer above.
            initAfterAuth();
        }
    }

    private void initView() {
        // playCount is set by onCreate before onCreateView runs, so the adapter receives the
        // argument value rather than 0.
        getStepUpHistoryAdapter().setPlayCount(playCount);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(getStepUpHistoryAdapter());
    }

    private void initAfterAuth() {
        stepUpHistoryViewModel.fetchHistory();
    }

    private void setupOnClickListener() {
        binding.backButton.setOnClickListener((view) -> {
            onBackClicked(this, view);
        });
        binding.backToStageListButton.setOnClickListener((view) -> {
            onBackToStageListClicked(this, view);
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen before getViewModelFactory on the following line, which throws
        // while the factory field is null.
        getPresentationComponent().inject(this);
        // requireArguments throws when no arguments were set, so instances should come from
        // newInstance. getInt returns 0 if the key is absent.
        playCount = requireArguments().getInt(ARG_PLAY_COUNT);
        // Scoped to this fragment, so the same view model and its LiveData survive configuration
        // changes.
        stepUpHistoryViewModel = new ViewModelProvider(this, getViewModelFactory()).get(StepUpHistoryViewModel.class);
        getAnalyticsService().logScreenViewEvent(AnalyticsScreen.STEP_UP_HISTORY);
    }

    @Override
    public void onShowTradeReviewButtonClicked(int learningContentsId, @NonNull StepUpChartType chartType, @NonNull String characterMessage, @NonNull StepUpDifficultLevel difficultLevel) {
        // This uses the same threshold as the adapter's icon. For example, a count of 2 shows the
        // lock dialog and a count of 3 opens the result dialog with the tapped row's fields. The
        // tag strings tell the two dialogs apart.
        if(playCount >= 3){
            getDialogsManager().show(
                    StepUpResultDialog.Companion.newInstance(
                            learningContentsId,
                            chartType,
                            characterMessage,
                            difficultLevel
                    ),
                    "StepUpTradeReviewDialogFragment"
            );
        }else{
            // Title, message and close label come from string resources.
            getDialogsManager().show(
                    ConfirmDialogFragment.Companion.create$default(
                            ConfirmDialogFragment.Companion,
                            getString(R.string.step_up_history_lock_title),
                            getString(R.string.step_up_history_lock_message),
                            getString(R.string.close2),
                            null,
                            8,
                            null
                    ),
                    "InfoDialogHistoryLock"
            );
        }
    }

    private static void progressIndicatorObserver(@NonNull StepUpHistoryFragment fragment, @Nullable Boolean showProgress) {
        // A null value is ignored and leaves the indicator's visibility unchanged.
        if (showProgress != null) {
            View progressIndicatorView = fragment.binding.progressIndicator;
            progressIndicatorView.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        }
    }

    private static void historyListObserver(@NonNull StepUpHistoryFragment fragment, @Nullable List<StepUpHistory> historyList) {
        if (historyList != null) {
            View noHistoryGroupView = fragment.binding.noHistoryGroup;
            // An empty list shows the no-history group and is still submitted, which clears any
            // rows shown before.
            noHistoryGroupView.setVisibility(historyList.isEmpty() ? View.VISIBLE : View.GONE);

            fragment.getStepUpHistoryAdapter().submitList(historyList);
        }
    }

    private static void onBackClicked(@NonNull StepUpHistoryFragment fragment, View view) {
        // Both the back button and the stage-list button pop one entry off the navigator's back
        // stack.
        fragment.getScreenNavigator().popBackStack();
    }

    private static void onBackToStageListClicked(@NonNull StepUpHistoryFragment fragment, View view) {
        fragment.getScreenNavigator().popBackStack();
    }

    @Inject
    public QuickModeViewModelFactory viewModelFactory;

    /**
     * The injected getters throw UninitializedPropertyAccessException while their field is still
     * null, for example if they are called before injection in onCreate.
     */
    public final QuickModeViewModelFactory getViewModelFactory() {
        QuickModeViewModelFactory viewModelFactory = this.viewModelFactory;
        if (viewModelFactory != null) {
            return viewModelFactory;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
            return null;
        }
    }

    public final void setViewModelFactory(QuickModeViewModelFactory viewModelFactory) {
        this.viewModelFactory = viewModelFactory;
    }

    @Inject
    public QuickModeNavigator screenNavigator;

    public final QuickModeNavigator getScreenNavigator() {
        QuickModeNavigator screenNavigator = this.screenNavigator;
        if (screenNavigator != null) {
            return screenNavigator;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("screenNavigator");
            return null;
        }
    }

    public final void setScreenNavigator(QuickModeNavigator screenNavigator) {
        this.screenNavigator = screenNavigator;
    }

    @Inject
    public DialogsManager dialogsManager;

    public final DialogsManager getDialogsManager() {
        DialogsManager dialogsManager = this.dialogsManager;
        if (dialogsManager != null) {
            return dialogsManager;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogsManager");
            return null;
        }
    }

    public final void setDialogsManager(@NonNull DialogsManager dialogsManager) {
        this.dialogsManager = dialogsManager;
    }

    @Inject
    public AnalyticsLogger analyticsService;

    public final AnalyticsLogger getAnalyticsService() {
        AnalyticsLogger analyticsService = this.analyticsService;
        if (analyticsService != null) {
            return analyticsService;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsService");
            return null;
        }
    }

    public final void setAnalyticsService(AnalyticsLogger analyticsService) {
        this.analyticsService = analyticsService;
    }

    public static final class Companion {
        private Companion() {
        }

        public StepUpHistoryFragment newInstance(int playCount) {
            // playCount is stored in the arguments Bundle so that onCreate can read it again when
            // the system recreates the fragment.
            StepUpHistoryFragment fragment = new StepUpHistoryFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_PLAY_COUNT, playCount);
            fragment.setArguments(args);
            return fragment;
        }
    }

}
