/*
 * Holds one in-feed video entry read from JSON by Gson, with each @SerializedName binding a field
 * to its exact key. Every value is kept as a String, including the dates and junban, so any
 * parsing into numbers or dates happens in the caller. Keys missing from the response leave their
 * fields null, and the getters and setters store and return values without checks.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.SerializedName;

public class FinanceNewsVideoInfeedDao {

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
    @SerializedName("site")
    private String site;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getCategory() {
        return category;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDispDate() {
        return dispDate;
    }

    public String getImg() {
        return img;
    }

    public String getInfeedId() {
        return infeedId;
    }

    public String getJunban() {
        return junban;
    }

    public String getShoptop() {
        return shoptop;
    }

    public String getSite() {
        return site;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Setters assign the value as given, so null or empty text is stored unchanged.
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDispDate(String dispDate) {
        this.dispDate = dispDate;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfeedId(String infeedId) {
        this.infeedId = infeedId;
    }

    public void setJunban(String junban) {
        this.junban = junban;
    }

    public void setShoptop(String shoptop) {
        this.shoptop = shoptop;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
