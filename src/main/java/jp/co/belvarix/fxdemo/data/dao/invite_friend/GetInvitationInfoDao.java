/*
 * Pairs an error string with a FriendInvitation; the JsonObject constructor reads "error" through
 * SettingsReader.helper and hands the whole response to FriendInvitation.companion.fromJson, so
 * both values come from the same object.
 */
package jp.co.belvarix.fxdemo.data.dao.invite_friend;

import app.profile2.FriendInvitation;

import app.util.SettingsReader;

import com.google.gson.JsonObject;

public final class GetInvitationInfoDao {
    private final String error;
    private final FriendInvitation invitationInfo;

    public GetInvitationInfoDao(String error, FriendInvitation invitationInfo) {
        this.error = error;
        this.invitationInfo = invitationInfo;
    }

    public GetInvitationInfoDao(JsonObject apiResponse) {
        this(SettingsReader.helper.getString(apiResponse, "error"), FriendInvitation.companion.fromJson(apiResponse));
    }

    public final String getError() {
        return this.error;
    }

    public final FriendInvitation getInvitationInfo() {
        return this.invitationInfo;
    }
}
