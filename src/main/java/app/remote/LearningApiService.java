/*
 * Declares the Retrofit calls for the learning contents endpoints, each a form POST carrying
 * member_id, access_token and _ver plus that endpoint's own values. LearningRepository fills the
 * three session fields. For sendResult, it also flattens trade logs into text before they reach
 * this interface.
 */
package app.remote;

import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningData;
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetLearningList;
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetPlayHistories;
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsGetTradingdetails;
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsSendResult;
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningcontentsUpdateMemberProfit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LearningApiService {
    @FormUrlEncoded
    @POST("learningcontents/getLearningData")
    Call<LearningcontentsGetLearningData> getLearningData(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("learning_contents_menu_id") String learningContentsMenuId, @Field("level") String level);

    @FormUrlEncoded
    @POST("learningcontents/getLearningList")
    Call<LearningcontentsGetLearningList> getLearningList(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("learningcontents/getPlayHistories")
    Call<LearningcontentsGetPlayHistories> getPlayHistories(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    /**
     * member_learning_contents_id is an int, so Retrofit writes it as plain decimal text.
     */
    @FormUrlEncoded
    @POST("learningcontents/getTradingdetails")
    Call<LearningcontentsGetTradingdetails> getTradingDetails(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("member_learning_contents_id") int memberLearningContentsId);

    /**
     * Twenty-one form fields in a fixed positional order. LearningRepository passes its span into
     * legtype and its three joined trade-log strings into odir, tradingprofit and datetime. Most
     * neighbouring parameters are Strings, so reordering parameters here would silently shift
     * values between fields rather than fail to compile.
     */
    @FormUrlEncoded
    @POST("learningcontents/sendResult")
    Call<LearningcontentsSendResult> sendResult(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("learning_contents_menu_id") String learningContentsMenuId, @Field("learning_contents_results_id") String learningContentsResultsId, @Field("buys") int buys, @Field("sells") int sells, @Field("profit") long profit, @Field("start") String start, @Field("end") String end, @Field("level") String level, @Field("win_rate") String winRate, @Field("pfrom") String pfrom, @Field("pto") String pto, @Field("chart_start") String chartStart, @Field("chart_end") String chartEnd, @Field("legtype") String legType, @Field("chart_type") String chartType, @Field("odir") String odir, @Field("tradingprofit") String tradingProfit, @Field("datetime") String datetime);

    /**
     * profit is a long, so totals past the int range are sent intact. add is passed as text.
     */
    @FormUrlEncoded
    @POST("learningcontents/updateMemberProfit")
    Call<LearningcontentsUpdateMemberProfit> updateMemberProfit(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("profit") long profit, @Field("add") String add);
}
