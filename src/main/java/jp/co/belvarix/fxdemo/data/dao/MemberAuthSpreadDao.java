/*
 * Holds one spread record read by Gson, with the id, pair, value and creation time all kept as
 * String, each null when its key is absent.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthSpreadDao {

    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("pair")
    private String pair;
    /**
     * A JSON number here is held as its literal text, so 0.3 becomes "0.3", and numeric comparison
     * needs parsing first.
     */
    @Expose
    @SerializedName("spread")
    private String spread;
    @Expose
    @SerializedName("spread_id")
    private String spreadId;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public String getSpreadId() {
        return spreadId;
    }

    public void setSpreadId(String spreadId) {
        this.spreadId = spreadId;
    }

}
