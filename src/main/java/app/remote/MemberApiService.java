/*
 * Retrofit interface for member endpoints. Each method posts a form-encoded body to a path
 * relative to the Retrofit base URL and returns a Call that sends nothing until it is executed or
 * enqueued. Every call except authenticate carries member_id, access_token and _ver. Many methods
 * post to member/updateprofile, each sending exactly one profile field, so one request changes one
 * setting and they share MemberUpdateprofileCollecttionDao as the response type. A null argument
 * is left out of the form body.
 */
package app.remote;

import jp.co.belvarix.fxdemo.data.dao.DailyBonusDao;
import jp.co.belvarix.fxdemo.data.dao.EmptyDao;
import jp.co.belvarix.fxdemo.data.dao.EtcConvLineDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberGetCollecttionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberOtherprofileCollecttionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberPushcvlink;
import jp.co.belvarix.fxdemo.data.dao.MemberSendReviewComment;
import jp.co.belvarix.fxdemo.data.dao.MemberSetLoginStatus;
import jp.co.belvarix.fxdemo.data.dao.MemberSetMissionStatus;
import jp.co.belvarix.fxdemo.data.dao.MemberUpdateprofileCollecttionDao;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MemberApiService {
    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updateLbonusEnable(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("lbonus_enable") String lbonusEnable);

    @FormUrlEncoded
    @POST("etc/convline")
    Call<EtcConvLineDao> fetchEtcConvLine(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updateOccupation(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("occupation") String occupation);

    @FormUrlEncoded
    @POST("member/settoken")
    Call<EmptyDao> setToken(@Field("member_id") String memberId, @Field("token") String deviceToken, @Field("access_token") String token, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updatePushEnable(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("push_enable") String pushEnable);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updateNickname(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("nickname") String nickname);

    @FormUrlEncoded
    @POST("member/setMissionStatus")
    Call<MemberSetMissionStatus> setMissionStatus(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("missionstep_id") String missionstepId);

    @FormUrlEncoded
    @POST("member/deleteaccount")
    Call<JsonObject> deleteAccount(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updatePushEnableTrade(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("push_enable_trade") String pushEnableTrade);

    @FormUrlEncoded
    @POST("member/otherprofile")
    Call<MemberOtherprofileCollecttionDao> fetchOtherProfile(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("other_id") String otherId);

    @FormUrlEncoded
    @POST("member/setmemberpushgot")
    Call<EmptyDao> setMemberPushGot(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("pushid") String pushid, @Field("member") String member);

    @FormUrlEncoded
    @POST("member/setpushgot")
    Call<EmptyDao> setPushGot(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("pushid") String pushid);

    @FormUrlEncoded
    @POST("member/setLoginStatus")
    Call<MemberSetLoginStatus> setLoginStatus(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("status") String status, @Field("inflow") String inflow);

    @FormUrlEncoded
    @POST("member/auth")
    Call<MemberAuthCollectionDao> authenticate(@Field("password") String password, @Field("init") String init, @Field("uuid") String uuid, @Field("idfa") String idfa, @Field("_pf") String pf, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/setidfa")
    Call<EmptyDao> setIdfa(@Field("member_id") String memberId, @Field("idfa") String idfa, @Field("access_token") String token, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/search_keyword")
    Call<JsonObject> searchKeyword(@Field("keyword") String keyword, @Field("mode") String mode, @Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/setDispMarketingData")
    Call<Void> setDispMarketingData(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("marketing_id") String marketingId, @Field("cond") String cond, @Field("type") String type);

    @FormUrlEncoded
    @POST("member/sendreviewcomment")
    Call<MemberSendReviewComment> sendReviewComment(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("message") String message, @Field("build") String build, @Field("devicename") String devicename, @Field("devicever") String devicever);

    @FormUrlEncoded
    @POST("member/pushcvlink")
    Call<MemberPushcvlink> pushCvLink(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("link") String ref);

    @FormUrlEncoded
    @POST("member/get")
    Call<MemberGetCollecttionDao> getMember(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/setfavorite")
    Call<EmptyDao> setFavorite(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("bank_id") String bankId);
    
    @FormUrlEncoded
    @POST("member/outcome")
    Call<DailyBonusDao> getOutcome(@Field("member_id") String memberId, @Field("key1") String key, @Field("access_token") String token, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updateImgUrl(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("imgurl") String imgurl);

    @FormUrlEncoded
    @POST("member/transfercode")
    Call<MemberGetCollecttionDao> transferCode(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updatePushEnableStoploss(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("push_enable_stoploss") String pushEnableStoploss);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updatePushEnableAlert(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("push_enable_alert") String pushEnableAlert);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updateAge(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("age") String age);

    @FormUrlEncoded
    @POST("member/missionupdate")
    Call<MemberGetCollecttionDao> missionUpdate(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("mission") String mission, @Field("bank") String bank, @Field("act") String act);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updateGender(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("gender") String gender);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updateBankId(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("bank_id") String bankId);

    @FormUrlEncoded
    @POST("member/updateprofile")
    Call<MemberUpdateprofileCollecttionDao> updateIntro(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("intro") String intro);

    @FormUrlEncoded
    @POST("member/transferrequest")
    Call<MemberGetCollecttionDao> transferRequest(@Field("member_id") String memberId, @Field("access_token") String token, @Field("_ver") String version, @Field("tfid") String tfId, @Field("code") String code);
}
