/*
 * Carries the error and code strings of a response, passed in directly or read from a Gson
 * JsonObject through SettingsReader.helper.getString; both fields are final, so an instance never
 * changes.
 */
package jp.co.belvarix.fxdemo.data.dao.invite_friend;

import app.util.SettingsReader;

import com.google.gson.JsonObject;

public final class GetInvitationCodeDao {
    private final String error;
    private final String code;

    public GetInvitationCodeDao(String error, String code) {
        this.error = error;
        this.code = code;
    }

    public GetInvitationCodeDao(JsonObject apiResponse) {
        this(SettingsReader.helper.getString(apiResponse, "error"), SettingsReader.helper.getString(apiResponse, "code"));
    }

    public final String getCode() {
        return this.code;
    }

    public final String getError() {
        return this.error;
    }
}
