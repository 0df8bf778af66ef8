/*
 * Maps one ad-wheel entry from its snake_case JSON keys to String fields with plain accessors;
 * nothing is parsed or checked, so an absent key leaves its field null.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthAdWheelDao {
    @Expose
    @SerializedName("ad_img")
    private String adImg;

    @Expose
    @SerializedName("ad_link")
    private String adLink;

    @Expose
    @SerializedName("ad_title")
    private String adTitle;

    @Expose
    @SerializedName("adwheel_id")
    private String adwheelId;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    /**
     * enabled is text rather than a boolean, so checking it means comparing strings, and a null
     * value must be handled before calling a method on it.
     */
    @Expose
    @SerializedName("enabled")
    private String enabled;

    /**
     * junban is also a String; sorting entries by it orders them as text, so "10" precedes "2"
     * unless the caller parses it.
     */
    @Expose
    @SerializedName("junban")
    private String junban;

    public String getAdImg() {
        return adImg;
    }

    public String getAdLink() {
        return adLink;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public String getAdwheelId() {
        return adwheelId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getEnabled() {
        return enabled;
    }

    public String getJunban() {
        return junban;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdwheelId(String adwheelId) {
        this.adwheelId = adwheelId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setJunban(String junban) {
        this.junban = junban;
    }
}
