/*
 * Maps six JSON keys for an image, a link, a creation stamp, an id and a min/max pair onto String
 * fields that Gson fills by reflection. Nothing here parses or checks them.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthLvlbannerDao {
    @Expose
    @SerializedName("ad_img")
    private String adImg;
    @Expose
    @SerializedName("ad_link")
    private String adLink;
    /**
     * Kept as the raw text the server sends; no date type or format is applied.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("lvlbanner_id")
    private String lvlbannerId;
    /**
     * Held as text like lvlmin below, so a range check must parse both first. Compared as strings,
     * a level "9" would fall outside a range of "10" to "20" only by accident of character order,
     * not by number.
     */
    @Expose
    @SerializedName("lvlmax")
    private String lvlmax;
    @Expose
    @SerializedName("lvlmin")
    private String lvlmin;

    public String getAdImg() {
        return adImg;
    }

    public String getAdLink() {
        return adLink;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getLvlbannerId() {
        return lvlbannerId;
    }

    public String getLvlmax() {
        return lvlmax;
    }

    public String getLvlmin() {
        return lvlmin;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setLvlbannerId(String lvlbannerId) {
        this.lvlbannerId = lvlbannerId;
    }

    public void setLvlmax(String lvlmax) {
        this.lvlmax = lvlmax;
    }

    public void setLvlmin(String lvlmin) {
        this.lvlmin = lvlmin;
    }
}
