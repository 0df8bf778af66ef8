/*
 * Retrofit interface with one form-encoded POST that reports progress on a mission within a
 * campaign. Its three int arguments are written into the form body as decimal text.
 */
package app.remote;

import jp.co.belvarix.fxdemo.data.dao.MissionUpdateMissionProgress;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MissionApiService {
    @FormUrlEncoded
    @POST("mission/update_mission_progress")
    Call<MissionUpdateMissionProgress> updateMissionProgress(@Field("member_id") String memberId, @Field("access_token") String accessToken, @Field("_ver") String version, @Field("mission_id") int missionId, @Field("mission_campaign_id") int missionCampaignId, @Field("progress") int progress);
}
