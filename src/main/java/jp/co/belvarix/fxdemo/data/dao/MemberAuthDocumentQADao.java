/*
 * Carries the same daysleft and pstatus pair as the conversion QA object but no bank_id. Gson
 * fills both as Integers that are null when their key is missing.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthDocumentQADao {
    @Expose
    @SerializedName("daysleft")
    private Integer daysleft;
    @Expose
    @SerializedName("pstatus")
    private Integer pstatus;

    public Integer getDaysleft() {
        return daysleft;
    }

    public Integer getPstatus() {
        return pstatus;
    }

    public void setDaysleft(Integer daysleft) {
        this.daysleft = daysleft;
    }

    public void setPstatus(Integer pstatus) {
        this.pstatus = pstatus;
    }
}
