/*
 * Holds six reply strings that Gson sets by reflection, and offers no setters. studyvid_id is the
 * only key whose Java field name differs from the key. Every value stays a string, so time must be
 * parsed before any arithmetic, and any field may be null.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one study video. time is the length in seconds as a string. Absent keys leave
 * null.
 */
public class MemberAuthStudyVidItemDao {

    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("studyvid_id")
    private String studyVidId;
    @Expose
    @SerializedName("time")
    private String time;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("url")
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getStudyVidId() {
        return studyVidId;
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

}
