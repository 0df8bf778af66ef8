/*
 * Holds one news item as Gson reads it from thirteen keys, all as strings, and also serves as the
 * display row that FinanceNewsDao builds for an infeed entry. Rows built that way have only site,
 * category, img, disp_date, title and url set. access, create_date, dynotime, insertTime, report,
 * thread_id and time stay null for them, so code reading those fields from the combined list must
 * expect null.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.SerializedName;

public class FinanceNewsListDao {
    /**
     * No field has Expose, so these keys are read only by a Gson that does not require it.
     */
    @SerializedName("access")
    private String access;
    @SerializedName("category")
    private String category;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("disp_date")
    private String dispDate;
    @SerializedName("dynotime")
    private String dynotime;
    @SerializedName("img")
    private String img;
    /**
     * This key is camel case, unlike the others. SerializedName matches keys exactly, so it must
     * stay insertTime for this field to be filled.
     */
    @SerializedName("insertTime")
    private String insertTime;
    @SerializedName("report")
    private String report;
    /**
     * For rows built from infeed entries, this holds the infeed category, the same value as
     * category.
     */
    @SerializedName("site")
    private String site;
    @SerializedName("thread_id")
    private String threadId;
    @SerializedName("time")
    private String time;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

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

    public String getDynotime() {
        return dynotime;
    }

    public void setDynotime(String dynotime) {
        this.dynotime = dynotime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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
