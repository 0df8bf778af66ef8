/*
 * Binds three JSON keys, bank_id, daysleft and pstatus, to private fields that Gson fills by
 * reflection; the accessors only read or replace one field each.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthConversionQADao {
    @Expose
    @SerializedName("bank_id")
    private String bankId;
    /**
     * Boxed so that a missing daysleft stays null instead of reading as zero days.
     */
    @Expose
    @SerializedName("daysleft")
    private Integer daysleft;
    @Expose
    @SerializedName("pstatus")
    private Integer pstatus;

    public String getBankId() {
        return bankId;
    }

    public Integer getDaysleft() {
        return daysleft;
    }

    public Integer getPstatus() {
        return pstatus;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setDaysleft(Integer daysleft) {
        this.daysleft = daysleft;
    }

    public void setPstatus(Integer pstatus) {
        this.pstatus = pstatus;
    }
}
