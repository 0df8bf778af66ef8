/*
 * Maps one rate row read by Gson; FinancePairRateListDao collects these rows under its "pairrates"
 * key.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.SerializedName;

/**
 * Holds one rate row with ask, bid and rate all kept as Strings; the fields carry SerializedName only,
 * without Expose.
 */
public class FinancePairRateDao {

    /**
     * Because no field carries Expose, a Gson instance built with
     * excludeFieldsWithoutExposeAnnotation would skip them all and leave every value null.
     */
    @SerializedName("ask")
    private String ask;

    @SerializedName("bid")
    private String bid;

    /**
     * The field and accessor names keep the key's underscores, so callers use getCreate_date and
     * getTick_rate_id.
     */
    @SerializedName("create_date")
    private String create_date;

    @SerializedName("rate")
    private String rate;

    @SerializedName("tick_rate_id")
    private String tick_rate_id;

    public String getAsk() {
        return ask;
    }

    public String getBid() {
        return bid;
    }

    public String getCreate_date() {
        return create_date;
    }

    /**
     * Returns text; numeric use needs an explicit parse that also handles null when the key was
     * absent.
     */
    public String getRate() {
        return rate;
    }

    public String getTick_rate_id() {
        return tick_rate_id;
    }

    public void setAsk(String ask) {
        this.ask = ask;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTick_rate_id(String tick_rate_id) {
        this.tick_rate_id = tick_rate_id;
    }
}
