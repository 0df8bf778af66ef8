/*
 * Holds one ticker entry read by Gson from a JSON object, with every value, including the
 * identifier and the enable flag, kept as a String. Each value is null when its key is absent, and
 * the accessors only return or replace it.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthTickerItemDao {
    /**
     * createDate and dtime stay raw text, since nothing in this class parses them.
     */
    @Expose
    @SerializedName("create_date")
    private String createDate;
    @Expose
    @SerializedName("dtime")
    private String dtime;
    /**
     * Any on/off test against this field is a string comparison: a JSON true arrives as "true" and
     * a JSON 1 as "1", so the two forms compare differently.
     */
    @Expose
    @SerializedName("enable")
    private String enable;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("tapaction")
    private String tapaction;
    @Expose
    @SerializedName("text")
    private String text;
    @Expose
    @SerializedName("ticker_id")
    private String tickerId;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTapaction() {
        return tapaction;
    }

    public void setTapaction(String tapaction) {
        this.tapaction = tapaction;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTickerId() {
        return tickerId;
    }

    public void setTickerId(String tickerId) {
        this.tickerId = tickerId;
    }

}
