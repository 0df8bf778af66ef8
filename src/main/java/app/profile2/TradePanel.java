/*
 * Keeps the trade screen's inputs (pair, lot, side, mode, stop-loss pips) and the views
 * TradeFragment binds, and redraws those views from MemberStore whenever rates, the member or the
 * order state change. Rates arrive through applyRateCollection, which stores the spread, hands
 * ChartData its window, tells every ChartListener the new bid and ask, recomputes needed money and
 * profit, and queues the next periodic update on HandlerDispatcher while start is in effect. A tap
 * on a side goes through handleOrderSide to placeOrder or settlePosition, which open the limit
 * price sheet or send through FinanceApiManager and hold the loading or limitRequestPending lock
 * until a result method releases it. refreshMemberStatus compares the member with its last
 * snapshot and queues reward dialogs, which showTutorialSequence and showNextReward then show one
 * at a time. Any view may be unbound, so every view access checks for null first.
 */
package app.profile2;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import analytics.AnalyticsLogger;
import app.chart.timespan.OpenUrlInWebViewEvent;
import app.chart.timespan.StaticWebFragment;
import app.chart.timespan.TradeOrderSettleData;
import app.chart.timespan.TradeResultData;
import app.chart.timespan.TradeResultFragment;
import app.chat.LogoutEvent;
import app.chat.ScreenNameEvent;
import app.chat.WebLink;
import app.limitorder.ui.LimitTradeResultDialog;
import app.limitorder.ui.LimitTradeTransactionResultType;
import app.limitorder.ui.OrderEventType;
import app.order.LimitOrderData;
import app.order.LimitOrderPriceFragment;
import app.order.PositionRequestType;
import app.stepup.prefs.AppSharedPreferences;
import app.stoploss.StopLossFragment;
import app.theme.AppHolder;
import app.trade.OrderData;
import app.trade.OrderState;
import app.trade.OrderType;
import app.trade.Side;
import app.trade.TradeState;
import app.trade2.ClosingPosition;
import app.util.DeepLinkRouter;
import app.util.PreferenceStore;
import app.util.RateFormatter;
import app.util.TextFormatter;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceRateCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceRateRatesItemDao;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModePlayFragment;
import jp.co.belvarix.fxdemo.screen.step_up.medal_unlocked.StepUpMedalUnlockedFragment;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListFragment;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivity;
import jp.co.belvarix.fxdemo.view.TooltipViewGroup;
import tutorial.TradeTutorialType;

/**
 * Controller and state holder of the trade screen. TradeFragment binds its views into it and
 * registers itself as ChartListener; MainActivity, the API managers and the dialogs call it to
 * change the trade inputs (pair, lot, mode), to redraw the panel from MemberStore and to open the
 * screens around a trade (results, stop loss, limit orders, step-up, quick mode, web pages).
 * Everything runs on the main thread.
 */
public class TradePanel {

    /**
     * Created with the class, so Kotlin callers can read it as TradePanel.instance. Nothing here
     * needs a context until init or a view is bound.
     */
    public static final TradePanel instance = new TradePanel();

    // Units of the pair traded per lot; the needed money is rate × lot × units / leverage.
    private static final int LOT_UNITS = 10000;
    // Pip size of a yen-quoted rate; the pips shown on the panel are rate differences / 0.01.
    private static final float PIP = 0.01f;
    // The periodic data update: the rates (and a held position's state) are fetched again this often.
    private static final long RATE_UPDATE_MILLIS = 5000L;

    /**
     * Chart and rate events forwarded to the trade screen that registered itself.
     */
    public interface ChartListener {

        void onChartScaleChanged(float scale);

        /**
         * Sent by loadFirstData before the order and rates are fetched again.
         */
        void resetChart();

        /**
         * Sent by fetchRateData for both the first load and each periodic update.
         */
        void onChartReloadRequested();

        void onChartSettingChanged();

        /**
         * Sent by notifySpanSelected; resetRealtime sends span 0.
         */
        void onTimeSpanSelected(int timeSpan);

        void onStepUpRequested();

        /**
         * Sent by applyRates each time a rate collection or a single rate is applied.
         */
        void onRateChanged(float bidRate, float askRate);

        void onLossCutSettingRequested();

        void onChartBackgroundChanged(int colorRes);

        void onRatesRefreshRequested();

        void onTradeTopShown();

        /**
         * Sent by setOrderSide, which handleOrderSide calls before placing or settling.
         */
        void onOrderSideChanged(Side orderType);

        void onTradeSettingRequested();
    }

    /**
     * Registration skips duplicates, and every notification loops over a copy, so a listener can
     * remove itself inside its callback without a ConcurrentModificationException.
     */
    private final List<ChartListener> chartListeners = new ArrayList<>();
    // Deep links that arrived before the main screen could open them, in arrival order.
    private final Set<String> pendingUrls = new LinkedHashSet<>();
    // Latest spread per pair key such as "usdjpy", from the last rate collection.
    private final Map<String, Float> spreads = new HashMap<>();
    // Reward dialog types (DialogManager types) waiting to be shown after a trade, in order.
    private final List<Integer> rewardQueue = new ArrayList<>();

    /**
     * Holds the application context, so no activity is kept alive; context() falls back to
     * AppHolder while it is null.
     */
    private Context context;
    /**
     * Null until the trade screen sets it; pushFragment and the fragment-based dialogs do nothing
     * while it is null.
     */
    private FragmentManager fragmentManager;

    // ── trade inputs ──
    private String pairFrom = "jpy";
    /**
     * The pair key used for spreads is pairTo + pairFrom, so the defaults give "usdjpy".
     */
    private String pairTo = "usd";
    /**
     * resetPreferences sets it back to 1.
     */
    private int orderType = 1;
    private int lotCount = 1;
    /**
     * Set to the bid on every applyRates; needed money and the leverage text are computed from it.
     */
    private float lastPrice;
    private float bidRate;
    private float askRate;
    /**
     * Average rate of the held position; while it is 0 updateProfit draws nothing.
     */
    private float averageRate;
    /**
     * Lots of the held position, taken from the order data in updateOrderInfo; lotCount is the lot
     * of the next order.
     */
    private int orderLot = 1;
    private boolean positionOpen;
    private Side orderSide = Side.BID;
    private OrderType tradeMode = OrderType.MARKET_PRICE_ORDER;
    /**
     * Also written to AppSharedPreferences each time setLimitOrderMode runs.
     */
    private boolean limitOrderMode;
    /**
     * True from the moment an order or limit request is sent until a result method clears it;
     * placeOrder ignores taps while it is set.
     */
    private boolean limitRequestPending;
    /**
     * isShortSpanLabel is true for spans 0 and 1.
     */
    private int timeSpan;
    /**
     * 0 for the first load, 1 for a periodic update; stored by fetchRateData and
     * setRateCollectionType.
     */
    private int rateCollectionType;
    private int panelState;
    /**
     * While false, placeOrder returns at once and the lot field blocker stays shown.
     */
    private boolean panelEnabled = true;
    private boolean tradeEnabled = true;
    /**
     * Set while a settle or other request is running; settlePosition ignores taps while it is set.
     */
    private boolean loading;
    /**
     * 0 means no stop loss: getLotChecked then returns false and the max-loss text shows 0.
     */
    private int stopLossPips;

    // ── flags read by other screens ──
    private boolean started;
    /**
     * True after a non-empty rate collection; init, loadFirstData and onRateFetchError set it back
     * to false.
     */
    private boolean dataReady;
    private boolean lotViewResetEnabled;
    private boolean tutorialTradeShown;
    private boolean tutorialStarted;
    /**
     * 0 before the tutorial, 1 while a buy is asked for, 2 while a sell is asked for, 3 when it is
     * done.
     */
    private int tutorialStep;
    private boolean noCvFlag;
    private boolean staticWebOpened;
    private boolean tradeVisible = true;
    private boolean preferenceActive;
    private boolean giveAwayIconVisible;
    private boolean ticketLoaded;
    private boolean levelUpFlag;
    private int levelUpShownCount;
    private int showCount;
    /**
     * Index into rewardQueue of the reward to show next; it moves only through setRewardStep.
     */
    private int rewardStep;
    /**
     * The rewardStep already shown, so a second close event does not show the same dialog again;
     * -1 means none has been shown.
     */
    private int shownRewardStep = -1;
    private int rewardCount;
    /**
     * 0 means no snapshot yet, so the first refreshMemberStatus only records values and queues
     * nothing.
     */
    private int lastLevel;
    private int lastUsePair;
    private int lastMaxLots;
    private int lastPlayTimes;
    /**
     * Held until OK on the retry dialog, then read and cleared in the click handler, so the same
     * retry never runs twice.
     */
    private Runnable retryAction;
    /**
     * Counts the tickers shown; showTicker takes it modulo the list size, so the list wraps
     * around.
     */
    private int tickerIndex;

    // ── views bound by TradeFragment ──
    private TextView tickerTextView;
    private TextView lifeView;
    private TextView recoveryTimeView;
    private ImageView lifePlusView;
    private TextView levelView;
    private TextView yenTodayView;
    private TextView yenTotalView;
    private ImageView levelBarBgView;
    private ImageView levelBarLeftView;
    private ImageView levelBarMidView;
    private ImageView levelBarRightView;
    private View drawerLayout;
    private ImageView newRateNotifyView;
    private View lotMinusButton;
    private View lotPlusButton;
    private EditText lotInput;
    private TextView orderNeededMoneyView;
    private TextView tradeProLotAmountView;
    private TextView tradeProLeverageView;
    private TextView tradeHighView;
    private TextView orderDateTimeView;
    private TextView orderRateView;
    private View kesaiSpreadLayout;
    private TextView kesaiSpreadLabelView;
    private TextView configHelpView;
    private TooltipViewGroup tooltipViewGroup;
    private ImageView chartTimeNotifyMarkView;
    private TextView econEventCountdownView;
    private View econEventCountdownContainer;
    private TextView moneyView;
    private TextView tradePanelProfitView;
    private View tradePanelNeededMoneyLayout;
    private View tradePanelProfitLayout;
    private View lotFieldActionBlocker;
    private TextView profitPipsView;
    private TextView proOrderDateTimeView;
    private TextView proOrderRateView;
    private View lotActionGroup;
    private TextView orderLotNumberView;
    private View cvStatusButton;
    private TextView maxStopLossView;
    private View tutorialLayout;
    private View catWalkingLeftView;
    private View catWalkingRightView;
    private TextView catWalkingBalloonLeftText;
    private TextView catWalkingBalloonRightText;
    private View catWalkingBalloonLeftLayout;
    private View catWalkingBalloonRightLayout;
    private View catWalkingBalloonRightImage;
    private View catWalkingBalloonLeftImage;
    private View stopLossContainer;
    private View animationStopLossBottomBg;
    private View animationLayoutTutorial;
    private View lottieArrowTutorial;
    private View lottieStopLoss;
    private View kesaiSpreadTutorialLayout;
    private View catWalkingBalloonRightAnimationLayout;
    private View catWalkingBalloonLeftAnimationLayout;
    private View askTutorialButton;
    private View bidTutorialButton;
    private View animationBgTutorialSetting;
    private View animationBgTutorialContainer;
    private View stepUpButton;
    private View giveAwayCampaignIcon;
    private View giveAwayCampaignIconClose;
    private View numberPipsTutorialGroup;
    private TextView stopLossConfigView;
    private View stopLossConfigTutorialButton;
    private View toggleBottomPanelButton;
    private View animationChartContainer;

    /**
     * Private, so instance is the only TradePanel.
     */
    private TradePanel() {
    }

    public static TradePanel getInstance() {
        return instance;
    }

    // ── life cycle ──────────────────────────────────────────────────────

    /**
     * Called by TradeFragment before it binds its views; the data is loaded again afterwards.
     */
    public void init(Context context) {
        // A null context keeps the one stored earlier; if none was ever stored, context() uses
        // AppHolder.
        if (context != null) {
            this.context = context.getApplicationContext();
        }
        // Cleared so isTradeReady stays false until new rates arrive and checkTicketLoaded runs.
        dataReady = false;
        ticketLoaded = false;
    }

    private Context context() {
        return context != null ? context : AppHolder.getInstance().getContext();
    }

    public void start() {
        // started must be set before scheduleRateData, which only queues the message while it is
        // true.
        started = true;
        updateLifeTimer();
        scheduleRateData();
    }

    /**
     * Stops the periodic updates; the bound views stay until the next bind replaces them.
     */
    public void stop() {
        started = false;
        // Removes the queued rate message, so no update is requested after the screen stops.
        HandlerDispatcher.getInstance().removeDataUpdates();
        if (tooltipViewGroup != null) {
            tooltipViewGroup.setVisibility(View.GONE);
        }
    }

    public void addChartListener(ChartListener listener) {
        // Without this check a listener registered twice would get every event twice.
        if (!chartListeners.contains(listener)) {
            chartListeners.add(listener);
        }
    }

    public void removeChartListener(ChartListener listener) {
        chartListeners.remove(listener);
    }

    /**
     * Loads the member's order and the rates of the chosen pair, then redraws the panel.
     */
    public void loadFirstData() {
        dataReady = false;
        // The chart is cleared first, so the rates of the new load are not drawn over the old
        // ones.
        for (ChartListener listener : new ArrayList<>(chartListeners)) {
            listener.resetChart();
        }
        // The requests go out first; updateAll then draws right away from what MemberStore already
        // holds, without waiting for their answers.
        FinanceApiManager.getInstance().fetchOrder();
        fetchRateData(0);
        updateAll();
    }

    public void loadAdditionalData() {
        FinanceApiManager.getInstance().getLimitOrderStatus();
        updatePushIcon();
    }

    /**
     * Asks the chart to reload its rates; type 0 is the first load and 1 a periodic update.
     */
    public void fetchRateData(int type) {
        // Stored before the listeners run; the listeners get no argument and reload the same way
        // for both types.
        rateCollectionType = type;
        for (ChartListener listener : new ArrayList<>(chartListeners)) {
            listener.onChartReloadRequested();
        }
    }

    /**
     * HandlerDispatcher asks again (get_ratedata) RATE_UPDATE_MILLIS after the start or the rates last came, while
     * the panel is started; stop removes it.
     */
    private void scheduleRateData() {
        // Any queued message is removed first, so at most one update waits at a time however often
        // this runs.
        Handler handler = HandlerDispatcher.getInstance().getHandler();
        HandlerDispatcher.getInstance().removeDataUpdates();
        if (started) {
            int id = context().getResources().getInteger(R.integer.handler_id_get_ratedata);
            // The message carries the handler id in both what and arg1. Because
            // applyRateCollection also calls this, the 5000 ms count from the last rates: rates
            // that arrive 3 s after start put the next request at 8 s.
            handler.sendMessageDelayed(handler.obtainMessage(id, id, 0), RATE_UPDATE_MILLIS);
        }
    }

    /**
     * Redraws everything without fetching anything.
     */
    public void refresh() {
        updateAll();
    }

    public void refreshRates() {
        fetchRateData(1);
    }

    /**
     * onLeverageRewardClosed uses this after a higher lot limit, so the clamped lot and its money
     * are shown again.
     */
    public void refreshLot() {
        updateLotViews();
        updateNeededMoney();
    }

    public void onLayoutReady() {
        for (ChartListener listener : new ArrayList<>(chartListeners)) {
            listener.onTradeTopShown();
        }
    }

    /**
     * Redraws every bound view from MemberStore and the current trade inputs.
     */
    public void updateAll() {
        // Order of the redraws: life and timer, level and money, lot and needed money, stop loss,
        // then which groups are visible.
        MemberStore store = MemberStore.getInstance();
        updateLife(store.getLife2(), store.getMaxLife());
        updateLifeTimer();
        updateAccountViews();
        updateAmountText();
        updateLotViews();
        updateNeededMoney();
        updateStopLossText();
        updateStatus();
    }

    public void updateStatus() {
        MemberStore store = MemberStore.getInstance();
        // DURING_TRADE swaps the panel: lot controls hidden and blocked, profit shown instead of
        // needed money.
        boolean held = store.getTradeMode() == TradeState.DURING_TRADE;
        setVisible(lotActionGroup, !held);
        setVisible(lotFieldActionBlocker, held);
        setVisible(tradePanelProfitLayout, held);
        setVisible(tradePanelNeededMoneyLayout, !held);
        // The status button is shown only when getConvLife2() is 0.
        setVisible(cvStatusButton, store.getConvLife2() == 0);
        setVisible(stepUpButton, isStepUpAvailable());
        // The close button follows the icon, so both appear and disappear together.
        setVisible(giveAwayCampaignIcon, giveAwayIconVisible);
        setVisible(giveAwayCampaignIconClose, giveAwayIconVisible);
    }

    public void refreshStatus() {
        // The snapshot is compared first so the reward queue is up to date before the panel is
        // redrawn.
        refreshMemberStatus();
        updateAll();
    }

    /**
     * Compares the member with the values seen at the last call and queues the reward dialogs the
     * change earned: level up, a newly unlocked pair, a higher lot limit, a play bonus.
     */
    public void refreshMemberStatus() {
        MemberStore store = MemberStore.getInstance();
        // The queue size before this call, so the code can tell whether this call added rewards.
        int queued = rewardQueue.size();
        // Skipped on the first call (lastLevel 0), when there is nothing to compare with yet.
        if (lastLevel > 0) {
            if (store.getLevel() > lastLevel) {
                // A level up is not queued; it sets a flag that showTutorialSequence shows before
                // the queued rewards.
                levelUpFlag = true;
            }
            if (store.getUsePair() > lastUsePair) {
                // Rewards are queued in a fixed order: pair 1, lot limit 2, play bonus 4. For
                // example, usePair going from 2 to 3 queues 1.
                rewardQueue.add(1);
            }
            if (store.getMaxLots() > lastMaxLots) {
                rewardQueue.add(2);
            }
            if (store.getPlayTimes() > lastPlayTimes) {
                rewardQueue.add(4);
            }
        }
        if (rewardQueue.size() > queued) {
            shownRewardStep = -1; // a popup closed by back shows again with the new rewards
        }
        // The snapshot is updated on every call, including the first, so each change is rewarded
        // only once.
        lastLevel = store.getLevel();
        lastUsePair = store.getUsePair();
        lastMaxLots = store.getMaxLots();
        lastPlayTimes = store.getPlayTimes();
    }

    // ── life / level / money views ──────────────────────────────────────

    public void updateLife(int life, int maxLife) {
        if (lifeView != null) {
            // Shows life over max life, for example "3/5".
            lifeView.setText(String.format(Locale.getDefault(), "%d/%d", life, maxLife));
        }
        // The plus mark shows only while life is below its maximum.
        setVisible(lifePlusView, life < maxLife);
    }

    /**
     * Redraws the count and the timer together, since the timer text depends on whether life is
     * full.
     */
    public void updateLifeDisplay(int life, int maxLife) {
        updateLife(life, maxLife);
        updateLifeTimer();
    }

    public void setLifeInfo(int life, int maxLife) {
        updateLifeDisplay(life, maxLife);
    }

    /**
     * Shows the time until the next life, counted from the moment the charge started.
     */
    public void updateLifeTimer() {
        // Nothing to draw before the trade screen binds the view.
        if (recoveryTimeView == null) {
            return;
        }
        MemberStore store = MemberStore.getInstance();
        // At full life the timer text is emptied rather than showing zero.
        if (store.getLife2() >= store.getMaxLife()) {
            recoveryTimeView.setText("");
            return;
        }
        long now = System.currentTimeMillis() / 1000L;
        // Remaining = recovery seconds − (seconds already charged + seconds since the life was
        // synced). With a 300 s recovery, 100 s charged and a sync 50 s ago, 150 s are left.
        long left = context().getResources().getInteger(R.integer.life_recover_secs) - (store.getChargeSecs() + (now - store.getLifeSyncedAtSeconds()));
        // Clamped so a late redraw shows 00:00 instead of a negative time.
        if (left < 0) {
            left = 0;
        }
        // Minutes and seconds, so 150 s show as "02:30".
        recoveryTimeView.setText(String.format(Locale.getDefault(), "%02d:%02d", left / 60, left % 60));
    }

    /**
     * Level label and level bar: the middle of the bar stretches with the experience gained since
     * the start of the level.
     */
    public void updateAccountViews() {
        MemberStore store = MemberStore.getInstance();
        if (levelView != null) {
            levelView.setText(String.valueOf(store.getLevel()));
        }
        if (levelBarBgView != null && levelBarMidView != null) {
            // Experience range of the current level; a span of 0 or less gives ratio 0 and avoids
            // a division by zero.
            int span = store.getExpNextLevel() - store.getExpStartLevel();
            // Progress within the level: start 100, next 200 and exp 150 give 0.5.
            float ratio = span <= 0 ? 0f : (store.getExp() - store.getExpStartLevel()) / (float) span;
            // Clamped to 0..1 so an out-of-range exp never makes the bar wider than its background
            // or negative.
            ratio = Math.max(0f, Math.min(1f, ratio));
            int width = levelBarBgView.getWidth();
            // Width is 0 before the first layout pass; then the middle keeps its old width, while
            // the end caps are still updated.
            if (width > 0) {
                // A 400 px background and ratio 0.5 give a 200 px middle.
                levelBarMidView.getLayoutParams().width = (int) (width * ratio);
                levelBarMidView.requestLayout();
            }
            // Left cap appears once any progress is made; the right cap only at a full bar.
            setVisible(levelBarLeftView, ratio > 0f);
            setVisible(levelBarRightView, ratio >= 1f);
        }
    }

    public void updateAmountText() {
        MemberStore store = MemberStore.getInstance();
        // Null values from MemberStore leave the previous text in place.
        if (moneyView != null && store.getMoney() != null) {
            moneyView.setText(formatMoney(store.getMoney()));
        }
        // the day's profits are kept as "profits" (todayProfits holds the week's, see MemberSession)
        if (yenTodayView != null && store.getProfits() != null) {
            yenTodayView.setText(formatMoney(store.getProfits()));
        }
        if (yenTotalView != null && store.getTotalProfits() != null) {
            yenTotalView.setText(formatMoney(store.getTotalProfits()));
        }
    }

    // ── ticker ──────────────────────────────────────────────────────────

    public void startTicker() {
        // Restarts from the first ticker text.
        tickerIndex = 0;
        showTicker();
    }

    /**
     * Shows the next ticker text of the member data; the list wraps around.
     */
    public void showTicker() {
        // No view, no list or an empty list leaves the ticker as it was.
        List tickers = MemberStore.getInstance().getTickers();
        if (tickerTextView == null || tickers == null || tickers.isEmpty()) {
            return;
        }
        // With three tickers and tickerIndex 4, item 1 is shown; the index then moves to 5.
        Object item = tickers.get(tickerIndex % tickers.size());
        tickerIndex++;
        // Items of another type leave the previous text, but the view is still made visible.
        if (item instanceof jp.co.belvarix.fxdemo.data.dao.MemberAuthTickerItemDao) {
            tickerTextView.setText(((jp.co.belvarix.fxdemo.data.dao.MemberAuthTickerItemDao) item).getText());
        }
        tickerTextView.setVisibility(View.VISIBLE);
    }

    public void animateTickerOut() {
        if (tickerTextView != null) {
            // Fades out, then restores full alpha before showing the next text, so each call moves
            // the ticker one item on.
            tickerTextView.animate().alpha(0f).withEndAction(() -> {
                tickerTextView.setAlpha(1f);
                showTicker();
            }).start();
        }
    }

    // ── rates ───────────────────────────────────────────────────────────

    /**
     * Takes the latest rates of a rate collection; the spread of each pair is kept for getSpread.
     */
    public void applyRateCollection(FinanceRateCollectionDao dao) {
        // An empty or missing collection keeps the previous rates and returns before
        // scheduleRateData, so this call queues no new update.
        if (dao == null || dao.getRates() == null || dao.getRates().isEmpty()) {
            return;
        }
        // The last item of the list is taken as the latest rate.
        FinanceRateRatesItemDao latest = dao.getRates().get(dao.getRates().size() - 1);
        // Text that does not parse becomes 0.0.
        float bid = (float) RateFormatter.create().parseDoubleOrDefault(latest.getBid(), 0.0);
        float ask = (float) RateFormatter.create().parseDoubleOrDefault(latest.getAsk(), 0.0);
        // Spread stored under the current pair: ask 150.13 and bid 150.10 give about 0.03 under
        // "usdjpy".
        spreads.put(pairTo + pairFrom, ask - bid);
        // The chart's window of bid values, newest first, as ChartData keeps it (settling reads its newest).
        List<Float> window = new ArrayList<>();
        // Walks the list backwards, so rates [a, b, c] become the window [c, b, a].
        for (int i = dao.getRates().size() - 1; i >= 0; i--) {
            window.add((float) RateFormatter.create().parseDoubleOrDefault(dao.getRates().get(i).getBid(), 0.0));
        }
        ChartData.getInstance().setValues(window);
        if (tradeHighView != null) {
            // The day's high is shown as the text the collection carries.
            tradeHighView.setText(dao.getTodaymax());
        }
        // Set before applyRates so listeners called from it already see the data as ready.
        dataReady = true;
        applyRates(bid, ask);
        // Queues the next periodic update counted from these rates.
        scheduleRateData();
    }

    public void setRateCollectionType(int type) {
        this.rateCollectionType = type;
    }

    private void applyRates(float bid, float ask) {
        // Bid is stored as the last price, so needed money and getRate are always based on the
        // bid.
        this.bidRate = bid;
        this.askRate = ask;
        this.lastPrice = bid;
        for (ChartListener listener : new ArrayList<>(chartListeners)) {
            listener.onRateChanged(bid, ask);
        }
        // Both are recomputed after the listeners run, from the rates just stored.
        updateNeededMoney();
        updateProfit();
    }

    /**
     * Applies one rate to both sides, used when the pair changes and no spread is known yet.
     */
    public void applyRate(float rate) {
        // Ask = rate + known spread; without a stored spread for the pair both sides get the same
        // rate.
        applyRates(rate, rate + getSpread(pairTo + pairFrom));
    }

    /**
     * The bid of the latest rates.
     */
    public float getRate() {
        return lastPrice;
    }

    public float getSpread(String pairKey) {
        Float spread = spreads.get(pairKey);
        return spread == null ? 0f : spread;
    }

    /**
     * Returns the bid rate itself, not a difference.
     */
    public float getBidSpread() {
        return bidRate;
    }

    public float getAskSpread() {
        // Ask minus bid of the latest rates applied.
        return askRate - bidRate;
    }

    public void onRateFetchError() {
        // The lock is released so the member can try again; dataReady false keeps isTradeReady
        // false until rates arrive.
        setLoadingState(false);
        dataReady = false;
        Log.w("TradePanel", "rate fetch failed for " + pairTo + pairFrom);
    }

    public boolean isShortSpanLabel() {
        // True for spans 0 and 1 (and anything below).
        return timeSpan <= 1;
    }

    public void notifySpanSelected(int span) {
        // The span is stored before the listeners run, so getTimeSpan already returns the new one
        // inside their callbacks.
        this.timeSpan = span;
        for (ChartListener listener : new ArrayList<>(chartListeners)) {
            listener.onTimeSpanSelected(span);
        }
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    /**
     * The mark stays on the time-span button until the time-unlock popup has been seen once.
     */
    public void updateTimeUnlockBadge() {
        // Shown only while showCount is 0 and getChTime() is above 0.
        setVisible(chartTimeNotifyMarkView, showCount == 0 && MemberStore.getInstance().getChTime() > 0);
    }

    // ── pair and order inputs ───────────────────────────────────────────

    public String getPair() {
        // Returns only the pairFrom currency, not the pair key.
        return pairFrom;
    }

    public String getPairFrom() {
        return pairFrom;
    }

    public void setPairFrom(String pairFrom) {
        this.pairFrom = pairFrom;
    }

    public String getPairTo() {
        return pairTo;
    }

    public void setPairTo(String pairTo) {
        this.pairTo = pairTo;
    }

    /**
     * The same currency strings as getPairFrom and getPairTo.
     */
    public String getRateStringFrom() {
        return pairFrom;
    }

    public String getRateStringTo() {
        return pairTo;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public float getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(float lastPrice) {
        this.lastPrice = lastPrice;
    }

    public Side getOrderSide() {
        return orderSide;
    }

    public void setOrderSide(Side orderSide) {
        // Stored first, then every listener is told the new side.
        this.orderSide = orderSide;
        for (ChartListener listener : new ArrayList<>(chartListeners)) {
            listener.onOrderSideChanged(orderSide);
        }
    }

    /**
     * The leverage the member trades with, sent as the order's oleverage.
     */
    public int getDefaultOrderCount() {
        // At least 1, so neededMoney never divides by zero even when the member's leverage is 0 or
        // unset.
        return Math.max(1, MemberStore.getInstance().getLeverage());
    }

    public int getLotCount() {
        return lotCount;
    }

    public void setLotCount(int lotCount) {
        // Stores the raw value; the views show it through getLot, which clamps it.
        this.lotCount = lotCount;
        updateLotViews();
    }

    /**
     * The lot of the next order: never below 1, and never above the member's limit when one is set.
     */
    public int getLot() {
        // A max of 0 or less means no limit.
        int max = MemberStore.getInstance().getMaxLots();
        int lot = Math.max(1, lotCount);
        // With a limit of 5, lotCount 8 gives 5; lotCount 0 gives 1.
        return max > 0 ? Math.min(lot, max) : lot;
    }

    public boolean increaseLot(Handler handler) {
        int max = MemberStore.getInstance().getMaxLots();
        // Returns false at the limit so the caller can stop stepping; with a limit of 3 and lot 3
        // nothing changes.
        if (max > 0 && getLot() >= max) {
            return false;
        }
        // Counts up from the clamped lot, not from the raw lotCount.
        setLotCount(getLot() + 1);
        updateNeededMoney();
        return true;
    }

    public boolean decreaseLot(Handler handler) {
        // 1 is the lowest lot; false tells the caller nothing changed.
        if (lotCount <= 1) {
            return false;
        }
        setLotCount(lotCount - 1);
        updateNeededMoney();
        return true;
    }

    /**
     * Reads the typed lot; text that is not a number keeps the current lot.
     */
    public void applyLotInput() {
        if (lotInput == null) {
            return;
        }
        // Text that is not a number parses to 0 and, like negative numbers, is ignored by the
        // check below.
        int typed = TextFormatter.getInstance().parseIntOrZero(lotInput.getText().toString());
        if (typed > 0) {
            int max = MemberStore.getInstance().getMaxLots();
            // A typed value above the member's limit is cut down to the limit.
            setLotCount(max > 0 ? Math.min(typed, max) : typed);
        }
        // The field still has focus here, so updateLotViews leaves its text alone; hideKeyboard
        // then clears the focus.
        updateLotViews();
        updateNeededMoney();
        hideKeyboard();
    }

    /**
     * Lowers the lot until the needed money at the given rate fits the member's money.
     */
    public void applyLotMax(float rate) {
        Long money = MemberStore.getInstance().getMoney();
        // No money known or no usable rate leaves the lot unchanged.
        if (money == null || rate <= 0f) {
            return;
        }
        // Lowers one lot at a time and stops at 1 even if one lot is still too much. At rate 150
        // and leverage 25 a lot needs 60,000; with 200,000 of money, lot 5 (300,000) falls to 4
        // (240,000) and stops at 3 (180,000). It never raises the lot.
        while (lotCount > 1 && neededMoney(rate, lotCount) > money) {
            lotCount--;
        }
        updateLotViews();
    }

    private long neededMoney(float rate, int lot) {
        // rate × lot × 10000 / leverage, cut to a whole number: 150.25 × 2 × 10000 / 25 = 120,200.
        return (long) (rate * lot * LOT_UNITS / getDefaultOrderCount());
    }

    private void updateLotViews() {
        String lot = String.valueOf(getLot());
        // A focused field is not rewritten, so text the member is typing is not replaced.
        if (lotInput != null && !lotInput.hasFocus()) {
            lotInput.setText(lot);
        }
        if (orderLotNumberView != null) {
            orderLotNumberView.setText(lot);
        }
        if (tradeProLotAmountView != null) {
            // Units of the pair: lot 3 shows 30000.
            tradeProLotAmountView.setText(String.valueOf(getLot() * LOT_UNITS));
        }
        // The max-loss text depends on the lot, so it is redrawn with it.
        updateStopLossText();
    }

    private void updateNeededMoney() {
        // Needed money is based on the bid for both sides.
        float rate = lastPrice;
        if (orderNeededMoneyView != null) {
            orderNeededMoneyView.setText(formatMoney(neededMoney(rate, getLot())));
        }
        if (tradeProLeverageView != null) {
            Long money = MemberStore.getInstance().getMoney();
            // Notional over money: rate 150, lot 2 give 3,000,000, and with 1,000,000 of money
            // that is 3.00. Money null or 0 shows 0.00 instead of dividing by zero.
            float leverage = money == null || money == 0L ? 0f : rate * getLot() * LOT_UNITS / money;
            tradeProLeverageView.setText(String.format(Locale.getDefault(), "%.2f", leverage));
        }
    }

    // ── trade mode and orders ───────────────────────────────────────────

    public OrderType getTradeMode() {
        return tradeMode;
    }

    public void setTradeMode(OrderType tradeMode) {
        this.tradeMode = tradeMode;
    }

    public void setLimitOrderMode(boolean limitOrderMode) {
        this.limitOrderMode = limitOrderMode;
        // Written on every call, so the chosen mode is kept across restarts.
        new AppSharedPreferences(context()).setTradeModeLimitOrder(limitOrderMode);
    }

    public void setLimitRequestPending(boolean pending) {
        this.limitRequestPending = pending;
        // A pending request also sets loading, which shows the lot field blocker.
        setLoadingState(pending);
    }

    /**
     * True when, in limit mode, the state carries a limit request on the given side.
     */
    public boolean hasPendingLimitOrder(OrderState state, Side side, OrderType mode) {
        // Only limit mode with order data can carry a pending request.
        if (state == null || mode != OrderType.LIMIT_PRICE_ORDER || state.getOrderData() == null) {
            return false;
        }
        String requestId = state.getOrderData().getOrderRequestId();
        // The request id must be non-empty and the order on the same side as asked.
        return requestId != null && !requestId.isEmpty() && state.getOrderData().getOrderType() == side;
    }

    /**
     * Places a market order on the given side at the current rate of that side.
     */
    public void placeOrder(Side side) {
        // Taps while trading is off, a request is pending or the panel is disabled are dropped
        // without a message.
        if (!tradeEnabled || limitRequestPending || !panelEnabled) {
            return;
        }
        // With no life left the recovery dialog opens and no order is sent.
        if (MemberStore.getInstance().getLife2() <= 0) {
            showLifeRecovery();
            return;
        }
        // In limit mode the tap opens the price sheet instead of ordering.
        if (tradeMode == OrderType.LIMIT_PRICE_ORDER) {
            showLimitOrderPrice(side);
            return;
        }
        // A buy (ASK) is sent at the ask, a sell (BID) at the bid.
        float rate = side == Side.ASK ? askRate : bidRate;
        // Locked before sending, so a second tap before the answer is ignored.
        setLimitRequestPending(true);
        FinanceApiManager.getInstance().sendOrder(side.getDirection(), rate);
    }

    public void settlePosition(Side side) {
        // Blocked by loading only; a pending limit request does not stop a settle.
        if (!tradeEnabled || loading) {
            return;
        }
        if (tradeMode == OrderType.LIMIT_PRICE_ORDER) {
            showLimitOrderPrice(side);
            return;
        }
        // Locked before the settle request is sent; openTradeResult releases it.
        setLoadingState(true);
        FinanceApiManager.getInstance().sendOrderSettle();
    }

    public void handleOrderSide(Side side) {
        // The side is stored and told to the listeners first; MemberStore's trade state then
        // decides whether the tap opens or closes a position.
        setOrderSide(side);
        if (MemberStore.getInstance().getTradeMode() != TradeState.DURING_TRADE) {
            placeOrder(side);
        } else {
            settlePosition(side);
        }
    }

    /**
     * Limit mode: the price sheet for a limit order on the tapped side, at that side's rate. It opens
     * a position, closes the held one, or edits (or turns over) the pending request, as the trade
     * state says.
     */
    private void showLimitOrderPrice(Side side) {
        // orderData is passed on as it is, including when the state has none.
        OrderState state = MemberStore.getInstance().getTradeState();
        OrderData orderData = state.getOrderData();
        PositionRequestType type = PositionRequestType.OPEN_POSITION_REQUEST;
        if (state instanceof OrderState.PendingEntry) {
            // A pending entry on the same side is edited; on the other side it is switched to that
            // side.
            type = side == orderData.getOrderType() ? PositionRequestType.OPEN_POSITION_REQUEST_EDIT
                    : PositionRequestType.OPEN_POSITION_REQUEST_SWITCH_ORDER_TYPE;
        } else if (state instanceof OrderState.PendingExit) {
            type = PositionRequestType.CLOSE_POSITION_REQUEST_EDIT;
        } else if (state instanceof OrderState.Holding) {
            type = PositionRequestType.CLOSE_POSITION_REQUEST;
        }
        float rate = side == Side.ASK ? askRate : bidRate;
        // The rate goes through its decimal string, so the sheet gets the digits shown, not the
        // long binary expansion a float passed straight to BigDecimal would carry.
        pushFragment(LimitOrderPriceFragment.newInstance(type, side, new BigDecimal(String.valueOf(rate)), orderData, false));
    }

    public void startLimitOrderFromUi(String orderId, ClosingPosition processFlg, boolean editLimit, Side dir, float rate, float baselineRate) {
        // Locks the panel before the request is sent; the limit result methods release it.
        setLimitRequestPending(true);
        FinanceApiManager.getInstance().placeOrder(orderId, processFlg, editLimit, dir, rate, baselineRate);
    }

    public void updateLimitOrderState(boolean pending) {
        // Unlike setLimitRequestPending this leaves loading and the lot blocker as they are.
        this.limitRequestPending = pending;
        updateStatus();
    }

    public void setAverageRate(float averageRate) {
        this.averageRate = averageRate;
        // The profit depends on the average rate, so it is redrawn with it.
        updateProfit();
    }

    public void setOrderLot(int orderLot) {
        // Stored only; the profit text changes on the next updateProfit.
        this.orderLot = orderLot;
    }

    public void setPositionOpen(boolean positionOpen) {
        this.positionOpen = positionOpen;
        // The panel groups switch at once to the open or closed layout.
        updateStatus();
    }

    /**
     * Shows the held order: its rate and time, and the profit it would make if settled now.
     */
    public void updateOrderInfo(OrderState state, String side, String rate) {
        // Marks a position as held even when the state carries no order data.
        positionOpen = true;
        if (state != null && state.getOrderData() != null) {
            // The held lot comes from the order data; without it the previous orderLot stays.
            orderLot = state.getOrderData().getLots();
        }
        if (orderRateView != null) {
            orderRateView.setText(rate);
        }
        if (proOrderRateView != null) {
            proOrderRateView.setText(rate);
        }
        // Both order time views show the create date of the order MemberStore holds.
        FinanceOrderstartOrderDao order = MemberStore.getInstance().getOrderStartOrder();
        if (order != null) {
            if (orderDateTimeView != null) {
                orderDateTimeView.setText(order.getCreateDate());
            }
            if (proOrderDateTimeView != null) {
                proOrderDateTimeView.setText(order.getCreateDate());
            }
        }
        // Written straight to the field, so unlike setOrderSide no listener is told.
        orderSide = Side.fromType(side);
        updateProfit();
        updateStatus();
    }

    /**
     * Profit of the held position at the current rate: a bought position gains when the bid rises,
     * a sold one when the ask falls.
     */
    private void updateProfit() {
        // Without a held position or a known average rate the previous texts stay.
        if (!positionOpen || averageRate == 0f) {
            return;
        }
        // For a buy at 150.00 and bid 150.25, diff is 0.25; for a sell at 150.00 and ask 150.10,
        // diff is −0.10.
        float diff = orderSide == Side.ASK ? bidRate - averageRate : averageRate - askRate;
        // diff × lot × 10000, cut to whole yen: 0.25 with lot 2 gives 5,000; −0.10 gives −2,000.
        long profit = (long) (diff * orderLot * LOT_UNITS);
        if (tradePanelProfitView != null) {
            tradePanelProfitView.setText(formatMoney(profit));
        }
        if (profitPipsView != null) {
            // Pips = diff / 0.01, so 0.25 shows 25.0 and −0.10 shows −10.0.
            profitPipsView.setText(String.format(Locale.getDefault(), "%.1f", diff / PIP));
        }
    }

    public void setTradeEnabled(boolean enabled) {
        this.tradeEnabled = enabled;
    }

    public boolean getTradeEnabled() {
        return tradeEnabled;
    }

    public void setPanelEnabled(boolean enabled) {
        this.panelEnabled = enabled;
        // The blocker covers the lot field while the panel is disabled.
        setVisible(lotFieldActionBlocker, !enabled);
    }

    /**
     * 1 = no order, 2 = an order is held.
     */
    public void setPanelState(int state) {
        this.panelState = state;
        // Only state 2 opens the position layout; any other value closes it.
        setPositionOpen(state == 2);
    }

    public void setLoadingState(boolean loading) {
        this.loading = loading;
        // The blocker stays while either loading or a disabled panel asks for it, so ending one
        // does not lift the other.
        setVisible(lotFieldActionBlocker, loading || !panelEnabled);
    }

    public void startLoading() {
        setLoadingState(true);
    }

    /**
     * Back to an empty trade: lot 1, no position, panel enabled again.
     */
    public void resetTrade() {
        // Fields are cleared first, so the redraws below show the empty trade.
        averageRate = 0f;
        orderLot = 1;
        positionOpen = false;
        setLotCount(1);
        setPanelEnabled(true);
        setLoadingState(false);
        updateAll();
    }

    public void resetTicket() {
        ticketLoaded = false;
        // Clearing ticketLoaded keeps isTradeReady false until checkTicketLoaded runs again.
        resetTrade();
    }

    public void checkTicketLoaded() {
        // With dataReady this completes isTradeReady; the lock is released at the same time.
        ticketLoaded = true;
        setLoadingState(false);
    }

    // ── stop loss ───────────────────────────────────────────────────────

    public void setStopLossPips(int pips) {
        this.stopLossPips = pips;
    }

    /**
     * Stop loss is sent with the order only while it is switched on and has pips.
     */
    public boolean getLotChecked() {
        // Both are needed: pips above 0 and the member's stop-loss switch at 1.
        return stopLossPips > 0 && MemberStore.getInstance().getPushEnableStoploss2() == 1;
    }

    public int getLotLimit() {
        // Returns the stop-loss pips.
        return stopLossPips;
    }

    public void updateStopLossText() {
        if (maxStopLossView != null) {
            // Loss = pips × 0.01 × lot × 10000: 20 pips at lot 3 give 6,000. Rounding keeps a
            // float product such as 5999.9998 from showing as 5,999.
            long loss = Math.round(stopLossPips * PIP * getLot() * LOT_UNITS);
            maxStopLossView.setText(formatMoney(loss));
        }
    }

    public void refreshStopLossState() {
        FinanceOrderstartOrderDao stopLoss = MemberStore.getInstance().getStopLoss();
        // The container shows only while MemberStore holds a stop-loss order.
        setVisible(stopLossContainer, stopLoss != null);
        updateStopLossText();
    }

    public void showStopLossPanel() {
        // Opened through pushFragment, so nothing happens before a FragmentManager is set.
        pushFragment(StopLossFragment.Companion.newInstance());
    }

    /**
     * The trade screen's stop-loss label (TradeFragment.openLossCutSetting): the stop-loss panel.
     */
    public void showLossCutSetting() {
        showStopLossPanel();
    }

    public void showStopLossEnd() {
        // The stop-loss animations are hidden before the state is drawn again.
        setVisible(lottieStopLoss, false);
        setVisible(animationStopLossBottomBg, false);
        refreshStopLossState();
    }

    public void openStopLossConfigTutorial() {
        // The tutorial marks are hidden so they do not show behind the tutorial dialog.
        setVisible(numberPipsTutorialGroup, false);
        setVisible(stopLossConfigTutorialButton, false);
        DialogManager.getInstance().showStopLossTutorial();
    }

    // ── results ─────────────────────────────────────────────────────────

    public void showMarketOrderResult(TradeResultData resultData) {
        // A market order has no limit data.
        pushFragment(TradeResultFragment.Companion.newInstance(resultData, null, false));
    }

    public void showTradeResultDialog(TradeResultData resultData, LimitOrderData limitOrderData) {
        pushFragment(TradeResultFragment.Companion.newInstance(resultData, limitOrderData, false));
    }

    /**
     * A settled order: the result screen confirms it with the server and shows the profit.
     */
    public void openTradeResult(TradeOrderSettleData settleData) {
        // The settle lock ends here, before the confirm request goes out.
        setLoadingState(false);
        FinanceApiManager.getInstance().confirmOrderForTrade(settleData);
    }

    public void openOrderResult(FinanceOrderstartOrderDao order) {
        // A null order is ignored.
        if (order == null) {
            return;
        }
        // the result confirms the order as the server closed it (its end rate and profit)
        MemberStore.getInstance().setOrderStartOrder(order);
        // The settle data is built from the order's direction, pair, start and end rates and
        // status.
        TradeOrderSettleData settleData = new TradeOrderSettleData(Side.fromType(order.getOdir()), order.getPfrom(), order.getPto(),
                order.getOrateStart(), order.getOrateEnd(), order.getOstatus());
        openTradeResult(settleData);
    }

    /**
     * A limit entry was filled: the position is now open.
     */
    public void showLimitOrder(LimitOrderData limitOrderData) {
        // Releases the request lock before the result dialog opens.
        setLimitRequestPending(false);
        pushFragment(LimitTradeResultDialog.openDialog(LimitTradeTransactionResultType.POSITION_OPENED_CLOSED,
                ClosingPosition.NOT_DURING_CLOSING_POSITION, limitOrderData, false));
    }

    /**
     * A limit request was placed or edited. The event value carries the same name as the dialog's
     * result type.
     */
    public void showLimitOrderEvent(OrderEventType eventType, ClosingPosition status, LimitOrderData limitOrderData) {
        setLimitRequestPending(false);
        // The event value's name is looked up in LimitTradeTransactionResultType; Enum.valueOf
        // throws IllegalArgumentException if that type has no constant of the same name.
        pushFragment(LimitTradeResultDialog.openDialog(LimitTradeTransactionResultType.valueOf(eventType.name()),
                status, limitOrderData, false));
    }

    public void showLimitPanel() {
        // Sets the mode in memory and in preferences, then redraws.
        setTradeMode(OrderType.LIMIT_PRICE_ORDER);
        setLimitOrderMode(true);
        updateStatus();
    }

    /**
     * Shows the retry dialog of a failed request; OK runs the retry, when there is one.
     */
    public void showDialogCallback(Runnable retry) {
        // The retry is stored before the window check, so without a window no dialog shows, and
        // the next call replaces the retry.
        this.retryAction = retry;
        // The request lock ends so the panel can be used even if the dialog is not shown.
        setLoadingState(false);
        Context windowContext = dialogContext();
        if (windowContext == null) {
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(windowContext)
                .setMessage("通信エラーが発生しました。もう一度お試しください。")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Runnable action = retryAction;
                    retryAction = null;
                    if (action != null) {
                        action.run();
                    }
                })
                .show();
    }

    /**
     * The screen's own context from a bound view that is still shown, or null when none is.
     */
    private Context dialogContext() {
        // The lot field blocker is preferred, and the lot input is used when it is not bound.
        View anchor = lotFieldActionBlocker != null ? lotFieldActionBlocker : lotInput;
        // Only an attached view's context belongs to a shown window; an AlertDialog built on the
        // application context could not be shown.
        return anchor != null && anchor.isAttachedToWindow() ? anchor.getContext() : null;
    }

    // ── tutorial ────────────────────────────────────────────────────────

    public boolean isTutorialStarted() {
        return tutorialStarted;
    }

    public void setTutorialStarted(boolean started) {
        this.tutorialStarted = started;
    }

    public boolean isTutorialCompleted() {
        // Read from preferences on every call, so it holds across restarts.
        return new AppSharedPreferences(context()).isTutorialFinished();
    }

    /**
     * Step 1 asks for a buy, step 2 for a sell; the cats walk in with their balloons.
     */
    public void startTutorial() {
        // A finished tutorial never starts again.
        if (isTutorialCompleted()) {
            return;
        }
        // Step 1 shows only the buy button and the left cat.
        tutorialStep = 1;
        setVisible(tutorialLayout, true);
        setVisible(catWalkingLeftView, true);
        setVisible(catWalkingBalloonLeftLayout, true);
        setVisible(askTutorialButton, true);
        setVisible(bidTutorialButton, false);
        setVisible(lottieArrowTutorial, true);
    }

    public void proceedAskTutorial() {
        // Only step 1 can move to step 2, so repeated or early taps do nothing.
        if (tutorialStep != 1) {
            return;
        }
        tutorialStep = 2;
        setVisible(catWalkingLeftView, false);
        setVisible(catWalkingBalloonLeftLayout, false);
        setVisible(catWalkingRightView, true);
        setVisible(catWalkingBalloonRightLayout, true);
        setVisible(askTutorialButton, false);
        setVisible(bidTutorialButton, true);
    }

    public void proceedBidTutorial() {
        // Only step 2 finishes the tutorial.
        if (tutorialStep != 2) {
            return;
        }
        tutorialStep = 3;
        setVisible(tutorialLayout, false);
        setVisible(catWalkingRightView, false);
        setVisible(catWalkingBalloonRightLayout, false);
        setVisible(bidTutorialButton, false);
        setVisible(lottieArrowTutorial, false);
        // Stored so isTutorialCompleted stays true after a restart.
        new AppSharedPreferences(context()).setTutorialFinished(true);
        tutorialTradeShown = true;
    }

    public int getTutorialStep() {
        return tutorialStep;
    }

    /**
     * The limit-trade and spread lessons run in the tutorial's host, each to its end.
     */
    public void showPositionLineStep(TradeTutorialType type) {
        // The application context is not an activity, so NEW_TASK is needed to start an activity
        // from it.
        context().startActivity(TutorialActivity.newIntent(context(), type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public boolean isShowTutorialTrade() {
        // True only during steps 1 and 2.
        return tutorialStep > 0 && tutorialStep < 3;
    }

    public boolean isTutorialTradeShown() {
        return tutorialTradeShown;
    }

    public void setTutorialTradeShown(boolean shown) {
        this.tutorialTradeShown = shown;
    }

    public void showUpdateTutorial() {
        showTutorialSequence();
    }

    /**
     * After a result or a dialog closes: the level-up dialog first, then the queued rewards.
     */
    public void showTutorialSequence() {
        if (levelUpFlag) {
            // Cleared before the dialog opens, so the next call moves on to the queued rewards.
            levelUpFlag = false;
            showDialogType(0);
            return;
        }
        showNextReward();
    }

    public void showNextReward() {
        // While rewards remain, one dialog opens per new rewardStep; past the end the queue is
        // cleared for the next round.
        if (rewardStep < rewardQueue.size()) {
            // a result's close and the push dialog's close both move the sequence on: each step shows once
            if (rewardStep == shownRewardStep) {
                // Queue [1, 4] at step 0: the first call shows 1; later calls return until
                // setRewardStep(1), which lets 4 show, and setRewardStep(2) then clears
                // everything.
                return;
            }
            shownRewardStep = rewardStep;
            showDialogType(rewardQueue.get(rewardStep));
        } else {
            // Index and guard go back to their starting values with the queue.
            rewardQueue.clear();
            rewardStep = 0;
            shownRewardStep = -1;
        }
    }

    public int getRewardStep() {
        return rewardStep;
    }

    public void setRewardStep(int rewardStep) {
        this.rewardStep = rewardStep;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setLevelUpFlag(boolean levelUpFlag) {
        this.levelUpFlag = levelUpFlag;
    }

    public int getLevelUpShownCount() {
        return levelUpShownCount;
    }

    public void setLevelUpShownCount(int levelUpShownCount) {
        this.levelUpShownCount = levelUpShownCount;
    }

    public void onPairRewardClosed() {
        // A new pair may have set a currency flag, so the mark is redrawn.
        updatePushIcon();
    }

    public void onLeverageRewardClosed() {
        // A higher lot limit changes the clamped lot and its money.
        refreshLot();
    }

    // ── dialogs opened from the panel ───────────────────────────────────

    private void showDialogType(int type) {
        DialogManager dm = DialogManager.getInstance();
        // The type is set first; showDialogForType opens the dialog of the type just set.
        dm.setDialogType(type);
        dm.showDialogForType();
    }

    public void showLifeRecovery() {
        showDialogType(5);
    }

    public void showAddLife() {
        DialogManager.getInstance().showRewardAddLife();
    }

    public void showRewardPairCheck() {
        // Does nothing when no reward is queued.
        if (!rewardQueue.isEmpty()) {
            showNextReward();
        }
    }

    public void showRewardPairAdd() {
        DialogManager.getInstance().showRewardAddPair();
    }

    public void showRewardSwitch() {
        DialogManager.getInstance().showRewardSwitch();
    }

    /** Once, when the e-mail the member registered on the web page has reached the profile. */
    public void showMailReward() {
        PreferenceStore prefs = PreferenceStore.getInstance(context());
        String email = MemberStore.getInstance().getEmail();
        // Shown only while the confirmation is marked pending and the profile has a non-empty
        // e-mail.
        if (prefs.isDuringEmailConfirmationPending() && email != null && !email.isEmpty()) {
            // The pending mark is cleared before the dialog, so the reward shows once.
            prefs.setDuringEmailConfirmation(false);
            showDialogType(13);
        }
    }

    public void showPushAccept() {
        DialogManager.getInstance().showPushPermission();
    }

    public void showGiftEnquete() {
        // The questionnaire needs a FragmentManager; without one nothing opens.
        if (fragmentManager != null) {
            DialogManager.getInstance().showConversionQA(fragmentManager, true);
        }
    }

    public void resetRealtime() {
        // Goes back to span 0 and tells the listeners.
        notifySpanSelected(0);
    }

    public void showComicPromo() {
        MemberStore.getInstance().notifyOrderEvent(analytics.BannerPlacement.COMIC_PAGE_BANNER);
    }

    public void showStartupPromo() {
        showDialogType(12);
    }

    public void openChannelPromoUrl() {
        // The page path is appended to the API base URL from MemberStore.
        String url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=channel";
        openWebLink(url, "");
    }

    /**
     * Promo pages are static pages named by key, opened with the member id; the startup type is
     * the dialog the page dispatches when it opens.
     */
    public void showPromo(String key, int startup) {
        // The page key and member id are added as query parameters.
        String url = MemberStore.getInstance().getApiBaseUrl() + "page/static?p=" + key
                + "&member_id=" + MemberStore.getInstance().getMemberId();
        if (fragmentManager != null) {
            // Only the pushed fragment receives the startup type; the event carries the URL alone.
            pushFragment(StaticWebFragment.newInstanceWithStartup(url, "", "", startup));
        } else {
            EventBus.getDefault().post(new OpenUrlInWebViewEvent(url, "", ""));
        }
    }

    /**
     * The next event of a modal is a DialogManager dialog type.
     */
    public void dispatchPromo(int dialogType) {
        showDialogType(dialogType);
    }

    public void claimMedalReward() {
        // The member is compared first, so the level-up flag and the queue include the medal's
        // reward.
        refreshMemberStatus();
        showTutorialSequence();
    }

    public void showIndicatorsHelp() {
        showPromo("indicators", 0);
    }

    public void showIndicatorsMore() {
        showPromo("indicators_more", 0);
    }

    public void showEconomicEvents() {
        if (fragmentManager != null) {
            // Economic events are shown for pairTo.
            DialogManager.getInstance().showEconEvent(fragmentManager, pairTo);
        }
    }

    public void showTradeSetting() {
        setVisible(animationBgTutorialSetting, false);
        // The drawer opens and the settings tutorial background is hidden.
        setVisible(drawerLayout, true);
    }

    public void onCvStatusClicked(AnalyticsLogger analyticsService) {
        AccountStatusManager.getInstance().onStatusButtonClick(analyticsService);
    }

    public void showHelpTooltip(View anchor, int position, String text) {
        // Without a tooltip view or an anchor nothing shows.
        if (tooltipViewGroup == null || anchor == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        tooltipViewGroup.setText(text);
        // Points at the middle of the anchor's bottom edge: an anchor at (100, 400) that is 60 ×
        // 40 gives (130, 440).
        tooltipViewGroup.showAt(position, location[0] + anchor.getWidth() / 2, location[1] + anchor.getHeight());
        tooltipViewGroup.setVisibility(View.VISIBLE);
    }

    public void showSpreadTooltip(View anchor, int position, String text) {
        showHelpTooltip(anchor, position, text);
    }

    public void showConfigHelp(View anchor, int position) {
        if (configHelpView != null) {
            // Shows the text of the bound help view at the anchor.
            showHelpTooltip(anchor, position, configHelpView.getText().toString());
        }
    }

    // ── screens ─────────────────────────────────────────────────────────

    public boolean isStepUpAvailable() {
        // The step-up button follows this flag in updateStatus.
        return MemberStore.getInstance().isLearningContentsOpen();
    }

    public void showStepUp() {
        pushFragment(StepUpStageListFragment.Companion.newInstance());
    }

    public void openStepUpChart(StepUpChartType chartType, StepUpDifficultLevel difficult) {
        pushFragment(StepUpMedalUnlockedFragment.Companion.newInstance(chartType, difficult));
    }

    public void openQuickMode() {
        pushFragment(new QuickModePlayFragment());
    }

    private void pushFragment(Fragment fragment) {
        // Without a FragmentManager the screen is not opened.
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.beginTransaction()
                .replace(R.id.contentContainerAll, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    // ── links ───────────────────────────────────────────────────────────

    public void openWebLink(String url) {
        openWebLink(url, "");
    }

    /**
     * Full-screen web page (MainActivity opens it on the WebLink event, the title being the
     * screen it was opened from).
     */
    public void openWebLink(String url, String title) {
        // An empty or null URL posts nothing.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Delivered through EventBus, so the receiver opens the page.
        EventBus.getDefault().post(new WebLink(url, title));
    }

    /**
     * Web page inside the current tab.
     */
    public void openWebLinkNotFullScreen(String url, String title) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // Same as openWebLink, but the event opens the page inside the current tab.
        EventBus.getDefault().post(new OpenUrlInWebViewEvent(url, title, ""));
    }

    public void openUrl(String url) {
        openUrl(url, "");
    }

    /**
     * App links go through the deep-link router, any other URL opens in the web page screen; the
     * source names the screen or banner it was opened from.
     */
    public void openUrl(String url, String source) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // App links go to the router with the source, so they are not opened as web pages.
        if (DeepLinkRouter.Companion.isAppLink(url)) {
            DeepLinkRouter.Companion.open(url, source);
        } else {
            // The source goes on as the page title.
            openWebLink(url, source);
        }
    }

    public void openUrlInApp(String url) {
        openWebLinkNotFullScreen(url, "");
    }

    public void openWebPage(String url) {
        openWebLinkNotFullScreen(url, "");
    }

    public void openStaticWeb(String url, String from, String extra) {
        // from becomes the title; extra is not passed on.
        openWebLink(url, from);
    }

    /**
     * The browser could not be started: the page opens in the app instead.
     */
    public void openExternalUrl(String url) {
        // The page opens full screen through the WebLink event.
        openWebLink(url, "");
    }

    public void handleOpenUrlFailure(String url) {
        openExternalUrl(url);
    }

    /**
     * The consultation chat opens over the current tab (MainActivity adds it on the event), told
     * which screen it came from.
     */
    public void openChatConsultation(String screen) {
        // A null screen is sent as an empty name.
        EventBus.getDefault().post(new ScreenNameEvent(screen == null ? "" : screen));
    }

    public void openConsultation() {
        openChatConsultation("");
    }

    public void onTradeComplete() {
        // The static-web flag is cleared and the member compared, so rewards from the trade are
        // queued.
        staticWebOpened = false;
        refreshStatus();
    }

    public void addPendingUrl(String url) {
        // The set keeps a URL once, at the place it first arrived.
        pendingUrls.add(url);
    }

    /**
     * Opens the deep links that arrived before the main screen was ready, then forgets them.
     */
    public void handlePendingUrls() {
        // Copied and cleared first, so a URL added again while opening waits for the next call
        // instead of disturbing this loop.
        List<String> urls = new ArrayList<>(pendingUrls);
        pendingUrls.clear();
        for (String url : urls) {
            openUrl(url);
        }
    }

    // ── flags ───────────────────────────────────────────────────────────

    public boolean isDataReady() {
        return dataReady;
    }

    /**
     * Locked while an order or settle request is on its way.
     */
    public boolean isLocked() {
        // True while either lock is held: loading or a pending limit request.
        return loading || limitRequestPending;
    }

    public boolean isMemberLoggedIn() {
        // A member id above 0 counts as logged in.
        return MemberStore.getInstance().getMemberId() > 0;
    }

    public boolean isTradeReady() {
        // Both the rates and the ticket must be loaded.
        return dataReady && ticketLoaded;
    }

    public boolean isRemoteUrlEnabled() {
        // True once MemberStore has an API base URL.
        return MemberStore.getInstance().getApiBaseUrl() != null;
    }

    public boolean isAbTestEnabled() {
        // A ranking A/B value of 1 turns it on; the other two checks return the same answer.
        return MemberStore.getInstance().getRankingAb() == 1;
    }

    public boolean isAbTestRankEnabled() {
        return isAbTestEnabled();
    }

    public boolean isRankingAbTestEnabled() {
        return isAbTestEnabled();
    }

    public boolean isNoCvFlagSet() {
        return noCvFlag;
    }

    public void setNoCvFlag(boolean noCvFlag) {
        this.noCvFlag = noCvFlag;
    }

    public boolean isLotViewResetEnabled() {
        return lotViewResetEnabled;
    }

    public void setLotViewResetEnabled(boolean enabled) {
        this.lotViewResetEnabled = enabled;
    }

    public void setStaticWebOpened(boolean opened) {
        this.staticWebOpened = opened;
    }

    public void setTradeVisible(boolean visible) {
        this.tradeVisible = visible;
    }

    /** The campaign's and the stop-loss state's changes redraw the status; the icon follows giveAwayIconVisible. */
    public void setCampaignVisible(boolean visible) {
        updateStatus();
    }

    public void setGiveAwayCampaignShown(boolean shown) {
        updateStatus();
    }

    /** What the trade screen last showed of the give-away icon (its campaign state decides). */
    public boolean getGiveAwayIconVisible() {
        return giveAwayIconVisible;
    }

    public void setGiveAwayIconVisible(boolean visible) {
        this.giveAwayIconVisible = visible;
    }

    public void setPreferenceActive(boolean active) {
        this.preferenceActive = active;
    }

    /**
     * Guest defaults after a logout or a new member: the panel forgets the previous member, and the main screen
     * returns to the splash (LogoutEvent).
     */
    public void resetPreferences() {
        // Back to the guest pair, lot and market mode.
        pairFrom = "jpy";
        pairTo = "usd";
        lotCount = 1;
        orderType = 1;
        tradeMode = OrderType.MARKET_PRICE_ORDER;
        limitOrderMode = false;
        tutorialStep = 0;
        tutorialStarted = false;
        rewardQueue.clear();
        rewardStep = 0;
        rewardCount = 0;
        showCount = 0;
        levelUpFlag = false;
        levelUpShownCount = 0;
        // lastLevel 0 makes the next refreshMemberStatus only take a snapshot, so the new member
        // gets no rewards from the old one's numbers.
        lastLevel = 0;
        pendingUrls.clear();
        // Posted after the panel is reset, so the receiver finds guest defaults.
        EventBus.getDefault().post(new LogoutEvent());
    }

    /**
     * The mark on the pair selector shows while a newly unlocked pair (currency flag 1) is unseen.
     */
    public void updatePushIcon() {
        // The mark shows while any currency flag is set in preferences.
        setVisible(newRateNotifyView, PreferenceStore.getInstance(context()).hasAnyCurrencyFlag());
    }

    public void hideKeyboard() {
        // Nothing to hide before the lot input is bound.
        if (lotInput == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(lotInput.getWindowToken(), 0);
        }
        // Clearing focus lets updateLotViews write the lot into the field again.
        lotInput.clearFocus();
    }

    // ── images ──────────────────────────────────────────────────────────

    public void loadImage(ImageView view, String url) {
        if (view != null && url != null) {
            // Glide.with(view) ties the load to the view's lifecycle; a null view or URL skips it.
            Glide.with(view).load(url).into(view);
        }
    }

    /**
     * Avatars are drawables named like the stored image name without ".png".
     */
    public void loadAvatar(ImageView view, String imgUrl) {
        if (view == null || imgUrl == null) {
            return;
        }
        // A trailing ".png" is removed: "avatar3.png" looks up the drawable "avatar3".
        String name = imgUrl.endsWith(".png") ? imgUrl.substring(0, imgUrl.length() - 4) : imgUrl;
        int res = context().getResources().getIdentifier(name, "drawable", context().getPackageName());
        // getIdentifier returns 0 when there is no such drawable; the image then loads from the
        // server under images/avatar/ with the stored name.
        if (res != 0) {
            view.setImageResource(res);
        } else {
            loadImage(view, MemberStore.getInstance().getApiBaseUrl() + "images/avatar/" + imgUrl);
        }
    }

    /**
     * The new-pair mark on the pair selector, or null before the trade screen bound it.
     */
    public ImageView getTopImageView() {
        return newRateNotifyView;
    }

    private static String formatMoney(long value) {
        // Digits grouped per locale: 1234567 shows as "1,234,567" in an English locale.
        return String.format(Locale.getDefault(), "%,d", value);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so the layout closes the gap of a hidden view.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    // ── view binding ────────────────────────────────────────────────────

    public void setFragmentManager(FragmentManager fragmentManager) { this.fragmentManager = fragmentManager; }

    /**
     * Each setter replaces the previous view reference; a null argument unbinds it, and the
     * redraws then skip that view.
     */
    public void setTickerTextView(TextView v) { this.tickerTextView = v; }

    public void setLifeView(TextView v) { this.lifeView = v; }

    public void setRecoveryTimeView(TextView v) { this.recoveryTimeView = v; }

    public void setLifePlusView(ImageView v) { this.lifePlusView = v; }

    public void setLevelView(TextView v) { this.levelView = v; }

    public void setYenTodayView(TextView v) { this.yenTodayView = v; }

    public void setYenTotalView(TextView v) { this.yenTotalView = v; }

    public void setLevelBarBgView(ImageView v) { this.levelBarBgView = v; }

    public void setLevelBarLeftView(ImageView v) { this.levelBarLeftView = v; }

    public void setLevelBarMidView(ImageView v) { this.levelBarMidView = v; }

    public void setLevelBarRightView(ImageView v) { this.levelBarRightView = v; }

    public void setDrawerLayout(View v) { this.drawerLayout = v; }

    public void setNewRateNotifyView(ImageView v) { this.newRateNotifyView = v; }

    public void setLotMinusButton(View v) { this.lotMinusButton = v; }

    public void setLotPlusButton(View v) { this.lotPlusButton = v; }

    public void setLotInput(EditText v) { this.lotInput = v; }

    public void setOrderNeededMoneyView(TextView v) { this.orderNeededMoneyView = v; }

    public void setTradeProLotAmountView(TextView v) { this.tradeProLotAmountView = v; }

    public void setTradeProLeverageView(TextView v) { this.tradeProLeverageView = v; }

    public void setTradeHighView(TextView v) { this.tradeHighView = v; }

    public void setOrderDateTimeView(TextView v) { this.orderDateTimeView = v; }

    public void setOrderRateView(TextView v) { this.orderRateView = v; }

    public void setKesaiSpreadLayout(View v) { this.kesaiSpreadLayout = v; }

    public void setKesaiSpreadLabelView(TextView v) { this.kesaiSpreadLabelView = v; }

    public void setConfigHelpView(TextView v) { this.configHelpView = v; }

    public void setTooltipViewGroup(TooltipViewGroup v) { this.tooltipViewGroup = v; }

    public void setChartTimeNotifyMarkView(ImageView v) { this.chartTimeNotifyMarkView = v; }

    public void setEconEventCountdownView(TextView v) { this.econEventCountdownView = v; }

    public void setEconEventCountdownContainer(View v) { this.econEventCountdownContainer = v; }

    public void setMoneyView(TextView v) { this.moneyView = v; }

    public void setTradePanelProfitView(TextView v) { this.tradePanelProfitView = v; }

    public void setTradePanelNeededMoneyLayout(View v) { this.tradePanelNeededMoneyLayout = v; }

    public void setTradePanelProfitLayout(View v) { this.tradePanelProfitLayout = v; }

    public void setLotFieldActionBlocker(View v) { this.lotFieldActionBlocker = v; }

    public void setProfitPipsView(TextView v) { this.profitPipsView = v; }

    public void setProOrderDateTimeView(TextView v) { this.proOrderDateTimeView = v; }

    public void setProOrderRateView(TextView v) { this.proOrderRateView = v; }

    public void setLotActionGroup(View v) { this.lotActionGroup = v; }

    public void setOrderLotNumberView(TextView v) { this.orderLotNumberView = v; }

    public void setCvStatusButton(View v) { this.cvStatusButton = v; }

    public void setMaxStopLossView(TextView v) { this.maxStopLossView = v; }

    public void setTutorialLayout(View v) { this.tutorialLayout = v; }

    public void setCatWalkingLeftView(View v) { this.catWalkingLeftView = v; }

    public void setCatWalkingRightView(View v) { this.catWalkingRightView = v; }

    public void setCatWalkingBalloonLeftText(TextView v) { this.catWalkingBalloonLeftText = v; }

    public void setCatWalkingBalloonRightText(TextView v) { this.catWalkingBalloonRightText = v; }

    public void setCatWalkingBalloonLeftLayout(View v) { this.catWalkingBalloonLeftLayout = v; }

    public void setCatWalkingBalloonRightLayout(View v) { this.catWalkingBalloonRightLayout = v; }

    public void setCatWalkingBalloonRightImage(View v) { this.catWalkingBalloonRightImage = v; }

    public void setCatWalkingBalloonLeftImage(View v) { this.catWalkingBalloonLeftImage = v; }

    public void setStopLossContainer(View v) { this.stopLossContainer = v; }

    public void setAnimationStopLossBottomBg(View v) { this.animationStopLossBottomBg = v; }

    public void setAnimationLayoutTutorial(View v) { this.animationLayoutTutorial = v; }

    public void setLottieArrowTutorial(View v) { this.lottieArrowTutorial = v; }

    public void setLottieStopLoss(View v) { this.lottieStopLoss = v; }

    public void setKesaiSpreadTutorialLayout(View v) { this.kesaiSpreadTutorialLayout = v; }

    public void setCatWalkingBalloonRightAnimationLayout(View v) { this.catWalkingBalloonRightAnimationLayout = v; }

    public void setCatWalkingBalloonLeftAnimationLayout(View v) { this.catWalkingBalloonLeftAnimationLayout = v; }

    public void setAskTutorialButton(View v) { this.askTutorialButton = v; }

    public void setBidTutorialButton(View v) { this.bidTutorialButton = v; }

    public void setAnimationBgTutorialSetting(View v) { this.animationBgTutorialSetting = v; }

    public void setAnimationBgTutorialContainer(View v) { this.animationBgTutorialContainer = v; }

    public void setStepUpButton(View v) { this.stepUpButton = v; }

    public void setGiveAwayCampaignIcon(View v) { this.giveAwayCampaignIcon = v; }

    public void setGiveAwayCampaignIconClose(View v) { this.giveAwayCampaignIconClose = v; }

    public void setNumberPipsTutorialGroup(View v) { this.numberPipsTutorialGroup = v; }

    public void setStopLossConfigView(TextView v) { this.stopLossConfigView = v; }

    public void setStopLossConfigTutorialButton(View v) { this.stopLossConfigTutorialButton = v; }

    public void setToggleBottomPanelButton(View v) { this.toggleBottomPanelButton = v; }

    public void setAnimationChartContainer(View v) { this.animationChartContainer = v; }
}
