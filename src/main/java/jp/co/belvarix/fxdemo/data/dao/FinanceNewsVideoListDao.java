/*
 * Holds one video list entry read from JSON by Gson and lets it be passed between Android
 * components as a Parcelable. Gson fills the String fields by their @SerializedName keys. The
 * Parcel constructor and writeToParcel copy the same seventeen fields in one fixed order. All
 * values stay as text, and absent keys leave fields null.
 */
package jp.co.belvarix.fxdemo.data.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FinanceNewsVideoListDao implements Parcelable {

    @SerializedName("video_id")
    private String videoId;
    @SerializedName("title")
    private String title;
    @SerializedName("access")
    private String access;
    @SerializedName("url")
    private String url;
    @SerializedName("site")
    private String site;
    @SerializedName("time")
    private String time;
    @SerializedName("insertTime")
    private String insertTime;
    @SerializedName("report")
    private String report;
    @SerializedName("category")
    private String category;
    @SerializedName("img")
    private String img;
    @SerializedName("create_date")
    private String createDate;
    @SerializedName("dynotime")
    private String dynotime;
    /**
     * views, likes and duration are text, not numbers, so a caller that sorts or sums them must
     * parse them first and handle null.
     */
    @SerializedName("views")
    private String views;
    @SerializedName("likes")
    private String likes;
    @SerializedName("duration")
    private String duration;
    @SerializedName("details")
    private String details;
    @SerializedName("disp_date")
    private String dispDate;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * explicit no-argument one is what Gson and other callers use to create empty instances.
     */
    public FinanceNewsVideoListDao() {
    }

    public String getAccess() {
        return access;
    }

    public String getCategory() {
        return category;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDetails() {
        return details;
    }

    public String getDispDate() {
        return dispDate;
    }

    public String getDuration() {
        return duration;
    }

    public String getDynotime() {
        return dynotime;
    }

    public String getImg() {
        return img;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getLikes() {
        return likes;
    }

    public String getReport() {
        return report;
    }

    public String getSite() {
        return site;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getViews() {
        return views;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDispDate(String dispDate) {
        this.dispDate = dispDate;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setDynotime(String dynotime) {
        this.dynotime = dynotime;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setViews(String views) {
        this.views = views;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, videoId first and dispDate
     * last. A Parcel carries no field names, so moving or adding a field on one side only shifts
     * every later value into the wrong field. A null written by writeString comes back as null
     * here.
     */
    protected FinanceNewsVideoListDao(Parcel in) {
        videoId = in.readString();
        title = in.readString();
        access = in.readString();
        url = in.readString();
        site = in.readString();
        time = in.readString();
        insertTime = in.readString();
        report = in.readString();
        category = in.readString();
        img = in.readString();
        createDate = in.readString();
        dynotime = in.readString();
        views = in.readString();
        likes = in.readString();
        duration = in.readString();
        details = in.readString();
        dispDate = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parceled data holds no file descriptors, which matches this class because
        // only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoId);
        dest.writeString(title);
        dest.writeString(access);
        dest.writeString(url);
        dest.writeString(site);
        dest.writeString(time);
        dest.writeString(insertTime);
        dest.writeString(report);
        dest.writeString(category);
        dest.writeString(img);
        dest.writeString(createDate);
        dest.writeString(dynotime);
        dest.writeString(views);
        dest.writeString(likes);
        dest.writeString(duration);
        dest.writeString(details);
        dest.writeString(dispDate);
    }

    /**
     * Android finds this field by the exact name CREATOR when unmarshalling, so it must stay
     * public, static and final.
     */
    public static final Creator<FinanceNewsVideoListDao> CREATOR
            = new Creator<FinanceNewsVideoListDao>() {
        @Override
        public FinanceNewsVideoListDao createFromParcel(Parcel in) {
            return new FinanceNewsVideoListDao(in);
        }

        @Override
        public FinanceNewsVideoListDao[] newArray(int size) {
            // Returns an array of the given size with every slot null, for code that reads several
            // entries at once.
            return new FinanceNewsVideoListDao[size];
        }
    };
}
