/*
 * Wraps the error and result strings of a response, either supplied directly or read from a
 * JsonObject by key and forwarded to the two-argument constructor; both fields are final.
 */
package jp.co.belvarix.fxdemo.data.dao.invite_friend;

import app.util.SettingsReader;

import com.google.gson.JsonObject;

public final class VerifyPhoneNumberDao {
    private final String error;
    private final String result;

    public VerifyPhoneNumberDao(String error, String result) {
        this.error = error;
        this.result = result;
    }

    public VerifyPhoneNumberDao(JsonObject apiResponse) {
        this(SettingsReader.helper.getString(apiResponse, "error"), SettingsReader.helper.getString(apiResponse, "result"));
    }

    public final String getError() {
        return this.error;
    }

    public final String getResult() {
        return this.result;
    }
}
