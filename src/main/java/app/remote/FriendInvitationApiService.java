/*
 * Declares the Retrofit calls for the friend invitation flow. None of them sends member_id or
 * access_token; each sends only the single value its endpoint takes, if any.
 */
package app.remote;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import com.google.gson.JsonObject;

public interface FriendInvitationApiService {
    @POST("friendinvitation/getInvitationCode")
    Call<JsonObject> getInvitationCode();

    @POST("friendinvitation/getInvitationInfo")
    Call<JsonObject> getInvitationInfo();

    @FormUrlEncoded
    @POST("friendinvitation/getSMSCode")
    Call<JsonObject> getSmsCode(@Field("phone_number") String phoneNumber);

    @FormUrlEncoded
    @POST("friendinvitation/setInvitedBy")
    Call<JsonObject> setInvitedBy(@Field("code") String code);

    @FormUrlEncoded
    @POST("friendinvitation/verifyPhoneNumber")
    Call<JsonObject> verifyPhoneNumber(@Field("sms_code") String smsCode);
}
