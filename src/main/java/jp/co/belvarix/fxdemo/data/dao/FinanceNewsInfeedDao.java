/*
 * Holds one infeed entry as Gson reads it: ten string fields, each under its SerializedName key.
 * FinanceNewsDao turns each entry into a FinanceNewsListDao by copying category, img, disp_date,
 * title and url. That means create_date, infeed_id, junban, shoptop and site are read here but are
 * not carried into the displayed list.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.SerializedName;

public class FinanceNewsInfeedDao {
    /**
     * No field has Expose, so these keys are read only by a Gson that is not set to require that
     * annotation.
     */
    @SerializedName("category")
    private String category;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("disp_date")
    private String dispDate;
    @SerializedName("img")
    private String img;
    @SerializedName("infeed_id")
    private String infeedId;
    @SerializedName("junban")
    private String junban;
    @SerializedName("shoptop")
    private String shoptop;
    /**
     * FinanceNewsDao does not copy this field; the converted row's site is set from category
     * instead.
     */
    @SerializedName("site")
    private String site;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;


    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDispDate() {
        return dispDate;
    }

    public void setDispDate(String dispDate) {
        this.dispDate = dispDate;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInfeedId() {
        return infeedId;
    }

    public void setInfeedId(String infeedId) {
        this.infeedId = infeedId;
    }

    public String getJunban() {
        return junban;
    }

    public void setJunban(String junban) {
        this.junban = junban;
    }

    public String getShoptop() {
        return shoptop;
    }

    public void setShoptop(String shoptop) {
        this.shoptop = shoptop;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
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
