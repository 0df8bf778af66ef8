/*
 * Passes the dailyp array through to callers as one list reference. The setter stores the given
 * list without copying it, and the getter returns that same reference, so changes made through
 * either side are shared.
 */
package jp.co.belvarix.fxdemo.data.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the member/outcome reply: the daily login entries, one per weekday or install
 * day. Absent keys leave null.
 */
public class DailyBonusDao {

    @Expose
    @SerializedName("dailyp")
    private List<DailyBonusDailypDao> dailyp;

    public List<DailyBonusDailypDao> getDailyp() {
        return dailyp;
    }

    public void setDailyp(List<DailyBonusDailypDao> dailyp) {
        this.dailyp = dailyp;
    }

}
