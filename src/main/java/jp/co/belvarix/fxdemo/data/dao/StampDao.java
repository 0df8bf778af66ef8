package jp.co.belvarix.fxdemo.data.dao;

import java.util.Date;

import app.annotations.c_2;

/**
 * Plain mutable holder for one stamp record; each field is filled from the response key named in
 * its annotation, so renaming a Java field does not change the key it maps to.
 */
public class StampDao {
    @c_2("amount")
    private String amount;
    @c_2("bonus")
    private String bonus;
    @c_2("create_date")
    private Date createDate;
    @c_2("day")
    private String day;
    @c_2("stamp_id")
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
