/*
 * Sends every request to the finance HTTP service through one Retrofit interface and folds each
 * reply into shared singletons: MemberStore for member and trade state, TradePanel and ChartData
 * for the screen, AlarmScheduler for local notifications, and shared preferences for the current
 * order id. Each call carries the member id, access token and app version, runs with enqueue, and
 * acts only inside its callback, after the calling method has returned. A market trade runs
 * sendOrder, then sendOrderStart, then sendOrderSettle, then confirmOrderForTrade. A limit trade
 * runs placeOrder, then checkFinishedLimitOrder, then confirmOrequest. Both paths end in
 * applyConfirmOrder, which copies the final member figures and shows the result. The remaining
 * methods are plain fetches that pass a response body to a caller's callback.
 */
package app.profile2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.econ.EconomicApi;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.common.wrappers.InstantApps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.remote.AuthCallback;
import app.remote.FinanceApiService;
import app.util.DateHelper;
import app.util.LogUtil;
import app.util.Md5Hasher;
import app.util.RetrofitFactory;
import app.util.SettingsReader;
import app.util.TextFormatter;
import app.theme.AppHolder;
import app.trade.OrderData;
import app.trade.OrderState;
import app.trade.OrderType;
import app.trade.Side;
import app.core.IntSelectionListener;
import app.stoploss.StopLossFragment;
import app.extensions.LogKt;
import app.stepup.prefs.AppSharedPreferences;
import app.chart.timespan.CurrencySelectFragment;
import app.chart.timespan.TradeOrderSettleData;
import app.chart.timespan.TradeResultData;
import app.campaign3.CampaignEvent;
import app.dialog3.DailyBonusDialog2;
import app.dialog3.DailyLoginInfoDialog;
import app.dialog3.DailyLoginPopup;
import app.dialog3.EconEventDialog;
import app.dialog3.EconSnapshotDialog;
import app.limitorder.ui.OrderEventType;
import app.order.LimitOrderData;
import finance.order.OrderReloader;
import finance.order.OrderRequestCanceller;
import finance.order.OrderSender;
import finance.order.OrderSubmitter;
import app.trade2.ClosingPosition;
import app.trade2.OrderStatus;
import api.MainTab;
import com.google.gson.JsonObject;
import org.greenrobot.eventbus.EventBus;
import result.EmptyResult;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceConfirmorderCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceConfirmorderMemberDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceConversioncountDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconGetFutureEventsDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconGetNewsEvents;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconSnapshot;
import jp.co.belvarix.fxdemo.data.dao.FinanceGetorderCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceGlobalrankingDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceSelteRenListDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsVideoDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsXColumnDetailsDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrdersettleCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinancePairRateListDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceShindanCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceShindanListDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceWeekordersDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceCheckFinishedOrequestDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceOrequestDetailDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceStartOrequestDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Callbacks look up MemberStore.getInstance() and TradePanel.getInstance() again when they run
 * rather than keeping the objects seen at call time, so they always act on the current singletons.
 */
public class FinanceApiManager {

    /**
     * Built once in the constructor. The order helpers created below (OrderSubmitter, OrderSender,
     * OrderReloader, OrderRequestCanceller) all receive this same instance rather than building
     * their own.
     */
    private FinanceApiService api;
    Call call;

    /**
     * These four fields keep the last successful body of their request. Each is overwritten in its
     * own onResponse and read straight after, so a later reply of the same kind replaces it.
     */
    private FinanceOrderstartCollectionDao orderStartResponse;
    private FinanceOrdersettleCollectionDao orderSettleResponse;
    private FinanceGetorderCollectionDao orderGetResponse;
    private FinanceShindanCollectionDao shindanResponse;

    /**
     * A HashSet, so registering the same listener twice keeps one entry. applyConfirmOrder casts
     * every element to IntSelectionListener, so only addListener should put objects into it.
     */
    private final Set listeners = new HashSet();
    /**
     * Only one listener is held. It receives the side of a newly opened order from sendOrderStart
     * and the side of the server's current order from fetchOrder.
     */
    public OrderSideListener orderListener = null;

    private String logTag;

    private String platformId = "2";
    /**
     * Stays "1.0" when the package lookup in the constructor fails. It is sent as the version
     * argument of every request.
     */
    private String appVersion = "1.0";

    /**
     * Created lazily by getInstance and never reset, so the constructor runs once per process.
     */
    private static FinanceApiManager mEndpoints = null;
    /**
     * Holds the last body returned by a successful fetchNewsVideo. It stays null until one
     * arrives, and getNewsVideo returns it as is.
     */
    private FinanceNewsVideoDao newsVideo;
    /**
     * Mixed into the MD5 input of makeMemberHash. The confirm-order key below plays the same part
     * in makeOrderHash.
     */
    private String financeKey;
    private String confirmOrderKey;
    private Context context;

    public interface CompletionCallback {
        void onComplete();
    }

    public interface OrderSideListener {
        void onSideSelected(Side side);
    }

    /**
     * The constructor reads its context from AppHolder, so AppHolder must already hold one before
     * the first getInstance call. The log tag and both hash keys come from string resources.
     */
    private FinanceApiManager() {
        this.context = AppHolder.getInstance().getContext();

        this.logTag = this.context.getResources().getString(R.string.log_tag);
        this.financeKey = this.context.getResources().getString(R.string.api_finance_key);
        this.confirmOrderKey = this.context.getResources().getString(R.string.api_finance_confirmorder_key);

        try {
            this.appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The service is built last, after the app version is known, from the Retrofit instance
        // that RetrofitFactory supplies for this context.
        this.api = RetrofitFactory.INSTANCE.getRetrofit(this.context).create(FinanceApiService.class);
    }

    /**
     * Synchronized, so two threads making the first call cannot both run the constructor and end
     * up with different instances.
     */
    public static synchronized FinanceApiManager getInstance() {
        if (mEndpoints == null) {
            mEndpoints = new FinanceApiManager();
        }
        return mEndpoints;
    }

    /**
     * Shared end point of both trade paths. It marks the position closed, copies every member and
     * reward field from the confirm body into MemberStore, notifies the level listeners, refreshes
     * the panel, then shows a result view chosen by the trade mode. limitOrderData may be null for
     * market results.
     */
    private void applyConfirmOrder(FinanceConfirmorderCollectionDao body, TradeResultData resultData, LimitOrderData limitOrderData) {
        // The position is marked closed before anything is parsed. If a bad number below throws,
        // the trade is still closed even though the member figures were not updated.
        MemberStore.getInstance().setTradeState(new OrderState.NoPosition());

        FinanceConfirmorderMemberDao financeMember = body.getMember();
        MemberStore memberStore = MemberStore.getInstance();

        // Every string field goes through Integer.parseInt or Long.parseLong. A null or
        // non-numeric value throws NumberFormatException, which skips all later updates, the
        // listener calls and the result display.
        memberStore.setLife(Integer.parseInt(financeMember.getLife()));
        memberStore.setMaxLife(Integer.parseInt(financeMember.getMaxlife()));
        memberStore.setChargeSecs(Integer.parseInt(financeMember.getChargesecs()));
        // Stamps the current epoch seconds as the point the life values were synced. The refill
        // timers in sendOrderStart and placeOrder measure elapsed time from it.
        memberStore.setLifeSyncedAtSeconds(DateHelper.getInstance().getEpochSeconds());
        memberStore.setMoney(Long.parseLong(financeMember.getMoney()));
        memberStore.setLeverage(Integer.parseInt(financeMember.getLeverage()));
        memberStore.setMaxLots(Integer.parseInt(financeMember.getMaxlots()));
        memberStore.setChTime(Integer.parseInt(financeMember.getChtime()));
        memberStore.setMaxTime(Integer.parseInt(financeMember.getMaxtime()));
        memberStore.setUsePair(Integer.parseInt(financeMember.getUsepair()));
        memberStore.setLevel(Integer.parseInt(financeMember.getLevel()));

        // Listeners get the new level right after setLevel, but before exp, title and the fields
        // below are stored. A listener that reads those from MemberStore still sees the previous
        // values.
        for (Object l : listeners) {
            ((IntSelectionListener) l).onSelected(Integer.parseInt(financeMember.getLevel()));
        }

        memberStore.setExp(Integer.parseInt(financeMember.getExp()));
        memberStore.setTitle(financeMember.getTitle());
        memberStore.setPlayTimes(Integer.parseInt(financeMember.getPlayTimes()));

        memberStore.setRankDay(body.getRankday());
        memberStore.setProfits(body.getProfits().longValue());
        memberStore.setTotalProfits(body.getTotalprofits().longValue());
        // The bonus points come from the trade result's profit, not from the response body. The
        // same profit decides the tracking event further down.
        long profit = resultData.getProfit().longValue();
        memberStore.setBonusPoints(profit);
        memberStore.setWinCount(body.getWincount());

        memberStore.setFollowCount(body.getAddTrophy());
        memberStore.setExpNextLevel(Integer.parseInt(body.getExpNextlevel()));
        memberStore.setExpStartLevel(Integer.parseInt(body.getExpStartlevel()));
        memberStore.setFxLimit(Integer.parseInt(body.getLevelup()));
        memberStore.setPushTradeSetting(Integer.parseInt(body.getUnlockpair()));
        memberStore.setPushAlertSetting(Integer.parseInt(body.getUnlockleverage()));

        memberStore.setBuyCount(Integer.parseInt(body.getUnlockmaxtime()));
        memberStore.setBonusCount(Integer.parseInt(body.getUnlockmaxlots()));
        memberStore.setStopLossDelay(Integer.parseInt(body.getUnlockchtime()));

        memberStore.setDailyBonus(body.getRessurect());
        memberStore.setRatesText(body.getUnlocktitle());
        memberStore.setTradeCount(body.getPlaybonus());
        memberStore.setPushStoplossSetting(body.getLevelBonus());
        memberStore.setPromoText(body.getTip());

        memberStore.setEmail(financeMember.getEmail());
        // The filled limit order is cleared because the trade has been confirmed.
        memberStore.setFilledOrder(null);

        memberStore.setLevelUpInfo(body.getLevelUpInfo());
        memberStore.setLevelUpDefault(body.getLevelUpDefault());

        // The panel is refreshed only after every store update, so it reads the complete new set
        // of values.
        TradePanel tp = TradePanel.getInstance();
        tp.refreshMemberStatus();

        body.getCampaignWinCount();
        // Tracks the event only for a profitable trade whose running win count is a positive
        // multiple of 5. For example, winCount 10 with profit 1 tracks; winCount 10 with profit 0,
        // or winCount 7, does not.
        if (profit > 0 && memberStore.getWinCount() > 0 && memberStore.getWinCount() % 5 == 0) {
            AdjustEvent adjustEvent = new AdjustEvent("ADJUST_EVENT_TOKEN");
            Adjust.trackEvent(adjustEvent);
        }

        // In an instant app the method stops here. The store and panel are already updated, but no
        // result view is shown.
        if (InstantApps.isInstantApp(this.context))
            return;

        // confirmOrderForTrade always passes MARKET_PRICE_ORDER and null limit data. The limit
        // result dialog needs both LIMIT_PRICE_ORDER and non-null data, which
        // checkFinishedLimitOrder supplies through confirmOrequest. Any other mode shows nothing.
        switch (resultData.getTradeMode()) {
            case MARKET_PRICE_ORDER:
                tp.showMarketOrderResult(resultData);
                break;
            case LIMIT_PRICE_ORDER:
                if (limitOrderData != null) {
                    tp.showTradeResultDialog(resultData, limitOrderData);
                }
                break;
        }
    }

    /**
     * Opens a market order at settleRate. side is the direction integer that Side.fromDirection
     * later maps back. On success it refreshes life, schedules notifications, stores the order and
     * sets the holding state; when the server returns no order it clears the stored order id and
     * the chart baseline.
     */
    private void sendOrderStart(final int side, float settleRate) {
        // The lot cap for this rate is applied before getLot, so the lot sent is the value after
        // capping.
        TradePanel.getInstance().applyLotMax(settleRate);
        int lot = TradePanel.getInstance().getLot();
        // The stop-loss argument stays an empty string unless both the lot check and trading are
        // enabled; in that case it is the panel's lot limit as text.
        String stoplossCount = "";
        if (TradePanel.getInstance().getLotChecked() && TradePanel.getInstance().getTradeEnabled()) {
            stoplossCount = String.valueOf(TradePanel.getInstance().getLotLimit());
        }

        MemberStore memberStore = MemberStore.getInstance();
        Call<FinanceOrderstartCollectionDao> commentsCall =
                this.api.startOrderWithStoploss(
                        String.valueOf(memberStore.getMemberId()),
                        memberStore.getAccessToken(),
                        this.appVersion,
                        String.valueOf(settleRate),
                        String.valueOf(side),
                        String.valueOf(TradePanel.getInstance().getDefaultOrderCount()),
                        TradePanel.getInstance().getPair(),
                        TradePanel.getInstance().getPairTo(),
                        String.valueOf(lot),
                        stoplossCount
                );

        commentsCall.enqueue(new Callback<FinanceOrderstartCollectionDao>() {
            @Override
            public void onResponse(Call<FinanceOrderstartCollectionDao> call, Response<FinanceOrderstartCollectionDao> response) {

                // The pending flag is cleared first in both onResponse and onFailure, so the panel
                // accepts a new request whatever the outcome.
                TradePanel.getInstance().setLimitRequestPending(false);

                if (response.isSuccessful()) {
                    orderStartResponse = response.body();

                    MemberStore memberStore = MemberStore.getInstance();
                    memberStore.setLife(Integer.parseInt(orderStartResponse.getMember().getLife()));
                    memberStore.setMaxLife(Integer.parseInt(orderStartResponse.getMember().getMaxlife()));
                    memberStore.setChargeSecs(Integer.parseInt(orderStartResponse.getMember().getChargesecs()));
                    memberStore.setLifeSyncedAtSeconds(DateHelper.getInstance().getEpochSeconds());
                    memberStore.setMoney(Long.parseLong(orderStartResponse.getMember().getMoney()));

                    // A market order that has started leaves no filled limit order in the store.
                    memberStore.setFilledOrder(null);

                    // Schedules alarm 10003 for 300 seconds from now. It fires only when getLife2
                    // is at or below zero, getConvLife2 is 0 and trade pushes are enabled.
                    if (memberStore.getLife2() <= 0 && memberStore.getConvLife2() == 0 && memberStore.getPushEnableTrade2() == 1) {

                        final int seconds = 300;

                        Log.e("tas", "notif_msg_life_zero");

                        AlarmScheduler.getInstance().scheduleNotification(MemberStore.noticeText8, MemberStore.noticeText1, seconds, 10003);
                    }

                    /* life notification reset */

                    int currentTime = (int) DateHelper.getInstance().getEpochSeconds();
                    // recSecs is close to 0 here, because getLifeSyncedAtSeconds was set to the
                    // current time a few lines above. So secs comes out as about the recovery
                    // period minus the server's chargeSecs.
                    int recSecs = currentTime - (int) memberStore.getLifeSyncedAtSeconds();
                    int secs = context.getResources().getInteger(R.integer.life_recover_secs) - memberStore.getChargeSecs() + recSecs;

                    // Counts the lives still missing after the next one recovers. With maxLife 5
                    // and life 2 it gives 5 - 3 = 2. With life 4 or more it gives 0 or less and is
                    // clamped to 0.
                    int lifeRem = memberStore.getMaxLife() - (memberStore.getLife2() + 1);
                    if (lifeRem <= 0) {
                        lifeRem = 0;
                    }
                    // Worked example: if life_recover_secs were 600 and chargeSecs 120, then secs
                    // is 480. With lifeRem 2, seconds = 480 + 2 × 600 = 1680, the time until life
                    // is full.
                    int seconds = secs + lifeRem * context.getResources().getInteger(R.integer.life_recover_secs);

                    if (memberStore.getPushEnableTrade2() == 1) {

                        Log.e("tas", "notif_msg_life_refill");

                        // Uses id 10001 every time. sendOrderSettle cancels the same id once the
                        // order is settled.
                        AlarmScheduler.getInstance().scheduleNotification(MemberStore.refillNoticeTitle, MemberStore.refillNoticeText, seconds, 10001);
                    }

                    // The null check comes first because isTrue receives the raw field. Dialog
                    // type 28 opens only when the flag is true.
                    if (orderStartResponse.getRessurect() != null && TextFormatter.getInstance().isTrue(orderStartResponse.getRessurect())) {
                        DialogManager dm = DialogManager.getInstance();
                        dm.setDialogType(28);
                        dm.showDialogForType();
                    }

                    // A null order means the server opened none, which sends control to the else
                    // branch that clears the stored order id and the chart baseline.
                    memberStore.setOrderStartOrder(orderStartResponse.getOrder());

                    if (memberStore.getOrderStartOrder() != null) {

                        // Stamped when the order is stored, the same as in fetchOrder and
                        // sendOrderSettle.
                        memberStore.setTimeOffset(DateHelper.getInstance().getEpochSeconds());

                        // 15 minutes before the order's remaining time runs out
                        int secsChTime = Integer.parseInt(memberStore.getOrderStartOrder().getOremain()) - 15 * 60;
                        // Example: oremain 3600 gives 2700 seconds. oremain 900 gives 0, so no new
                        // alarm is set and alarm 10002 is not cancelled. When a new alarm is due,
                        // the old one is cancelled even with pushes off, so no notice from an
                        // earlier order is left.
                        if (secsChTime > 10) {
                            AlarmScheduler.getInstance().cancelAlarm(10002);
                            if (memberStore.getPushEnableTrade2() == 1) {
                                AlarmScheduler.getInstance().scheduleNotification(MemberStore.orderEndNoticeTitle, MemberStore.orderEndNoticeText, secsChTime, 10002);
                            }
                        }

                        // The day-before notice is considered only when getMaxTime2 is at most
                        // 7*24*60 = 10080. Its delay is oremain minus 86400, so oremain 90000
                        // schedules alarm 10010 in 3600 seconds.
                        if (MemberStore.getInstance().getMaxTime2() <= 7 * 24 * 60) {
                            int secsDayTime = Integer.parseInt(memberStore.getOrderStartOrder().getOremain()) - 1 * 24 * 60 * 60;
                            if (secsDayTime > 10) {
                                AlarmScheduler.getInstance().cancelAlarm(10010);
                                if (memberStore.getPushEnableTrade2() == 1) {
                                    AlarmScheduler.getInstance().scheduleNotification(MemberStore.orderDayNoticeTitle, MemberStore.orderDayNoticeText, secsDayTime, 10010);
                                }
                            }
                        }

                        // The holding state is set only after the alarms, from the same order
                        // object the server returned.
                        MemberStore.getInstance().setTradeState(new OrderState.Holding.Market(OrderData.fromFinanceOrder(orderStartResponse.getOrder())));
                        TradePanel.getInstance().updateLifeDisplay(memberStore.getLife2(), memberStore.getMaxLife());

                        if (orderListener != null) {

                            orderListener.onSideSelected(Side.fromDirection(side));
                        }

                        // The order id is saved so it can be read back after this instance is
                        // gone. Both else branches, here and in fetchOrder and sendOrderSettle,
                        // clear it to null.
                        final AppSharedPreferences pref = new AppSharedPreferences(context);
                        pref.setCurrentOrderId(memberStore.getOrderStartOrder().getOrderId());

                        TradePanel.getInstance().checkTicketLoaded();

                    } else {

                        final AppSharedPreferences pref = new AppSharedPreferences(context);
                        pref.setCurrentOrderId(null);

                        LogKt.logMessage("zzz setOrderValue 111 " + "0");

                        ChartData.getInstance().setBaseline(0);
                        TradePanel.getInstance().setLastPrice(0);


                    }

                } else {

                    // An HTTP error only reports the fetch error. A network failure also shows a
                    // dialog, whose action calls onRateFetchError again rather than resending the
                    // order.
                    TradePanel.getInstance().onRateFetchError();
                }
            }

            @Override
            public void onFailure(Call<FinanceOrderstartCollectionDao> call, Throwable t) {

                TradePanel.getInstance().setLimitRequestPending(false);

                TradePanel.getInstance().onRateFetchError();
                TradePanel.getInstance().showDialogCallback(() -> TradePanel.getInstance().onRateFetchError());
            }
        });
    }

    /**
     * Returns true, and starts cancelling the limit request, when the filled order has no start
     * rate. Callers then stop handling that order. The cancel runs asynchronously, so the method
     * returns before it finishes.
     */
    private boolean cancelOrequestIfOrderMissing(
            FilledOrderDao filledOrder,
            String tag,
            Callable cancelLocalObject
    ) {
        if (filledOrder.getOrateStart() == null) {

            new OrderRequestCanceller(this.api).cancel(
                    filledOrder.getOrequestId(),
                    new AuthCallback<FinanceOrequestDetailDao>() {
                        @Override
                        public void onSuccess(FinanceOrequestDetailDao data) {
                            try {
                                if (cancelLocalObject != null) {
                                    // cancelLocalObject runs only after the server confirms the
                                    // cancel. It is null for every caller in
                                    // checkFinishedLimitOrder, so those callers change no local
                                    // state.
                                    cancelLocalObject.call();
                                }
                            } catch (Exception e) {
                                // An exception from the Callable is logged and swallowed, so it
                                // never reaches the Retrofit callback thread.
                                LogUtil.getInstance().logError("error: cancelORequestBecauseOrderBaseIdHasBeenRemoved " + e.toString());
                            }
                        }

                        @Override
                        public void onError() {

                        }
                    }
            );

            String csSuffix = " : " + tag;
            // Records a non-fatal exception carrying the order id, request id and the caller's
            // tag, so each report shows which branch found the order without a start rate.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("v9.4.0 cancelORequest because order_base item is null on getOrderId " + filledOrder.getOrderId() + ", getOrequestId " + filledOrder.getOrequestId() + csSuffix));

            return true;
        }
        return false;
    }

    /**
     * Reloads with a null callback, so the reload updates state on its own and no caller is told
     * when it ends.
     */
    private void reloadOrderState() {
        new OrderReloader(this.api).reload(null);
    }

    /**
     * On success with a body, the events go to onEventsLoaded. HTTP errors and network failures
     * both call onLoadFailed. A successful reply with no body calls neither.
     */
    public void fetchEconEvents(String date, EconEventDialog.EventLoadCallback callback) {
        MemberStore m = MemberStore.getInstance();

        api.getFutureEvents(
                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                "1440",
                date
        ).enqueue(new Callback<FinanceEconGetFutureEventsDao>() {
            @Override
            public void onResponse(Call<FinanceEconGetFutureEventsDao> call, Response<FinanceEconGetFutureEventsDao> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        callback.onEventsLoaded(response.body().getEconEvt());
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    callback.onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<FinanceEconGetFutureEventsDao> call, Throwable t) {
                LogUtil.getInstance().logError(t.toString());
                callback.onLoadFailed();
            }
        });
    }

    /**
     * Passes the request type back with every outcome: onSuccess with the body, or onComplete
     * after an HTTP error or network failure. A successful reply with no body triggers no
     * callback.
     */
    public void fetchEconNews(String range, String limit, String id, String eventId, final EconomicApi.RequestType request, final EconomicApi.LoadCallback callback) {
        MemberStore m = MemberStore.getInstance();

        api.getNewsEvents(
                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                range, limit, id, eventId
        ).enqueue(new Callback<FinanceEconGetNewsEvents>() {
            @Override
            public void onResponse(Call<FinanceEconGetNewsEvents> call, Response<FinanceEconGetNewsEvents> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        callback.onSuccess(response.body(), request);
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    callback.onComplete(request);
                }
           }

            @Override
            public void onFailure(Call<FinanceEconGetNewsEvents> call, Throwable t) {
                LogUtil.getInstance().logError(t.toString());
                callback.onComplete(request);
            }
        });
    }

    public FinanceApiService getApi() {
        return api;
    }

    public FinanceNewsVideoDao getNewsVideo() {
        return newsVideo;
    }

    /**
     * Always asks for the "week" ranking. The list goes to onLoadSucceeded; errors and failures
     * call onLoadFailed, and a successful empty body calls nothing.
     */
    public void fetchWeekRanking(DailyBonusDialog2.RankingCallback callback) {
        MemberStore m = MemberStore.getInstance();

        api.getGlobalRanking(

                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                "week"

        ).enqueue(new Callback<FinanceGlobalrankingDao>() {
            @Override
            public void onResponse(Call<FinanceGlobalrankingDao> call, Response<FinanceGlobalrankingDao> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        callback.onLoadSucceeded(response.body().getList());
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    callback.onLoadFailed();
                }
            }

            @Override
            public void onFailure(Call<FinanceGlobalrankingDao> call, Throwable t) {
                LogUtil.getInstance().logError(t.toString());
                callback.onLoadFailed();
            }
        });
    }

    /**
     * No callback is passed in. A network failure logs and shows a dialog whose action runs this
     * whole request again; an HTTP error is ignored.
     */
    public void getLimitOrderStatus() {
        MemberStore m = MemberStore.getInstance();

        api.getOrequest(

                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion

        ).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    response.body();
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Log error here since request failed
                LogUtil.getInstance().logError("error: getLimitOrderStatus");
                TradePanel.getInstance().showDialogCallback(() -> getLimitOrderStatus());
            }
        });
    }

    /**
     * Reports through AuthCallback: onSuccess gets a non-null body; HTTP errors and failures call
     * onError before logging. A successful reply with no body produces no callback.
     */
    public void fetchNews(String pair, final AuthCallback<FinanceNewsDao> callback) {
        MemberStore m = MemberStore.getInstance();

        String language = "";
        api.getNews(
                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                language,
                pair
        ).enqueue(new Callback<FinanceNewsDao>() {
            @Override
            public void onResponse(Call<FinanceNewsDao> call, Response<FinanceNewsDao> response) {
                if (response.isSuccessful()) {
                    FinanceNewsDao body = response.body();
                    if (body != null)
                        callback.onSuccess(body);
                } else {
                    callback.onError();
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FinanceNewsDao> call, Throwable t) {
                callback.onError();
                // Log error here since request failed
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }

    /**
     * Same outcome rules as fetchNews: onSuccess only with a body, onError on HTTP error or
     * failure.
     */
    public void fetchSelteRenList(final AuthCallback<FinanceSelteRenListDao> callback) {
        MemberStore m = MemberStore.getInstance();

        api.getSimRanks(
                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion
        ).enqueue(new Callback<FinanceSelteRenListDao>() {
            @Override
            public void onResponse(Call<FinanceSelteRenListDao> call, Response<FinanceSelteRenListDao> response) {
                if (response.isSuccessful()) {
                    FinanceSelteRenListDao body = response.body();
                    if (body != null)
                        callback.onSuccess(body);
                } else {
                    callback.onError();
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FinanceSelteRenListDao> call, Throwable t) {
                callback.onError();
                // Log error here since request failed
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }

    /**
     * Same outcome rules as fetchNews, for the column item with the given id.
     */
    public void fetchNewsXColumn(String itemId, final AuthCallback<FinanceNewsXColumnDetailsDao> callback) {
        MemberStore m = MemberStore.getInstance();

        String salt = "a";
        api.getXColumnDetails(
                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                salt,
                itemId
        ).enqueue(new Callback<FinanceNewsXColumnDetailsDao>() {
            @Override
            public void onResponse(Call<FinanceNewsXColumnDetailsDao> call, Response<FinanceNewsXColumnDetailsDao> response) {
                if (response.isSuccessful()) {
                    FinanceNewsXColumnDetailsDao body = response.body();
                    if (body != null)
                        callback.onSuccess(body);
                } else {
                    callback.onError();
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FinanceNewsXColumnDetailsDao> call, Throwable t) {
                callback.onError();
                // Log error here since request failed
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }

    /**
     * The body goes to onRatesLoaded as it arrived, so the listener may receive null. HTTP errors
     * and failures are only logged and the listener gets no signal.
     */
    public void fetchPairRates(CurrencySelectFragment.RateListCallback rateListener) {
        MemberStore memberStore = MemberStore.getInstance();

        Call<FinancePairRateListDao> commentsCall =
                this.api.getPairRates(
                        String.valueOf(memberStore.getMemberId()),
                        memberStore.getAccessToken(),
                        this.appVersion
                );

        commentsCall.enqueue(new Callback<FinancePairRateListDao>() {

            @Override
            public void onResponse(Call<FinancePairRateListDao> call, Response<FinancePairRateListDao> response) {
                if (response.isSuccessful()) {
                    FinancePairRateListDao rateResponse = response.body();
                    rateListener.onRatesLoaded(rateResponse);
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FinancePairRateListDao> call, Throwable t) {
                // Log error here since request failed
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * On success the body is stored in newsVideo before the callback, so getNewsVideo returns the
     * same object the callback received.
     */
    public void fetchNewsVideo(final String videoId, final AuthCallback<FinanceNewsVideoDao> callback) {
        MemberStore m = MemberStore.getInstance();

        String quality = "";
        api.getVideos(
                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                quality,
                videoId
        ).enqueue(new Callback<FinanceNewsVideoDao>() {
            @Override
            public void onResponse(Call<FinanceNewsVideoDao> call, Response<FinanceNewsVideoDao> response) {
                if (response.isSuccessful()) {
                    // Assigned even when the body is null, so a successful empty reply clears the
                    // earlier cached video and calls nothing.
                    newsVideo = response.body();
                    if (newsVideo != null)
                        callback.onSuccess(newsVideo);
                } else {
                    callback.onError();
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FinanceNewsVideoDao> call, Throwable t) {
                callback.onError();
                // Log error here since request failed
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }

    /**
     * Passes the orders list to onLoaded; HTTP errors and failures call onError, and a successful
     * empty body calls nothing.
     */
    public void fetchWeekOrders(DailyLoginInfoDialog.LoadCallback callback) {
        MemberStore m = MemberStore.getInstance();

        api.getWeekOrders(

                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                "7"

        ).enqueue(new Callback<FinanceWeekordersDao>() {
            @Override
            public void onResponse(Call<FinanceWeekordersDao> call, Response<FinanceWeekordersDao> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        callback.onLoaded(response.body().getOrders());
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call<FinanceWeekordersDao> call, Throwable t) {
                LogUtil.getInstance().logError(t.toString());
                callback.onError();
            }
        });
    }

    /**
     * Rebuilds member life, the current order, panel state and trade state from the server's view
     * of the current order, with no caller callback. The panel state is set to 2 when an order
     * exists and to 1 when none does.
     */
    public void fetchOrder() {
        MemberStore memberStore = MemberStore.getInstance();
        Call<FinanceGetorderCollectionDao> commentsCall =
                this.api.getOrder(String.valueOf(memberStore.getMemberId()), memberStore.getAccessToken(), this.appVersion);

        commentsCall.enqueue(new Callback<FinanceGetorderCollectionDao>() {
            @Override
            public void onResponse(Call<FinanceGetorderCollectionDao> call, Response<FinanceGetorderCollectionDao> response) {
                if (response.isSuccessful()) {
                    orderGetResponse = response.body();

                    MemberStore memberStore = MemberStore.getInstance();
                    memberStore.setLife(Integer.parseInt(orderGetResponse.getMember().getLife()));
                    memberStore.setMaxLife(Integer.parseInt(orderGetResponse.getMember().getMaxlife()));
                    memberStore.setChargeSecs(Integer.parseInt(orderGetResponse.getMember().getChargesecs()));
                    memberStore.setLifeSyncedAtSeconds(DateHelper.getInstance().getEpochSeconds());

                    // The stored order is replaced by the response's order, possibly null. The
                    // null check below then chooses the branch.
                    memberStore.setOrderStartOrder(orderGetResponse.getOrder());
                    memberStore.setLevelUpInfo(orderGetResponse.getLevelUpInfo());
                    memberStore.setLevelUpDefault(orderGetResponse.getLevelUpDefault());

                    TradePanel tp = TradePanel.getInstance();
                    tp.checkTicketLoaded();

                    ChartData chartData = ChartData.getInstance();

                    if (memberStore.getOrderStartOrder() != null) {

                        tp.setPanelState(2);
                        int odir = Integer.parseInt(memberStore.getOrderStartOrder().getOdir());

                        tp.setPairFrom(memberStore.getOrderStartOrder().getPfrom());
                        tp.setPairTo(memberStore.getOrderStartOrder().getPto());

                        memberStore.setTimeOffset(DateHelper.getInstance().getEpochSeconds());

                        tp.updatePushIcon();

                        // Runs after setPairTo, so it tests the order's own target currency. For
                        // any value other than "usd" it stops data updates, zeroes the lot count,
                        // sets order type 1 and reapplies the panel's current rate.
                        if (!tp.getPairTo().equals("usd")) {
                            HandlerDispatcher.getInstance().removeDataUpdates();
                            TradePanel.getInstance().setLotCount(0);
                            tp.setOrderType(1);

                            float tradeRate = TradePanel.getInstance().getRate();
                            tp.applyRate(tradeRate);
                        }

                        if (orderListener != null) {
                            orderListener.onSideSelected(Side.fromDirection(odir));

                        }

                        // ostatus 0 restores the holding state. ostatus 1 opens the trade result
                        // view, with the start rate defaulting to "0" and a non-fatal report when
                        // it is null. Any other value leaves the trade state as it was.
                        int orderStatus = Integer.parseInt(memberStore.getOrderStartOrder().getOstatus());

                        if (orderStatus == 0) {
                            MemberStore.getInstance().setTradeState(new OrderState.Holding.Market(OrderData.fromFinanceOrder(memberStore.getOrderStartOrder())));

                        } else if (orderStatus == 1) {
                            String orateStart = memberStore.getOrderStartOrder().getOrateStart();
                            if (orateStart == null) {
                                String crushReason = "v9.3.0 bug investigate FinanceApiManager ordersettleForSendOrderSettle orderId " + memberStore.getOrderStartOrder().getOrderId();
                                FirebaseCrashlytics.getInstance().recordException(new RuntimeException(crushReason));
                                orateStart = "0";
                            }
                            TradeOrderSettleData tradeData = new TradeOrderSettleData(Side.fromType(memberStore.getOrderStartOrder().getOdir()), memberStore.getOrderStartOrder().getPfrom(), memberStore.getOrderStartOrder().getPto(), orateStart, memberStore.getOrderStartOrder().getOrateEnd(), orderGetResponse.getOrder().getOstatus());
                            tp.openTradeResult(tradeData);
                        }

                        tp.updateLifeDisplay(memberStore.getLife2(), memberStore.getMaxLife());
                        final AppSharedPreferences pref = new AppSharedPreferences(context);
                        pref.setCurrentOrderId(memberStore.getOrderStartOrder().getOrderId());

                    } else {
                        final AppSharedPreferences pref = new AppSharedPreferences(context);
                        pref.setCurrentOrderId(null);

                        tp.setPanelState(1);
                    }

                } else {
                    TradePanel.getInstance().onRateFetchError();
                }
            }

            @Override
            public void onFailure(Call<FinanceGetorderCollectionDao> call, Throwable t) {
                TradePanel.getInstance().onRateFetchError();
                TradePanel.getInstance().showDialogCallback(() -> TradePanel.getInstance().onRateFetchError());
            }
        });
    }

    /**
     * Asks the server whether a limit request has filled and maps the pair of flags to a trade
     * state. The four cases are: not filled and not closing is a pending entry; filled and not
     * closing is a held limit position; not filled and closing is a pending exit; filled and
     * closing is a finished trade that goes to confirmOrequest.
     */
    public void checkFinishedLimitOrder(MainTab callback) {
        MemberStore m = MemberStore.getInstance();

        api.checkFinishedOrequest(

                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion

        ).enqueue(new Callback<FinanceCheckFinishedOrequestDao>() {
            @Override
            public void onResponse(Call<FinanceCheckFinishedOrequestDao> call, Response<FinanceCheckFinishedOrequestDao> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        if (response.body().getFilledOrder() != null) {
                            FilledOrderDao filledOrder = response.body().getFilledOrder();
                            ClosingPosition processFlg = ClosingPosition.fromValue(filledOrder.getProcessFlg());
                            OrderStatus orderFlg = OrderStatus.fromValue(filledOrder.getOrderFilled());
                            // onFulfilled runs before the case is chosen, so the caller hears of a
                            // fill even when a case below stops on a missing start rate.
                            if (orderFlg == OrderStatus.FULFILLED_ORDER) {
                                callback.onFulfilled();
                            }
                            LogKt.logMessage("zzz limitOrderCheckFulfilledOrder 000");
                            if (orderFlg == OrderStatus.NOT_FULFILL && processFlg == ClosingPosition.NOT_DURING_CLOSING_POSITION) {

                                LogKt.logMessage("zzz limitOrderCheckFulfilledOrder 111 " + filledOrder);
                                MemberStore.getInstance().setTradeState(new OrderState.PendingEntry(OrderData.fromFilledOrder(filledOrder)));
                            } else if (orderFlg == OrderStatus.FULFILLED_ORDER && processFlg == ClosingPosition.NOT_DURING_CLOSING_POSITION) {
                                LogKt.logMessage("zzz limitOrderCheckFulfilledOrder 222 " + filledOrder);
                                if (cancelOrequestIfOrderMissing(
                                        filledOrder,
                                        "FULFILLED_ORDER,NOT_DURING_CLOSING_POSITION",
                                        null)
                                ) {
                                    return;
                                }
                                MemberStore.getInstance().setTradeState(new OrderState.Holding.Limit(OrderData.fromFilledOrder(filledOrder)));

                                // Any direction other than BID's becomes ASK, so an unexpected
                                // odir is treated as ASK.
                                Side side = filledOrder.getOdir() == Side.BID.getDirection() ? Side.BID : Side.ASK;

                                LimitOrderData limitOrderData = new LimitOrderData(filledOrder.getOrequestId(), side, new BigDecimal(filledOrder.getCurRate()), new BigDecimal(filledOrder.getSetRate()), new BigDecimal(filledOrder.getProfit()), filledOrder.getLot(), new BigDecimal(filledOrder.getOrateStart()), filledOrder.getCreateDate(), filledOrder.getPfrom(), filledOrder.getPto());
                                TradePanel.getInstance().showLimitOrder(limitOrderData);
                            } else if (orderFlg == OrderStatus.NOT_FULFILL && processFlg == ClosingPosition.DURING_CLOSING_POSITION) {

                                LogKt.logMessage("zzz limitOrderCheckFulfilledOrder 333 " + filledOrder);
                                if (cancelOrequestIfOrderMissing(
                                        filledOrder,
                                        "NOT_FULFILL,DURING_CLOSING_POSITION",
                                        null)
                                ) {
                                    return;
                                }
                                MemberStore.getInstance().setTradeState(new OrderState.PendingExit(OrderData.fromFilledOrder(filledOrder)));
                            } else if (orderFlg == OrderStatus.FULFILLED_ORDER && processFlg == ClosingPosition.DURING_CLOSING_POSITION) {
                                LogKt.logMessage("zzz limitOrderCheckFulfilledOrder 444 " + filledOrder);
                                if (cancelOrequestIfOrderMissing(
                                        filledOrder,
                                        "FULFILLED_ORDER,DURING_CLOSING_POSITION",
                                        null)
                                ) {
                                    return;
                                }
                                // The result's side is the opposite of the order direction, while
                                // notifyOrderUpdate receives the original direction and start
                                // rate. confirmOrequest then calls applyConfirmOrder with this
                                // result and limitOrderData, which shows the limit result dialog.
                                TradeResultData resultData = new TradeResultData(new BigDecimal(filledOrder.getProfit()), filledOrder.getTip(), filledOrder.getLot(), OrderType.LIMIT_PRICE_ORDER, Side.fromDirection(filledOrder.getOdir()).opposite(), filledOrder.getPfrom(), filledOrder.getPto(), filledOrder.getOrateStart(), filledOrder.getOrateEnd(), filledOrder.getOstatus(), filledOrder.getOrderId());
                                MemberStore.getInstance().notifyOrderUpdate(filledOrder.getPfrom(), filledOrder.getPto(), filledOrder.getLot(), Side.fromDirection(filledOrder.getOdir()), new BigDecimal(filledOrder.getOrateStart()));
                                Side side = filledOrder.getOdir() == Side.BID.getDirection() ? Side.BID : Side.ASK;

                                LimitOrderData limitOrderData = new LimitOrderData(filledOrder.getOrequestId(), side, new BigDecimal(filledOrder.getCurRate()), new BigDecimal(filledOrder.getSetRate()), new BigDecimal(filledOrder.getProfit()), filledOrder.getLot(), new BigDecimal(filledOrder.getOrateStart()), filledOrder.getCreateDate(), filledOrder.getPfrom(), filledOrder.getPto());

                                confirmOrequest(filledOrder.getOrderId(), resultData, limitOrderData);
                            }

                        } else{
                            // A successful reply with no filled order calls onNotFulfilled. An
                            // empty body, an HTTP error or a network failure calls no method on
                            // the callback; a failure is only logged.
                            callback.onNotFulfilled();
                        }
                }
            }

            @Override
            public void onFailure(Call<FinanceCheckFinishedOrequestDao> call, Throwable t) {
                LogUtil.getInstance().logError("error: limitOrderCheckFinishedOrder");
            }
        });
    }

    /**
     * Places or edits a limit request through OrderSubmitter, passing the current trade state with
     * the request fields. The reply refreshes life and notifications, then sets a pending entry or
     * pending exit state from the returned request. editLimit only chooses the event type shown.
     */
    public void placeOrder(String orderId,
                           ClosingPosition processFlg,
                           boolean editLimit,
                           Side dir,
                           float rate,
                           float baselineRate)
    {
        OrderSubmitter submitter = new OrderSubmitter(this.api);
        submitter.placeOrder(
            MemberStore.getInstance().getTradeState(),
                orderId,
                processFlg,
                editLimit,
                dir,
                rate,
                baselineRate,
            new AuthCallback<FinanceStartOrequestDao>() {
                @Override
                public void onSuccess(FinanceStartOrequestDao data) {
                    handleStart(data);
                }

                @Override
                public void onError() {
                    // On error the pending flag is cleared and a dialog is shown with a null
                    // action, so there is no automatic retry.
                    TradePanel.getInstance().setLimitRequestPending(false);
                    TradePanel.getInstance().showDialogCallback(null);
                }

                public void handleStart(FinanceStartOrequestDao response) {
                    TradePanel.getInstance().setLimitRequestPending(false);

                    MemberStore memberStore = MemberStore.getInstance();
                    memberStore.setLife(Integer.parseInt(response.getMember().getLife()));
                    memberStore.setMaxLife(Integer.parseInt(response.getMember().getMaxlife()));
                    memberStore.setChargeSecs(Integer.parseInt(response.getMember().getChargesecs()));
                    memberStore.setLifeSyncedAtSeconds(DateHelper.getInstance().getEpochSeconds());

                    // Same life notices as sendOrderStart, with the same ids, delays and worked
                    // numbers.
                    if (memberStore.getLife2() <= 0 && memberStore.getConvLife2() == 0 && memberStore.getPushEnableTrade2() == 1) {

                        final int seconds = 300;

                        Log.e("tas", "notif_msg_life_zero");

                        AlarmScheduler.getInstance().scheduleNotification(MemberStore.noticeText8, MemberStore.noticeText1, seconds, 10003);
                    }

                    /* life notification reset */

                    int currentTime = (int) DateHelper.getInstance().getEpochSeconds();
                    int recSecs = currentTime - (int) memberStore.getLifeSyncedAtSeconds();
                    int secs = context.getResources().getInteger(R.integer.life_recover_secs) - memberStore.getChargeSecs() + recSecs;

                    int lifeRem = memberStore.getMaxLife() - (memberStore.getLife2() + 1);

                    if (lifeRem <= 0) {
                        lifeRem = 0;
                    }
                    int seconds = secs + lifeRem * context.getResources().getInteger(R.integer.life_recover_secs);

                    if (memberStore.getPushEnableTrade2() == 1) {

                        Log.e("tas", "notif_msg_life_refill");

                        AlarmScheduler.getInstance().scheduleNotification(MemberStore.refillNoticeTitle, MemberStore.refillNoticeText, seconds, 10001);
                    }

                    // With no request in the reply, only the life display is refreshed and the
                    // trade state is left unchanged.
                    FilledOrderDao orequest = response.getOrequest();
                    if (orequest == null) {
                        TradePanel.getInstance().updateLifeDisplay(memberStore.getLife2(), memberStore.getMaxLife());
                    } else {
                        // The request is stored before the start-rate check, so it stays in the
                        // store even when that check cancels it and returns.
                        memberStore.setFilledOrder(orequest);

                        // After a confirmed cancel, the lambda resets the trade to NoPosition and,
                        // in market mode, turns the limit order state off. It returns null only
                        // because Callable must return a value.
                        if (cancelOrequestIfOrderMissing(
                                response.getOrequest(),
                                "limitOrderRequest",
                                () -> {
                                    MemberStore.getInstance().setTradeState(new OrderState.NoPosition());
                                    if (TradePanel.getInstance().getTradeMode() == OrderType.MARKET_PRICE_ORDER)
                                        TradePanel.getInstance().updateLimitOrderState(false);
                                    return null;
                                })
                        ) {
                            return;
                        }

                        LimitOrderData limitOrderData = new LimitOrderData(
                                orequest.getOrequestId(),
                                dir,
                                new BigDecimal(orequest.getCurRate()),
                                new BigDecimal(orequest.getSetRate()),
                                new BigDecimal(orequest.getProfit()),
                                orequest.getLot(),
                                new BigDecimal(orequest.getOrateStart()),
                                orequest.getCreateDate(),
                                orequest.getPfrom(),
                                orequest.getPto()
                        );

                        ClosingPosition status = ClosingPosition.fromValue(orequest.getProcessFlg());
                        OrderEventType eventType = editLimit ? OrderEventType.EDIT_ORDER : OrderEventType.PLACED_ORDER;
                        if (status == ClosingPosition.NOT_DURING_CLOSING_POSITION) {
                            TradePanel.getInstance().showLimitOrderEvent(eventType, status, limitOrderData);
                            MemberStore.getInstance().setTradeState(new OrderState.PendingEntry(OrderData.fromFilledOrder(orequest)));
                        } else if (status == ClosingPosition.DURING_CLOSING_POSITION) {
                            // This check reads the state from before this request, because
                            // PendingExit is set only afterwards. The event is therefore shown
                            // only if an order already existed when the closing request was
                            // placed.
                            if (MemberStore.getInstance().getTradeState().getOrderData() != null) {
                                TradePanel.getInstance().showLimitOrderEvent(eventType, status, limitOrderData);
                            }
                            MemberStore.getInstance().setTradeState(new OrderState.PendingExit(OrderData.fromFilledOrder(orequest)));
                        }
                        // Runs after both branches, including a process flag matching neither, so
                        // market mode always turns the limit order state off here.
                        if (TradePanel.getInstance().getTradeMode() == OrderType.MARKET_PRICE_ORDER) {
                            TradePanel.getInstance().updateLimitOrderState(false);
                        }
                        TradePanel.getInstance().updateLifeDisplay(memberStore.getLife2(), memberStore.getMaxLife());
                    }
                }
            }
        );
    }

    /**
     * Joins the sid of every chat history entry whose type parses to 1 into one comma-separated
     * string and sends it. For entries typed 1, 2, 1 with sids "a", "b", "c" it sends "a,c"; with
     * no such entry it sends an empty string.
     */
    public void sendSelectedSids() {
        List history = ShindanChatManager.getInstance().getChatMessages();

        String sids = "";
        for (int i = 0; i < history.size(); i++) {

            // Each entry must be a Map whose "type" is a numeric string. A missing or non-numeric
            // value throws before any request is sent.
            int msgType = Integer.parseInt((String) (((Map) history.get(i)).get("type")));
            if (msgType == 1) {
                if (!sids.isEmpty())
                    sids += ",";

                String sid = (String) (((Map) history.get(i)).get("sid"));
                sids += sid;
            }
        }

        MemberStore m = MemberStore.getInstance();

        api.getLogChat(

                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                sids

        ).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Log error here since request failed
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }

    /**
     * Cancels the limit request with the given id and then reloads order state whether the cancel
     * succeeded or failed. On failure it also shows a dialog whose action reloads again.
     */
    public void cancelOrequest(String requestId) {
        new OrderRequestCanceller(api).cancel(requestId, new AuthCallback<FinanceOrequestDetailDao>() {
            @Override
            public void onSuccess(FinanceOrequestDetailDao data) {

                handleDetail(data);
            }

            @Override
            public void onError() {
                reloadOrderState();
                TradePanel.getInstance().showDialogCallback(() -> reloadOrderState());
            }

            public void handleDetail(FinanceOrequestDetailDao response) {
                reloadOrderState();
            }
        });
    }

    /**
     * Cancels the request under orderId and then confirms the settled market trade either way. On
     * failure it confirms immediately and also offers a dialog that confirms again.
     */
    public void resolveOrequest(String orderId, TradeOrderSettleData settleData) {
        new OrderRequestCanceller(api).cancel(orderId, new AuthCallback<FinanceOrequestDetailDao>() {
            @Override
            public void onSuccess(FinanceOrequestDetailDao data) {
                handleDetail(data);
            }

            @Override
            public void onError() {
                confirmOrderForTrade(settleData);
                TradePanel.getInstance().showDialogCallback(() -> confirmOrderForTrade(settleData));
            }

            public void handleDetail(FinanceOrequestDetailDao response) {
                confirmOrderForTrade(settleData);
            }
        });
    }

    /**
     * Settles the held order at the chart's first value, signed with makeMemberHash. On success it
     * refreshes life, shows the trade result for the returned order, cancels the life-refill alarm
     * and saves the order id.
     */
    public void sendOrderSettle() {
        MemberStore memberStore = MemberStore.getInstance();
        MemberAuthCollectionDao auth = MemberSession.getInstance().getMemberAuth();

        ChartData chartData = ChartData.getInstance();

        // Both guards end the loading state and return without a request. That happens when there
        // is no chart data or the trade state holds no order.
        if(chartData.getValues() == null) {
            TradePanel.getInstance().setLoadingState(false);
            return;
        }

        OrderData tradeState = memberStore.getTradeState().getOrderData();
        if(tradeState == null) {
            TradePanel.getInstance().setLoadingState(false);
            return;
        }

        String orderId = tradeState.getOrderId();

        // Uses the chart's first value as the settle rate; values starting 151.23 send "151.23".
        String rate = String.valueOf(chartData.getValues().get(0));
        // The hash uses MemberStore's member id and the order id parsed as an int, so a
        // non-numeric id throws before sending. The request itself carries the member id from the
        // MemberSession auth.
        String hash = makeMemberHash(memberStore.getMemberId(), Integer.parseInt(orderId));

        Call<FinanceOrdersettleCollectionDao> commentsCall1 =
                api.settleOrder(
                        auth.getMemberId(),
                        auth.getAccessToken(),
                        this.appVersion,
                        rate,
                        orderId,
                        hash
                );

        commentsCall1.enqueue(new Callback<FinanceOrdersettleCollectionDao>() {

            @Override
            public void onResponse(Call<FinanceOrdersettleCollectionDao> call, Response<FinanceOrdersettleCollectionDao> response) {
                if (response.isSuccessful()) {
                    orderSettleResponse = response.body();

                    MemberStore memberStore = MemberStore.getInstance();

                    memberStore.setFilledOrder(null);

                    memberStore.setLife(Integer.parseInt(orderSettleResponse.getMember().getLife()));
                    memberStore.setMaxLife(Integer.parseInt(orderSettleResponse.getMember().getMaxlife()));
                    memberStore.setChargeSecs(Integer.parseInt(orderSettleResponse.getMember().getChargesecs()));
                    memberStore.setLifeSyncedAtSeconds(DateHelper.getInstance().getEpochSeconds());

                    // With an order in the reply the trade result view opens. Without one, only
                    // the stored order id is cleared.
                    if (orderSettleResponse.getOrder() != null) {

                        memberStore.setOrderStartOrder(orderSettleResponse.getOrder());

                        memberStore.setTimeOffset(DateHelper.getInstance().getEpochSeconds());

                        String orateStart = memberStore.getOrderStartOrder().getOrateStart();
                        if (orateStart == null) {
                            String crushReason = "v9.3.0 bug investigate FinanceApiManager ordersettleForSendOrderSettle orderId " + memberStore.getOrderStartOrder().getOrderId();
                            FirebaseCrashlytics.getInstance().recordException(new RuntimeException(crushReason));
                            orateStart = "0";
                        }

                        // A null end rate or status becomes "", while a null start rate becomes
                        // "0" with a report, the same as in fetchOrder.
                        String orateEnd = memberStore.getOrderStartOrder() != null && memberStore.getOrderStartOrder().getOrateEnd() != null ? memberStore.getOrderStartOrder().getOrateEnd() : "";
                        String ostatus = memberStore.getOrderStartOrder() != null && memberStore.getOrderStartOrder().getOstatus() != null ? memberStore.getOrderStartOrder().getOstatus() : "";
                        TradeOrderSettleData tradeData = new TradeOrderSettleData(Side.fromType(memberStore.getOrderStartOrder().getOdir()), memberStore.getOrderStartOrder().getPfrom(), memberStore.getOrderStartOrder().getPto(), orateStart, orateEnd, ostatus);
                        TradePanel.getInstance().openTradeResult(tradeData);
                        TradePanel.getInstance().updateLifeDisplay(memberStore.getLife2(), memberStore.getMaxLife());

                        // Cancels the life-refill alarm that sendOrderStart and placeOrder
                        // schedule under 10001.
                        AlarmScheduler.getInstance().cancelAlarm(10001);

                        final AppSharedPreferences pref = new AppSharedPreferences(context);
                        pref.setCurrentOrderId(memberStore.getOrderStartOrder().getOrderId());
                    } else {
                        final AppSharedPreferences pref = new AppSharedPreferences(context);
                        pref.setCurrentOrderId(null);
                    }
                } else {
                    // An HTTP error ends loading and reports the fetch error. A network failure
                    // does the same and also shows a dialog whose action repeats the error report.
                    TradePanel.getInstance().setLoadingState(false);
                    TradePanel.getInstance().onRateFetchError();
                }
            }

            @Override
            public void onFailure(Call<FinanceOrdersettleCollectionDao> call, Throwable t) {
                TradePanel.getInstance().setLoadingState(false);
                TradePanel.getInstance().onRateFetchError();
                TradePanel.getInstance().showDialogCallback(() -> TradePanel.getInstance().onRateFetchError());
            }
        });
    }
    /**
     * Listeners added here get the new level from applyConfirmOrder until removeListener drops
     * them.
     */
    public void addListener(IntSelectionListener l) {
        listeners.add(l);
    }

    /**
     * onComplete runs only when the server accepts the watch count. Errors and failures are only
     * logged, so the callback may never run.
     */
    public void sendNewsWatch(String threadId, CompletionCallback callback) {
        MemberStore m = MemberStore.getInstance();

        api.setNewsWatchCount(
                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                threadId
        ).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callback.onComplete();
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Log error here since request failed
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }

    /**
     * Loads the question list into ShindanChatManager and then posts a delayed message to the chat
     * handler. With at least one item it records the first id and posts the next-message step
     * after 2000 ms; with none it posts the chat-data step after 1000 ms.
     */
    public void fetchShindanList() {
        MemberStore memberStore = MemberStore.getInstance();

        Call<FinanceShindanCollectionDao> commentsCall =
                this.api.getShindan(
                        String.valueOf(memberStore.getMemberId()),
                        memberStore.getAccessToken(),
                        this.appVersion
                );

        commentsCall.enqueue(new Callback<FinanceShindanCollectionDao>() {

            @Override
            public void onResponse(Call<FinanceShindanCollectionDao> call, Response<FinanceShindanCollectionDao> response) {
                if (response.isSuccessful()) {
                    shindanResponse = response.body();

                    ShindanChatManager scm = ShindanChatManager.getInstance();
                    scm.setShindanList(shindanResponse.getList());

                    HandlerDispatcher cm = HandlerDispatcher.getInstance();
                    Handler cHand = cm.getHandler();

                    Message messageChat;
                    long msgDelay = 0;

                    if(shindanResponse.getList() != null && !shindanResponse.getList().isEmpty()) {

                        // The first item's shindanId must be numeric; the parsed id is added to
                        // the history and the next index is set back to 0.
                        scm.getHistory().add(Integer.parseInt(((FinanceShindanListDao) shindanResponse.getList().get(0)).getShindanId()));
                        scm.setNextIndex(0);

                        // The message's what is the resource id itself, while arg1 carries the
                        // integer value stored in that resource, so the two fields can differ.
                        messageChat = cHand.obtainMessage(R.integer.handler_id_chat_next_message);
                        messageChat.arg1 = context.getResources().getInteger(R.integer.handler_id_chat_next_message);
                        msgDelay = 2000;
                    } else {

                        messageChat = cHand.obtainMessage(R.integer.handler_id_chat_get_chat_data);
                        messageChat.arg1 = context.getResources().getInteger(R.integer.handler_id_chat_get_chat_data);

                        msgDelay = 1000;
                    }


                    // Both branches share this call, so the only differences are which message is
                    // posted and the delay.
                    cHand.sendMessageDelayed(messageChat, msgDelay);

                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FinanceShindanCollectionDao> call, Throwable t) {
                // Log error here since request failed
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }

    /**
     * Removing a listener that was never added leaves the set unchanged.
     */
    public void removeListener(IntSelectionListener l) {
        listeners.remove(l);
    }

    /**
     * Replaces whatever listener was set before, so only the last registered screen receives
     * sides.
     */
    public void addOrderSideListener(OrderSideListener l) {
        orderListener = l;
    }

    /**
     * One listener is held at a time; only the one still registered is cleared, so a later
     * screen's listener stays.
     */
    public void removeOrderSideListener(OrderSideListener l) {
        if (orderListener == l) {
            orderListener = null;
        }
    }


    /**
     * With boolVal false it updates the stop-loss using string1 and string2. With true it deletes
     * it, sending string1 and the flag form of true. The callback hears onConfirm only when the
     * reply's status is "ok".
     */
    public void requestMemberCheck(String string1, String string2, Boolean boolVal, StopLossFragment.ConfirmCallback callback ) {

        MemberStore memberStore = MemberStore.getInstance();

        Call<JsonObject> commentsCall =

                boolVal.booleanValue() != true ?
                        this.api.updateOrderStoploss(
                                String.valueOf(memberStore.getMemberId()),
                                memberStore.getAccessToken(), string1, string2, this.appVersion)
                        :
                        this.api.deleteOrderStoploss(
                                String.valueOf(memberStore.getMemberId()),
                                memberStore.getAccessToken(), string1, TextFormatter.getInstance().booleanToFlag(boolVal), this.appVersion);

        commentsCall.enqueue(new Callback<JsonObject>() {

            @Override
            public void onFailure(Call<JsonObject> call, Throwable e) {
                callback.onCancel();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                JsonObject res = response.body();
                // The status is lowercased first, so "OK" and "Ok" also confirm. Any other status,
                // and any network failure, calls onCancel.
                String status = SettingsReader.helper.getString(res, "status").toLowerCase();
                if (status.equals("ok")) {
                    callback.onConfirm();
                } else {
                    callback.onCancel();
                }
            }
        });

    }

    /**
     * Cancels only the Call held in the call field; requests that are running from the methods
     * above are not touched.
     */
    public void cancelCall() {
        if (this.call != null) {
            this.call.cancel();
        }
    }

    /**
     * Uses the same reloader as reloadOrderState, but passes the caller's callback so the caller
     * learns when the reload ends.
     */
    public void fetchLimitOrderList(AuthCallback callback) {
        new OrderReloader(this.api).reload(callback);
    }

    /**
     * Runs the OrderSender step first and opens the order with sendOrderStart only once it
     * succeeds.
     */
    public void sendOrder(int side, float rate) {
        OrderSender sender = new OrderSender(this.api);
        sender.send(new AuthCallback<EmptyResult>() {

            @Override
            public void onSuccess(EmptyResult data) {
                handleSuccess(data);
            }

            @Override
            public void onError() {
                // The retry dialog calls sendOrderStart directly, so a retried order skips the
                // OrderSender step.
                TradePanel.getInstance().showDialogCallback(() -> retry(side, rate));
            }

            private void retry(final int side, float rate) {
                sendOrderStart(side, rate);
            }

            public void handleSuccess(EmptyResult response) {
                sendOrderStart(side, rate);
            }
        });
    }

    /**
     * Confirms the settled market order held in MemberStore and does nothing when there is none.
     * The profit, truncated to whole points, drives the hash, the result data, the campaign event
     * and the loss counter before applyConfirmOrder stores the final figures.
     */
    public void confirmOrderForTrade(TradeOrderSettleData inputTradeData) {
        MemberStore memberStore = MemberStore.getInstance();
        if (memberStore.getOrderStartOrder() == null) {
            return;
        }
        String orderId = memberStore.getOrderStartOrder().getOrderId();
        // The lot and order id must be numeric strings. Truncation keeps the digits before the
        // first dot: "12.75" becomes "12" and "-3.5" becomes "-3", while a string starting with
        // "." is left unchanged.
        int lot = Integer.parseInt(memberStore.getOrderStartOrder().getLot());
        String profitam = memberStore.getOrderStartOrder().getProfit();

        // drop the fractional part of the profit
        if(profitam.indexOf(".") > 0) {
            profitam = profitam.substring(0, profitam.indexOf("."));
        }

        final BigDecimal dPoints = new BigDecimal(profitam);
        // The truncated profit is the one hashed, so the signed value matches the whole-point
        // amount used locally.
        String hash = makeOrderHash(memberStore.getMemberId(), Integer.parseInt(orderId), profitam);

        Call<FinanceConfirmorderCollectionDao> call1 =
                this.api.confirmOrder(
                        String.valueOf(memberStore.getMemberId()),
                        memberStore.getAccessToken(),
                        this.appVersion,
                        orderId,
                        hash
                );

        call1.enqueue(new Callback<FinanceConfirmorderCollectionDao>() {

            @Override
            public void onResponse(Call<FinanceConfirmorderCollectionDao> call, Response<FinanceConfirmorderCollectionDao> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        TradeResultData resultData = new TradeResultData(dPoints, response.body().getTip(), lot, OrderType.MARKET_PRICE_ORDER, inputTradeData.getOpenPositionOrderType(), inputTradeData.getCurrencyFrom(), inputTradeData.getCurrencyTo(), inputTradeData.getOrderRateStart(), inputTradeData.getOrderRateEnd(), inputTradeData.getOstatus(), orderId);
                        CampaignEvent ev = new CampaignEvent(dPoints);
                        // The campaign event is posted before applyConfirmOrder, so subscribers
                        // receive the profit before the member figures are updated.
                        EventBus.getDefault().post(ev);

                        applyConfirmOrder(response.body(), resultData, null);

                        // Only a negative truncated profit counts as a loss. "-3" increments the
                        // counter, while "-0.5" truncates to "-0", which compares as zero and does
                        // not.
                        if(dPoints.compareTo(BigDecimal.ZERO) < 0) {
                            final AppSharedPreferences pref = new AppSharedPreferences(context);
                            pref.incrementLossCount();
                        }
                    }
                } else {
                    // An HTTP error is only logged and offers no retry. A network failure shows a
                    // dialog that runs the whole confirmation again.
                    LogUtil.getInstance().logError("error: confirmorderForTradeResultView");
                }
            }

            @Override
            public void onFailure(Call<FinanceConfirmorderCollectionDao> call, Throwable t) {
                // Log error here since request failed
                LogUtil.getInstance().logError("error: confirmorderForTradeResultView");
                TradePanel.getInstance().showDialogCallback(() -> retry(inputTradeData));
            }

            private void retry(final TradeOrderSettleData tradeData) {
                confirmOrderForTrade(tradeData);
            }

        });

    }

    /**
     * Shows the loading state and confirms the finished limit order. On success it reloads member
     * data, then calls applyConfirmOrder with the result and limit data built by
     * checkFinishedLimitOrder. HTTP errors and failures both offer a dialog that repeats this call
     * with the same arguments.
     */
    public void confirmOrequest(String orderId, TradeResultData resultData, LimitOrderData limitOrderData) {
        TradePanel.getInstance().startLoading();

        MemberStore m = MemberStore.getInstance();

        api.confirmOrequest(

                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                orderId
        ).enqueue(new Callback<FinanceConfirmorderCollectionDao>() {
            @Override
            public void onResponse(Call<FinanceConfirmorderCollectionDao> call, Response<FinanceConfirmorderCollectionDao> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null) {
                        MemberSession.getInstance().fetchMemberData();
                        applyConfirmOrder(response.body(), resultData, limitOrderData);
                    }

                } else {
                    LogUtil.getInstance().logError("error: confirmOrequest");
                    TradePanel.getInstance().showDialogCallback(() -> confirmOrequest(orderId, resultData, limitOrderData));
                }
            }

            @Override
            public void onFailure(Call<FinanceConfirmorderCollectionDao> call, Throwable t) {
                // Log error here since request failed
                LogUtil.getInstance().logError("error: getLimitOrderStatus");
                TradePanel.getInstance().showDialogCallback(() -> confirmOrequest(orderId, resultData, limitOrderData));
            }
        });
    }

    /**
     * Builds "memberId:orderId:profit:key" and returns its MD5 hex. For member 42, order 7 and
     * profit "12" the input starts "42:7:12:".
     */
    public String makeOrderHash(int memberId, int orderId, String profitam) {
        String text = String.format("%d:%d:%s:%s", memberId, orderId, profitam, this.confirmOrderKey);
        return Md5Hasher.getInstance().md5Hex(text);
    }

    /**
     * Builds "memberId:orderId:key" and returns its MD5 hex. For member 42 and order 7 the input
     * starts "42:7:". sendOrderSettle signs the settle request with it.
     */
    public String makeMemberHash(int memberId, int orderId) {
        String text = String.format("%d:%d:%s", memberId, orderId, this.financeKey);
        return Md5Hasher.getInstance().md5Hex(text);
    }

    /**
     * The count goes to onSuccess. HTTP errors and failures call onError, and a successful empty
     * body calls nothing.
     */
    public void fetchConversionCount(DailyLoginPopup.ResultCallback callback) {
        MemberStore m = MemberStore.getInstance();

        api.getConversionCount(

                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion

        ).enqueue(new Callback<FinanceConversioncountDao>() {
            @Override
            public void onResponse(Call<FinanceConversioncountDao> call, Response<FinanceConversioncountDao> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        callback.onSuccess(response.body().getCount());
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    callback.onError();
                }
            }

            @Override
            public void onFailure(Call<FinanceConversioncountDao> call, Throwable t) {
                LogUtil.getInstance().logError(t.toString());
                callback.onError();
            }
        });
    }

    /**
     * Passes the rates to onRatesLoaded only for a successful reply with a body. HTTP errors and
     * failures are only logged, so the callback gets no signal in those cases.
     */
    public void fetchEconSnapshot(final String endYear, final String endMonth, final String endDay, final String stateId, final EconSnapshotDialog.SnapshotCallback callback) {

        MemberStore m = MemberStore.getInstance();

        api.getSnapshot(
                String.valueOf(m.getMemberId()),
                m.getAccessToken(),
                this.appVersion,
                "5",
                endYear, endMonth, endDay, "jpy", stateId
        ).enqueue(new Callback<FinanceEconSnapshot>() {
            @Override
            public void onResponse(Call<FinanceEconSnapshot> call, Response<FinanceEconSnapshot> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null)
                        callback.onRatesLoaded(response.body().getRates());
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }

            @Override
            public void onFailure(Call<FinanceEconSnapshot> call, Throwable t) {
                LogUtil.getInstance().logError(t.toString());
            }
        });
    }
}
