/*
 * Runs the play screen of the quick-mode trading game. It passes the player's taps from the play
 * view to a view model and draws that view model's live values back into the view. onCreate
 * injects the dependencies and gets the view model. onCreateView inflates the layout,
 * onViewCreated binds it and subscribes the observers, and onStart and onStop attach and detach
 * the listener, the EventBus registration and the ticking as a pair. One-shot view-model events
 * open the start, result and insufficient-funds dialogs. The buttons pressed in those dialogs come
 * back as EventBus events handled on the main thread, which start the countdown, report the result
 * or leave the screen.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

import android.animation.Animator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.ui.InjectableFragment;

import com.bumptech.glide.Glide;

import app.binding.FragmentQuickModePlayBinding;

import app.util.PreferenceStore;

import app.dialog2.ConfirmDialogFragment;
import app.dialog2.ConfirmDialogFragment2;
import app.dialog2.DialogResultEvent2;
import app.dialog2.QuickModeResultDialog;
import app.dialog2.QuickModeStartDialog;

import app.extensions.LogKt;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.EventObserver;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.dialog.DialogsManager;
import app.dialog.QuickModeItem;

import app.profile2.MemberStore;
import app.profile2.StateNotifier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.stepup.prefs.AppSharedPreferences;

import app.quickmode.BuySellStateChange;
import app.quickmode.CharacterExpression;
import app.quickmode.QuickModeChartState;
import app.quickmode.QuickModeGameData;
import app.quickmode.QuickModePlayingStatus;
import quickmode.QuickModeQuitEvent;
import app.quickmode.StockChartData;

public final class QuickModePlayFragment extends InjectableFragment implements QuickModePlayView.PlayListener {

    /**
     * Mirrors a Kotlin companion object. Both this create() and the static create() return a new
     * fragment with no arguments, so the fragment carries no per-instance setup.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Filled by the inject call in onCreate and read through the getters below. It is null until
     * then, so nothing may use it before onCreate.
     */
    public QuickModeViewModelFactory viewModelFactory;

    public DialogsManager dialogsManager;

    public QuickModeNavigator screenNavigator;

    public AppSharedPreferences appSharedPref;

    /**
     * The binding root, assigned in onCreateView and used from onStart to onStop for listener
     * registration. It must not be touched before the view exists.
     */
    private QuickModePlayView contentView;
    private QuickModePlayViewModel quickModePlayViewModel;
    private FragmentQuickModePlayBinding binding;

    public static final QuickModePlayFragment create() {
        return Companion.create();
    }

    /**
     * Asks for the result with true. onQuitRequested makes the same call with false before it
     * shows the quit confirmation.
     */
    @Override
    public void onPlayActivated() {
        quickModePlayViewModel.showResult(true);
    }

    @Override
    public void onResultAcknowledged() {
        quickModePlayViewModel.updateSpeed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the view model factory used on the next line is the
        // injected field and would still be null otherwise.
        getPresentationComponent().inject(this);
        // Scoped to this fragment, so the same view model survives configuration changes and keeps
        // the game state while the view is rebuilt.
        quickModePlayViewModel = new ViewModelProvider(
                this,
                getViewModelFactory()
        ).get(QuickModePlayViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container, because the fragment manager adds the returned view
        // itself.
        binding = FragmentQuickModePlayBinding.inflate(inflater, container, false);
        contentView = binding.getRoot();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // Mirrors onStop. EventBus dialog events reach this fragment only while it is started, and
        // the game only ticks while the screen is visible.
        super.onStart();
        // contentView is already set here, since onCreateView always runs before onStart.
        contentView.addListener(this);
        EventBus.getDefault().register(this);
        quickModePlayViewModel.resumeTicking();
    }

    @Override
    public void onStop() {
        super.onStop();
        contentView.removeListener(this);
        EventBus.getDefault().unregister(this);
        // Pairs with resumeTicking in onStart, so a stopped screen does not advance the game.
        quickModePlayViewModel.pauseTicking();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView.bind(binding);
        // The event-mode views are shown only while the stored quick-game event-mode flag is set.
        // That flag also goes to the result dialog.
        if (getAppSharedPref().isQuickGameEventMode()) contentView.showEventMode();

        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and are not doubled when the view is rebuilt from the back stack. Each stream feeds the
        // render method paired with it here, whatever the names suggest.
        quickModePlayViewModel.getLoadingVisibility().observe(getViewLifecycleOwner(), this::renderCounterA);
        quickModePlayViewModel.getCharacterAnimation().observe(getViewLifecycleOwner(), this::renderTradeInfo);
        quickModePlayViewModel.getTotalProfitUi().observe(getViewLifecycleOwner(), this::renderProfit);
        quickModePlayViewModel.getGameStatus().observe(getViewLifecycleOwner(), this::renderTrade);
        quickModePlayViewModel.getLotDownButtonEnabled().observe(getViewLifecycleOwner(), this::renderFlag);
        quickModePlayViewModel.getLots().observe(getViewLifecycleOwner(), this::renderAmount);
        quickModePlayViewModel.getOrderLots().observe(getViewLifecycleOwner(), this::renderOrder);
        quickModePlayViewModel.getOrderRequiredMoneyUi().observe(getViewLifecycleOwner(), this::renderBalance);
        quickModePlayViewModel.getRequiredMoneyUi().observe(getViewLifecycleOwner(), this::renderRate);
        quickModePlayViewModel.getSpeedButtonImage().observe(getViewLifecycleOwner(), this::renderCounter);
        quickModePlayViewModel.getChartData().observe(getViewLifecycleOwner(), this::renderChartData);
        quickModePlayViewModel.getGameProgress().observe(getViewLifecycleOwner(), this::renderPriceData);
        quickModePlayViewModel.getTradeState().observe(getViewLifecycleOwner(), this::renderStatus);
        quickModePlayViewModel.getCurrentGameEvents().observe(getViewLifecycleOwner(), this::renderList);
        quickModePlayViewModel.getChartBackground().observe(getViewLifecycleOwner(), this::renderCount);
        quickModePlayViewModel.getChartProfitLossState().observe(getViewLifecycleOwner(), this::renderLimit);
        quickModePlayViewModel.getBidAskPrices().observe(getViewLifecycleOwner(), this::renderAsk);

        // Each one-shot event is wrapped in an EventObserver taking a Kotlin Function1. From Java
        // that function has to return Unit.INSTANCE explicitly.
        quickModePlayViewModel.getGameStartEvent().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                callStartDialog();
                return Unit.INSTANCE;
            }
        }));
        quickModePlayViewModel.getTradeStart().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                callResultDialog();
                return Unit.INSTANCE;
            }
        }));
        quickModePlayViewModel.getInsufficientMoneyDialogEvent().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                showInsufficientMoneyDialog();
                return Unit.INSTANCE;
            }
        }));
        quickModePlayViewModel.getLossDialog().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                contentView.showLossDialog();
                return Unit.INSTANCE;
            }
        }));
        quickModePlayViewModel.getProfitDialog().observe(getViewLifecycleOwner(), new EventObserver<>(new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit it) {
                contentView.showProfitDialog();
                return Unit.INSTANCE;
            }
        }));
        // This event carries the result button that was clicked, and handleResultAction decides
        // where to navigate.
        quickModePlayViewModel.getResultDialogEvent().observe(getViewLifecycleOwner(), new EventObserver<>((Function1<ResultButtonEvent.ResultButton, Unit>) button -> {
            handleResultAction(button);
            return Unit.INSTANCE;
        }));

        // The chart is loaded only when an API base URL is already stored. Otherwise the view
        // model is left without chart data here.
        if (MemberStore.getInstance().getApiBaseUrl() != null) {
            initAfterAuth();
        }
        Context ctx = getContext();
        // Glide needs a context, so the banner is skipped when the fragment is detached. It is
        // also skipped when no banner URL is stored.
        if (ctx != null) {
            String url = MemberStore.getInstance().getQgameTopBannerImg();
            if (url != null) {
                Glide.with(ctx).load(url).into(binding.imgBanner);
            }
        }
    }

    /**
     * Reads the total profit when the event fires, so the dialog shows the amount as of the end of
     * the game.
     */
    private void callResultDialog() {
        DialogsManager d = getDialogsManager();
        QuickModeResultDialog.Companion dialogCompanion = QuickModeResultDialog.Companion;
        // Every field of the item passed to the dialog is at its default. The dialog gets its
        // content only from the total profit and the event-mode flag.
        QuickModeItem tradingData = new QuickModeItem();
        boolean isEventMode = getAppSharedPref().isQuickGameEventMode();
        // The event-mode flag is read again here and not cached, so a change to the stored
        // preference shows up in the next result dialog.
        QuickModeResultDialog dialog = dialogCompanion.newInstance(tradingData, quickModePlayViewModel.getTotalProfit(), isEventMode);
        String dialogTag = "QuickModePlayResultDialog";
        d.show(dialog, dialogTag);
    }

    private void callStartDialog() {
        DialogsManager d = getDialogsManager();
        QuickModeStartDialog.Companion dialogCompanion = QuickModeStartDialog.Companion;
        QuickModeItem tradingData = new QuickModeItem();
        DialogFragment dialog = dialogCompanion.newInstance(tradingData);
        String dialogTag = "QuickModeStartDialog";
        // The start dialog is shown through showDialog, while the result dialog above uses show.
        // The two calls stay as they are.
        d.showDialog(dialog, dialogTag);
    }

    /**
     * Each render method passes the observed value unchanged to one setter on the content view.
     * Which stream reaches which setter is fixed only by the observe calls in onViewCreated.
     */
    private void renderStatus(BuySellStateChange state) {
        contentView.setStatus(state);
    }

    private void renderAsk(kotlin.Pair profitDelta) {
        contentView.setAsk(profitDelta);
    }

    private void renderAmount(Integer amount) {
        contentView.setAmount(amount);
    }

    private void renderList(List events) {
        contentView.setList(events);
    }

    private void renderTrade(QuickModePlayingStatus trade) {
        contentView.setTrade(trade);
    }

    private void renderCounter(Integer resource) {
        contentView.setCounter(resource);
    }

    private void renderCount(Integer counter) {
        contentView.setCount(counter);
    }

    private void renderFlag(Boolean flag) {
        contentView.setFlag(flag);
    }

    private void renderProfit(BigDecimal profit) {
        contentView.setProfit(profit);
    }

    private void renderOrder(Integer count) {
        contentView.setOrder(count);
    }

    private void renderBalance(BigDecimal balance) {
        contentView.setBalance(balance);
    }

    private void renderPriceData(QuickModeGameData priceData) {
        contentView.setPriceData(priceData);
    }

    private void renderLimit(QuickModeChartState chartState) {
        contentView.setLimit(chartState);
    }

    private void renderRate(BigDecimal rate) {
        contentView.setRate(rate);
    }

    private void renderChartData(StockChartData chartData) {
        contentView.setChartData(chartData);
    }

    private void renderTradeInfo(CharacterExpression mAnimationState) {
        contentView.setCharacterExpression(mAnimationState);
    }

    private void renderCounterA(Integer counterA) {
        contentView.setCounterA(counterA);
    }

    /**
     * A one-button confirm dialog with a null fourth argument. No EventBus handler here reacts to
     * it, so it only informs the player.
     */
    private void showInsufficientMoneyDialog() {
        DialogsManager dialogsManager = getDialogsManager();
        String title = getString(R.string.dialog_title_quick_mode_insufficient_funds);
        String message = getString(R.string.dialog_message_quick_mode_insufficient_funds);
        String ok = getString(R.string.ok);
        String dialogTag = "InsufficientFundsDialog";
        dialogsManager.show(
                ConfirmDialogFragment.Companion.create(title, message, ok, null),
                dialogTag
        );
    }

    private void initAfterAuth() {
        quickModePlayViewModel.loadChart();
    }

    /**
     * Runs the action for the button the player chose in the result dialog. BACK_BUTTON_OR_QUIT
     * stores the quick-mode-ended flag before leaving, then pops the screen and posts
     * QuickModeQuitEvent so listeners elsewhere learn about it. RESTART pops this screen and puts
     * a new fragment in its place, which gets a new view model because the old one went with the
     * old fragment. Any other button does nothing.
     */
    private void handleResultAction(ResultButtonEvent.ResultButton button) {
        switch (button) {
            case TO_BANK_RANKING_TAB:
                // The index passed here stays as it is.
                StateNotifier.getInstance().notifyFromIndex(2);
                break;
            case BACK_BUTTON_OR_QUIT:
                PreferenceStore.getInstance(getContext()).setQuickModeEnded(true);
                getScreenNavigator().popBackStack();
                EventBus.getDefault().post(new QuickModeQuitEvent());
                break;
            case RESTART:
                getScreenNavigator().popBackStack();
                getScreenNavigator().replaceFragment(Companion.create(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Objects.equals also handles a null id. Only the NEGATIVE button of the dialog with the
     * quit-confirmation id created in showQuitConfirmationDialog gets through.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(DialogResultEvent2 event) {
        String id = event.getId();
        if (Objects.equals(id, "dialog_event_bus_quit_confirmation") &&
                event.getClickedButton() == DialogResultEvent2.ButtonType.NEGATIVE) {
            // The game state is reset first, then any open dialogs are closed, and only then is
            // the screen popped, so no dialog outlives the screen it belongs to.
            quickModePlayViewModel.resetGameState();
            dismissDialogFragments(getFragmentManager());
            getScreenNavigator().popBackStack();
        }
    }

    /**
     * A null fragment manager or fragment list makes this a no-op. dismissAllowingStateLoss avoids
     * the exception a plain dismiss throws after the state has been saved.
     */
    private void dismissDialogFragments(FragmentManager fm) {
        List<Fragment> list;
        if (fm != null) {
            list = fm.getFragments();
        } else {
            list = null;
        }
        if (list != null) {
            for (Object f : list) {
                if (f instanceof DialogFragment) {
                    DialogFragment dialogFragment = (DialogFragment) f;
                    dialogFragment.dismissAllowingStateLoss();
                }
            }
        }
    }

    /**
     * Forwards the flag and the clicked button to the view model, which turns them into the
     * result-dialog event observed in onViewCreated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ResultButtonEvent event) {
        quickModePlayViewModel.sendQuickModeResult(event.isFlag(), event.getClickedButton());
    }

    /**
     * START shows the countdown overlay and plays its animation. The game begins only in the
     * animation's end callback, which then hides the overlay again. BACK_BUTTON_OR_QUIT from the
     * start dialog pops the screen without resetting any game state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(StartButtonEvent event) {
        LogKt.logMessage("QuickModeStartDialogEvent trigger");
        switch (event.getClickedButton()) {
            case START:
                binding.imgCountDownBg.setVisibility(View.VISIBLE);
                binding.lottieCountDownAnimation.setVisibility(View.VISIBLE);
                // The game starts only after the start animation has finished playing
                binding.lottieCountDownAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reports the chart's current width as the visible extent and 0 as the
                        // total before startGame, so the view model knows the chart size when the
                        // first tick arrives.
                        quickModePlayViewModel.onChartScrollChanged(binding.scrollViewChart.getWidth(), 0);
                        quickModePlayViewModel.startGame();
                        binding.imgCountDownBg.setVisibility(View.GONE);
                        binding.lottieCountDownAnimation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                binding.lottieCountDownAnimation.playAnimation();
                break;
            case BACK_BUTTON_OR_QUIT:
                LogKt.logMessage("QuickModeStartDialogEvent quit");
                getScreenNavigator().popBackStack();
                break;
            default:
                break;
        }
    }

    /**
     * The play-view callbacks below forward straight to the view model, which owns all game rules.
     * The fragment only routes the calls.
     */
    @Override
    public void onChartScrolled(int visible, int total) {
        quickModePlayViewModel.onChartScrollChanged(visible, total);
    }

    @Override
    public void onIncreaseLot() {
        quickModePlayViewModel.increaseLot();
    }

    @Override
    public void onDecreaseLotClicked() {
        quickModePlayViewModel.decreaseLot();
    }

    @Override
    public void onAskClicked() {
        quickModePlayViewModel.onAskButtonClicked();
    }

    @Override
    public void onBidClicked() {
        quickModePlayViewModel.onBidButtonClicked();
    }

    /**
     * Starts the next round at once, without the countdown animation used for the first start.
     */
    @Override
    public void onNextRoundClicked() {
        quickModePlayViewModel.startGame();
    }

    /**
     * The confirmation dialog's answer comes back through onEvent(DialogResultEvent2), matched on
     * the id given when the dialog is created.
     */
    @Override
    public void onQuitRequested() {
        quickModePlayViewModel.showResult(false);
        showQuitConfirmationDialog();
    }

    @Override
    public void onLastCandleBarAnimationChanged(double value) {
        quickModePlayViewModel.setChartScale(value);
    }

    public final void showQuitConfirmationDialog() {
        Context ctx = getContext();
        // Nothing is shown while the fragment is detached, because the strings come from the
        // context.
        if (ctx != null) {
            DialogsManager dialogsManager = getDialogsManager();
            ConfirmDialogFragment2.Factory factory = ConfirmDialogFragment2.factory;
            String title = "";
            String message = ctx.getString(R.string.quick_mode_quit_confirmation);
            String cancel = ctx.getString(R.string.to_continue);
            String confirm = ctx.getString(R.string.stop);
            // The last argument is the id that onEvent(DialogResultEvent2) compares against.
            // Changing it here without changing it there stops quit handling.
            ConfirmDialogFragment2 dialog = factory.create(
                    title, message, cancel, confirm, null,
                    "dialog_event_bus_quit_confirmation"
            );
            String dialogTag = "QuickModeQuitConfirmation";
            dialogsManager.showDialog(dialog, dialogTag);
        }
    }

    /**
     * The getters return the injected fields as they are, so they return null before onCreate has
     * run.
     */
    public final AppSharedPreferences getAppSharedPref() {
        return appSharedPref;
    }

    public final QuickModeViewModelFactory getViewModelFactory() {
        return viewModelFactory;
    }

    public final QuickModeNavigator getScreenNavigator() {
        return screenNavigator;
    }

    public final DialogsManager getDialogsManager() {
        return dialogsManager;
    }

    /**
     * The public constructor takes a marker that is never used and delegates to the private one.
     * The static Companion field passes null for it.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final QuickModePlayFragment create() {
            return new QuickModePlayFragment();
        }

        private Companion() {
        }
    }
}
