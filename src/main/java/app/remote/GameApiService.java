/*
 * Declares the Retrofit calls for the game endpoints. Each is a form POST carrying member_id,
 * access_token and _ver, and GameRepository fills those three from the stored member session.
 */
package app.remote;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgamedata;
import jp.co.belvarix.fxdemo.data.dao.quickgame.GameGetgameranking;
import jp.co.belvarix.fxdemo.data.dao.quickgame.GameUpdatememberprofit;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface GameApiService {
    @FormUrlEncoded
    @POST("game/getgamedata")
    Call<GameGetgamedata> getGameData(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    @FormUrlEncoded
    @POST("game/getgameranking")
    Call<GameGetgameranking> getGameRanking(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version);

    /**
     * The reply is parsed as a list rather than a single object. profit and add are sent exactly
     * as the caller formats them.
     */
    @FormUrlEncoded
    @POST("game/updateMemberProfit")
    Call<List<GameUpdatememberprofit>> updateMemberProfit(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("profit") String profit, @Field("add") String add);
}
