/*
 * Holds two string values read by Gson from popup_img and popup_link, each null when absent, with
 * plain accessors and no other logic.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthSuggestcvpromptDao {

    @Expose
    @SerializedName("popup_img")
    private String popupImg;
    @Expose
    @SerializedName("popup_link")
    private String popupLink;

    public String getPopupImg() {
        return popupImg;
    }

    public void setPopupImg(String popupImg) {
        this.popupImg = popupImg;
    }

    public String getPopupLink() {
        return popupLink;
    }

    public void setPopupLink(String popupLink) {
        this.popupLink = popupLink;
    }

}
