/*
 * Exposes result and url through getters only, so only Gson can fill them. Either one is null when
 * the reply leaves it out.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the etc/convline reply. result is "OK" when the LINE conversion link is open.
 */
public class EtcConvLineDao {

    @Expose
    @SerializedName("result")
    private String result;
    @Expose
    @SerializedName("url")
    private String url;

    public String getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

}
