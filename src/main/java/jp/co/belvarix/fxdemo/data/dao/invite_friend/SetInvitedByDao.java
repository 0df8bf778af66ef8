/*
 * Holds the error and result strings of a response; the JsonObject constructor reads the "error"
 * and "result" keys and delegates to the two-argument constructor, and nothing changes them
 * afterwards.
 */
package jp.co.belvarix.fxdemo.data.dao.invite_friend;

import app.util.SettingsReader;

import com.google.gson.JsonObject;

public final class SetInvitedByDao {
    private final String error;
    private final String result;

    public SetInvitedByDao(String error, String result) {
        this.error = error;
        this.result = result;
    }

    public SetInvitedByDao(JsonObject apiResponse) {
        this(SettingsReader.helper.getString(apiResponse, "error"), SettingsReader.helper.getString(apiResponse, "result"));
    }

    public final String getError() {
        return this.error;
    }

    public final String getResult() {
        return this.result;
    }
}
