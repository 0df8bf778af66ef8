package app.remote;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import json.ApiResponse;

/**
 * These methods send no member_id or access_token fields. Any identity must come from outside
 * these parameters.
 */
public interface FriendInvitationApiService {
    @POST("friendinvitation/getInvitationCode")
    Call<ApiResponse> getInvitationCode();

    @POST("friendinvitation/getInvitationInfo")
    Call<ApiResponse> getInvitationInfo();

    @FormUrlEncoded
    @POST("friendinvitation/getSMSCode")
    Call<ApiResponse> getSmsCode(@Field("phone_number") String phoneNumber);

    @FormUrlEncoded
    @POST("friendinvitation/setInvitedBy")
    Call<ApiResponse> setInvitedBy(@Field("code") String code);

    @FormUrlEncoded
    @POST("friendinvitation/verifyPhoneNumber")
    Call<ApiResponse> verifyPhoneNumber(@Field("sms_code") String smsCode);
}
