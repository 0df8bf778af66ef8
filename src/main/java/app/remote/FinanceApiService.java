/*
 * Declares the Retrofit contract for the finance endpoints. Each method maps to one form-encoded
 * POST under finance/ and turns its parameters into form fields, and every method sends member_id,
 * access_token and _ver alongside its own values. Two styles coexist. Methods taking a
 * Continuation are Kotlin suspend functions seen from Java and deliver their result through the
 * coroutine. The rest return a Call that does nothing until the caller executes or enqueues it.
 * Several endpoints are reached by two methods that differ only in one field or in the model the
 * reply is converted into.
 */
package app.remote;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.FinanceConfirmorderCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceConversioncountDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconGetFutureEventsDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconGetNewsEvents;
import jp.co.belvarix.fxdemo.data.dao.FinanceEconSnapshot;
import jp.co.belvarix.fxdemo.data.dao.FinanceGetorderCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceGlobalrankingCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceGlobalrankingDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceLogchatCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceSelteRenListDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsVideoDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsXColumnDetailsDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceNewsXColumnListDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderhistoryCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrdersettleCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao;
import jp.co.belvarix.fxdemo.data.dao.FinancePairRateListDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceRateCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceShindanCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceWeekordersDao;
import jp.co.belvarix.fxdemo.data.dao.FinanceWidgetRates;
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceCheckFinishedOrequestDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceGetOrequestDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceOrequestDetailDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.FinanceStartOrequestDao;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface FinanceApiService {
    /**
     * Wrapping the result in Response means a non-2xx reply comes back as a value whose code and
     * error body the caller must check, not as a thrown exception. The Object return is the
     * coroutine's suspend marker or the finished result.
     */
    @FormUrlEncoded
    @POST("finance/orequestDetail")
    Object getOrequestDetailSuspend(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("orequest_id") String orequestId, Continuation<? super Response<FinanceOrequestDetailDao>> continuation);

    /**
     * member_id is an int here while every other method sends it as a String. Retrofit writes both
     * as the same decimal text. _os is sent too, as on getXColumnDetails.
     */
    @FormUrlEncoded
    @POST("finance/xcols")
    Object getXColumnListSuspend(@Field("member_id") int memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("_os") String os, Continuation<? super Response<FinanceNewsXColumnListDao>> continuation);

    /**
     * Unlike startOrder, this call carries the order_id of an existing order together with
     * process, edit and set. Retrofit leaves out any form field whose argument is null, so passing
     * null drops that field from the request.
     */
    @FormUrlEncoded
    @POST("finance/startOrequest")
    Object startOrequestSuspend(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("order_id") String orderId, @Field("process") String process, @Field("edit") String edit, @Field("orate") String orate, @Field("odir") String odir, @Field("oleverage") String oleverage, @Field("pfrom") String pfrom, @Field("pto") String pto, @Field("olot") String olot, @Field("set") String set, Continuation<? super Response<FinanceStartOrequestDao>> continuation);

    /**
     * The Continuation expects the bare body rather than a Response. Retrofit therefore parses the
     * body directly and throws a non-2xx reply into the coroutine as an HttpException instead of
     * returning it.
     */
    @FormUrlEncoded
    @POST("finance/rate")
    Object getRateSuspend(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("spn") String spn, @Field("plots") int plots, @Field("from") String from, @Field("to") String to, Continuation<? super FinanceRateCollectionDao> continuation);

    /**
     * order_ids[] is the literal form key. With a single String parameter, at most one such field
     * goes out per call, and the reply is parsed as a list of order models.
     */
    @FormUrlEncoded
    @POST("finance/order_stoploss")
    Object getOrderStoplossSuspend(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("order_ids[]") String orderIds, @Field("_ver") String version, Continuation<? super Response<List<FinanceOrderstartOrderDao>>> continuation);

    /**
     * Suspend twin of getOrder on the same endpoint. Like getRateSuspend, it yields the body
     * itself, so HTTP failures surface as exceptions.
     */
    @FormUrlEncoded
    @POST("finance/getorder")
    Object getOrderSuspend(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, Continuation<? super FinanceGetorderCollectionDao> continuation);

    @FormUrlEncoded
    @POST("finance/news")
    Call<FinanceNewsDao> getNews(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("sword") String sword, @Field("filter") String filter);

    @FormUrlEncoded
    @POST("finance/vids")
    Call<FinanceNewsVideoDao> getVideos(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("sword") String sword, @Field("filter") String filter);

    @FormUrlEncoded
    @POST("finance/xcol")
    Call<FinanceNewsXColumnDetailsDao> getXColumnDetails(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("_os") String os, @Field("column_id") String columnId);

    @FormUrlEncoded
    @POST("finance/simranks")
    Call<FinanceSelteRenListDao> getSimRanks(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    /**
     * A Void body type makes Retrofit discard the response body, so the caller can judge success
     * only from the HTTP status.
     */
    @FormUrlEncoded
    @POST("finance/setNewsWatchCount")
    Call<Void> setNewsWatchCount(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("thread_id") String threadId);

    @FormUrlEncoded
    @POST("finance/pairrates")
    Call<FinancePairRateListDao> getPairRates(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("finance/widgetrates")
    Call<FinanceWidgetRates> getWidgetRates(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("finance/getnewsevents")
    Call<FinanceEconGetNewsEvents> getNewsEvents(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("cfilter") String cfilter, @Field("star") String star, @Field("offset") String offset, @Field("pastoff") String pastoff);

    @FormUrlEncoded
    @POST("finance/getfutureevents")
    Call<FinanceEconGetFutureEventsDao> getFutureEvents(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("span") String span, @Field("pair") String pair);

    /**
     * plots is a String here, while getRateSuspend sends a field of the same name as an int.
     */
    @FormUrlEncoded
    @POST("finance/snapshot")
    Call<FinanceEconSnapshot> getSnapshot(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("spn") String spn, @Field("plots") String plots, @Field("sdate") String sdate, @Field("stime") String stime, @Field("from") String from, @Field("to") String to);

    @FormUrlEncoded
    @POST("finance/getOrequest")
    Call<FinanceGetOrequestDao> getOrequest(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("finance/checkFinishedOrequest")
    Call<FinanceCheckFinishedOrequestDao> checkFinishedOrequest(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    /**
     * startOrder and startOrderWithStoploss post the same first nine fields to orderstart. The
     * last field, isfake or stoploss, is their only difference, and neither method sends both.
     */
    @FormUrlEncoded
    @POST("finance/orderstart")
    Call<FinanceOrderstartCollectionDao> startOrder(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("orate") String orate, @Field("odir") String odir, @Field("oleverage") String oleverage, @Field("pfrom") String pfrom, @Field("pto") String pto, @Field("olot") String olot, @Field("isfake") String isFake);

    @FormUrlEncoded
    @POST("finance/orderstart")
    Call<FinanceOrderstartCollectionDao> startOrderWithStoploss(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("orate") String orate, @Field("odir") String odir, @Field("oleverage") String oleverage, @Field("pfrom") String pfrom, @Field("pto") String pto, @Field("olot") String olot, @Field("stoploss") String stoploss);

    /**
     * settleOrderFake is this call plus a fakep field. Both post to ordersettle and parse into the
     * same settle model, and csum is passed through untouched.
     */
    @FormUrlEncoded
    @POST("finance/ordersettle")
    Call<FinanceOrdersettleCollectionDao> settleOrder(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("orate") String orate, @Field("order_id") String orderId, @Field("csum") String csum);

    @FormUrlEncoded
    @POST("finance/ordersettle")
    Call<FinanceOrdersettleCollectionDao> settleOrderFake(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("orate") String orate, @Field("order_id") String orderId, @Field("csum") String csum, @Field("fakep") String fakep);

    /**
     * Setting and deleting a stop loss share update_order_stoploss: this method sends stoploss,
     * while deleteOrderStoploss sends is_deleted in its place. Both return the raw JsonObject, so
     * callers read the reply by field name.
     */
    @FormUrlEncoded
    @POST("finance/update_order_stoploss")
    Call<JsonObject> updateOrderStoploss(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("order_id") String orderId, @Field("stoploss") String stoploss, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("finance/update_order_stoploss")
    Call<JsonObject> deleteOrderStoploss(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("order_id") String orderId, @Field("is_deleted") String isDeleted, @Field("_ver") String version);

    /**
     * Call-based twin of getOrderSuspend, for code that executes or enqueues a Call instead of
     * running in a coroutine.
     */
    @FormUrlEncoded
    @POST("finance/getorder")
    Call<FinanceGetorderCollectionDao> getOrder(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("finance/orderhistory")
    Call<FinanceOrderhistoryCollectionDao> getOrderHistory(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("finance/logchat")
    Call<FinanceLogchatCollectionDao> getLogChat(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("log") String log);

    /**
     * getGlobalRankingCollection and getGlobalRanking post the same period to the same endpoint.
     * They differ only in the model the reply is converted into.
     */
    @FormUrlEncoded
    @POST("finance/globalranking")
    Call<FinanceGlobalrankingCollectionDao> getGlobalRankingCollection(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("period") String period);

    @FormUrlEncoded
    @POST("finance/globalranking")
    Call<FinanceGlobalrankingDao> getGlobalRanking(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("period") String period);

    @FormUrlEncoded
    @POST("finance/conversioncount")
    Call<FinanceConversioncountDao> getConversionCount(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("finance/shindan")
    Call<FinanceShindanCollectionDao> getShindan(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("finance/weekorders")
    Call<FinanceWeekordersDao> getWeekOrders(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("days") String days);

    /**
     * Returns the same model as getOrderHistory; other_id is the only extra field.
     */
    @FormUrlEncoded
    @POST("finance/otherhistory")
    Call<FinanceOrderhistoryCollectionDao> getOtherOrderHistory(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("other_id") String otherId);

    /**
     * With Unit as the body type there is no model to read, so only the HTTP status shows whether
     * the request succeeded.
     */
    @FormUrlEncoded
    @POST("finance/cancelOrequest")
    Call<Unit> cancelOrequest(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    /**
     * confirmOrequest and confirmOrder parse into the same model but post to different endpoints,
     * and only confirmOrder sends csum.
     */
    @FormUrlEncoded
    @POST("finance/confirmOrequest")
    Call<FinanceConfirmorderCollectionDao> confirmOrequest(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("finance/confirmorder")
    Call<FinanceConfirmorderCollectionDao> confirmOrder(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("order_id") String orderId, @Field("csum") String csum);
}
