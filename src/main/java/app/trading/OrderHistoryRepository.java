/*
 * Turns order history from the finance API into a flat list of ProfileHistoryItem entries. Both
 * fetch methods enqueue a Retrofit call with the signed-in member's id and token from MemberStore;
 * a successful response with a body goes through deliverHistory to buildHistoryList, which walks
 * the orders in API order and emits an opening entry for each, preceded by a closing entry unless
 * the order is still open. The finished list reaches successCallback; transport errors and
 * non-success responses are logged and reach failureCallback. The injected API service is the only
 * state.
 */
package app.trading;

import app.profile2.MemberStore;
import app.remote.FinanceApiService;
import app.trade.OrderStatus;
import app.trade.OrderType;
import app.trade.Side;

import app.util.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.FinanceOrderhistoryCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderhistoryListDao;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import profile2.ProfileHistoryItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class OrderHistoryRepository {

    private final FinanceApiService apiService;

    public OrderHistoryRepository(FinanceApiService financeApiService) {
        Intrinsics.checkNotNullParameter(financeApiService, "financeApiService");
        this.apiService = financeApiService;
    }

    /**
     * Builds the closing entry of a finished order: it uses the side opposite the opening
     * direction, the end date, both rates, the scaled rate difference and the profit.
     */
    private final ProfileHistoryItem buildClosedItem(FinanceOrderhistoryListDao listItemDao) {
        OrderStatus str;
        Side oppositeSide = Side.Companion.findByType(listItemDao.getOdir()).opposite();
        // These two parses are strict: a null rate throws NullPointerException and a malformed one
        // throws NumberFormatException, unlike the zero fallbacks further down.
        BigDecimal endRate = new BigDecimal(listItemDao.getOrateEnd());
        BigDecimal startRate = new BigDecimal(listItemDao.getOrateStart());
        // Rate difference taken in the direction of the closing side
        BigDecimal diff;
        // Example: start 110.00, end 110.25; closing side ASK gives 110.25 - 110.00 = 0.25,
        // closing side BID gives -0.25.
        switch (oppositeSide) {
            case BID:
                diff = startRate.subtract(endRate);
                break;
            case ASK:
                diff = endRate.subtract(startRate);
                break;
            // Any Side value other than BID or ASK ends the build with an exception.
            default:
                throw new NoWhenBranchMatchedException();
        }
        Intrinsics.checkNotNullExpressionValue(diff, "this.subtract(other)");
        // Continuing the example, 0.25 × 100 = 25.00; BigDecimal keeps the scale of the rates, so
        // no rounding happens here.
        BigDecimal scaledDiff = diff.multiply(new BigDecimal(100));
        Intrinsics.checkNotNullExpressionValue(scaledDiff, "this.multiply(other)");
        // Only an exact STOP_LOSS status survives; every other status, including unknown ones, is
        // reported as CLOSE_POSITION_CONFIRMED.
        if (Intrinsics.areEqual(listItemDao.getOstatus(), OrderStatus.CLOSE_POSITION_CONFIRMED.getValue())) {
            str = OrderStatus.CLOSE_POSITION_CONFIRMED;
        } else {
            str = Intrinsics.areEqual(listItemDao.getOstatus(), OrderStatus.STOP_LOSS.getValue()) ? OrderStatus.STOP_LOSS : OrderStatus.CLOSE_POSITION_CONFIRMED;
        }
        // The end request flag "0" means a market order; any other value, null included, is
        // treated as a limit order.
        OrderType orderType = Intrinsics.areEqual(listItemDao.getOrequestEnd(), "0") ? OrderType.MARKET_PRICE_ORDER : OrderType.LIMIT_PRICE_ORDER;
        String pfrom = listItemDao.getPfrom();
        Intrinsics.checkNotNullExpressionValue(pfrom, "listItemDao.pfrom");
        String pto = listItemDao.getPto();
        Intrinsics.checkNotNullExpressionValue(pto, "listItemDao.pto");
        String endDate = listItemDao.getEndDate();
        Intrinsics.checkNotNullExpressionValue(endDate, "listItemDao.endDate");
        BigDecimal orateStart = StringsKt.toBigDecimalOrNull(listItemDao.getOrateStart());
        if (orateStart == null) {
            orateStart = BigDecimal.ZERO;
        }
        Intrinsics.checkNotNullExpressionValue(orateStart, "listItemDao.orateStart.t\u2026Null() ?: BigDecimal.ZERO");
        String lot = listItemDao.getLot();
        Intrinsics.checkNotNullExpressionValue(lot, "listItemDao.lot");
        // The lot must be a whole number: "3" gives 3, while "1.5" or "" gives 0.
        Integer lotValue = StringsKt.toIntOrNull(lot);
        int lotCount = lotValue != null ? lotValue.intValue() : 0;
        BigDecimal orateEnd = StringsKt.toBigDecimalOrNull(listItemDao.getOrateEnd());
        if (orateEnd == null) {
            orateEnd = BigDecimal.ZERO;
        }
        // An empty or non-numeric profit string becomes zero instead of failing the entry.
        String profit = listItemDao.getProfit();
        Intrinsics.checkNotNullExpressionValue(profit, "listItemDao.profit");
        BigDecimal profitValue = StringsKt.toBigDecimalOrNull(profit);
        if (profitValue == null) {
            profitValue = BigDecimal.ZERO;
        }
        return new ProfileHistoryItem(pfrom, pto, endDate, orateStart, oppositeSide, lotCount, str, orderType, orateEnd, scaledDiff, profitValue, false, 2048, null);
    }

    /**
     * Static entry point the anonymous Retrofit callbacks below use to run the private list
     * builder on the enclosing repository.
     */
    public static final void deliverHistory(OrderHistoryRepository repo, FinanceOrderhistoryCollectionDao dao, Function1 callback) {
        repo.buildHistoryList(dao, callback);
    }

    // A closed order yields its closing entry followed by its opening entry
    private final void buildHistoryList(FinanceOrderhistoryCollectionDao orderHistoryDao, Function1 callback) {
        ArrayList result = new ArrayList<>();
        Iterator it = orderHistoryDao.getList().iterator();
        while (it.hasNext()) {
            FinanceOrderhistoryListDao listDao = (FinanceOrderhistoryListDao) it.next();
            // Example: three orders where one is OPEN_POSITION and two are closed yield five
            // entries, closing before opening for each closed order, in the API's order; an empty
            // list yields an empty result.
            boolean isOpen = Intrinsics.areEqual(listDao.getOstatus(), OrderStatus.OPEN_POSITION.getValue());
            Intrinsics.checkNotNullExpressionValue(listDao, "listItemDao");
            if (!isOpen) {
                result.add(buildClosedItem(listDao));
            }
            result.add(buildOpenItem(listDao));
        }
        // The callback runs synchronously on the calling thread, once, after every order is
        // converted.
        callback.invoke(result);
    }

    /**
     * Builds the opening entry: it keeps the order's own side, the creation date and start rate,
     * always uses status OPEN_POSITION and leaves end rate, difference and profit null.
     */
    private final ProfileHistoryItem buildOpenItem(FinanceOrderhistoryListDao listItemDao) {
        // Same rule as for closing entries, but read from the start request flag.
        OrderType type = Intrinsics.areEqual(listItemDao.getOrequestStart(), "0") ? OrderType.MARKET_PRICE_ORDER : OrderType.LIMIT_PRICE_ORDER;
        String pfrom = listItemDao.getPfrom();
        Intrinsics.checkNotNullExpressionValue(pfrom, "listItemDao.pfrom");
        String pto = listItemDao.getPto();
        Intrinsics.checkNotNullExpressionValue(pto, "listItemDao.pto");
        String createDate = listItemDao.getCreateDate();
        Intrinsics.checkNotNullExpressionValue(createDate, "listItemDao.createDate");
        BigDecimal orateStart = StringsKt.toBigDecimalOrNull(listItemDao.getOrateStart());
        if (orateStart == null) {
            orateStart = BigDecimal.ZERO;
        }
        Intrinsics.checkNotNullExpressionValue(orateStart, "listItemDao.orateStart.t\u2026Null() ?: BigDecimal.ZERO");
        Side side = Side.Companion.findByType(listItemDao.getOdir());
        String lot = listItemDao.getLot();
        Intrinsics.checkNotNullExpressionValue(lot, "listItemDao.lot");
        Integer lotValue = StringsKt.toIntOrNull(lot);
        int intVal = lotValue != null ? lotValue.intValue() : 0;
        return new ProfileHistoryItem(pfrom, pto, createDate, orateStart, side, intVal, OrderStatus.OPEN_POSITION, type, null, null, null, false, 3840, null);
    }

    /**
     * Requests the history of the member given by otherMemberId, authenticated as the signed-in
     * member from MemberStore.
     */
    public final void fetchOrderHistoryByMember(String otherMemberId, Function1 successCallback, Function0 failureCallback) {
        Intrinsics.checkNotNullParameter(otherMemberId, "otherMemberId");
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");
        Intrinsics.checkNotNullParameter(failureCallback, "failureCallback");
        this.apiService.getOtherOrderHistory(String.valueOf(MemberStore.getInstance().getMemberId()), MemberStore.getInstance().getToken(), "10.3.20", otherMemberId).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                LogUtil.getInstance().logError(t.toString());
                failureCallback.invoke();
            }

            @Override
            public void onResponse(Call call, Response res) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(res, "res");
                // A successful response with a null body returns without calling either callback,
                // so a caller waiting on one gets no answer.
                if (res.isSuccessful()) {
                    FinanceOrderhistoryCollectionDao body = (FinanceOrderhistoryCollectionDao) res.body();
                    if (body != null) {
                        OrderHistoryRepository.deliverHistory(OrderHistoryRepository.this, body, new Function1() {
                            @Override
                            public Object invoke(Object obj) {
                                invoke((List) obj);
                                return Unit.INSTANCE;
                            }

                            public final void invoke(List it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                successCallback.invoke(it);
                            }
                        });
                        return;
                    }
                    return;
                }
                // Non-success responses log the error body before failing; transport failures
                // above log the exception instead.
                LogUtil.getInstance().logError(String.valueOf(res.errorBody()));
                failureCallback.invoke();
            }
        });
    }

    /**
     * Same flow as fetchOrderHistoryByMember, but for the signed-in member's own history, so no
     * target member id is sent.
     */
    public final void fetchOrderHistory(Function1 successCallback, Function0 failureCallback) {
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");
        Intrinsics.checkNotNullParameter(failureCallback, "failureCallback");
        this.apiService.getOrderHistory(String.valueOf(MemberStore.getInstance().getMemberId()), MemberStore.getInstance().getToken(), "10.3.20").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                LogUtil.getInstance().logError(t.toString());
                failureCallback.invoke();
            }

            @Override
            public void onResponse(Call call, Response res) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(res, "res");
                // As in the other fetch, a successful response with no body ends silently, with
                // neither callback invoked.
                if (res.isSuccessful()) {
                    FinanceOrderhistoryCollectionDao body = (FinanceOrderhistoryCollectionDao) res.body();
                    if (body != null) {
                        OrderHistoryRepository.deliverHistory(OrderHistoryRepository.this, body, new Function1() {
                            @Override
                            public Object invoke(Object obj) {
                                invoke((List) obj);
                                return Unit.INSTANCE;
                            }

                            // Forwards the finished list unchanged; ordering and pairing are those
                            // produced by buildHistoryList.
                            public final void invoke(List it) {
                                Intrinsics.checkNotNullParameter(it, "it");
                                successCallback.invoke(it);
                            }
                        });
                        return;
                    }
                    return;
                }
                LogUtil.getInstance().logError(String.valueOf(res.errorBody()));
                failureCallback.invoke();
            }
        });
    }
}
