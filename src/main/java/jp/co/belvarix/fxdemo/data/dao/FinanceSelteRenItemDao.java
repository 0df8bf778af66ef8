/*
 * Holds one entry that Gson reads from six keys: desc, disp_date, sim_date, simrank_id, title and
 * url. All are kept as strings with no parsing, so dates and ids stay in the server's text format
 * and are null when a key is missing.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.SerializedName;

public class FinanceSelteRenItemDao {
    @SerializedName("desc")
    private String desc;
    @SerializedName("disp_date")
    private String dispDate;
    @SerializedName("sim_date")
    private String simDate;
    /**
     * The key is simrank_id while the Java name capitalizes Rank. Only the key in SerializedName
     * matters for reading, so the Java name can differ from it.
     */
    @SerializedName("simrank_id")
    private String simRankId;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDispDate() {
        return dispDate;
    }

    public void setDispDate(String dispDate) {
        this.dispDate = dispDate;
    }

    public String getSimDate() {
        return simDate;
    }

    public void setSimDate(String simDate) {
        this.simDate = simDate;
    }

    public String getSimRankId() {
        return simRankId;
    }

    public void setSimRankId(String simRankId) {
        this.simRankId = simRankId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
