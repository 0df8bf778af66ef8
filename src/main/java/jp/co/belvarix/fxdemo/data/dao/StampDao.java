/*
 * Holds one stamp record that Gson fills from JSON, each field tied to its key by @SerializedName.
 * The getters and setters give plain mutable access with no checks, so a field stays null when its
 * key is absent.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class StampDao {
    @SerializedName("amount")
    private String amount;
    @SerializedName("bonus")
    private String bonus;
    /**
     * Gson builds this Date with the date format of the Gson instance in use, and text in another
     * format makes deserialization fail.
     */
    @SerializedName("create_date")
    private Date createDate;
    @SerializedName("day")
    private String day;
    @SerializedName("stamp_id")
    private String stampId;

    public String getAmount() {
        return amount;
    }

    public String getBonus() {
        return bonus;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public String getDay() {
        return day;
    }

    public String getStampId() {
        return stampId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setStampId(String stampId) {
        this.stampId = stampId;
    }
}
