/*
 * Keeps bank_id as a boxed Integer, so a missing or null key stays null rather than becoming zero.
 * Callers must check for null before unboxing it.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one conversion progress entry: the bank the member has opened an account with.
 * Absent keys leave null.
 */
public class MemberAuthConversionProgDao {

    @Expose
    @SerializedName("bank_id")
    private Integer bankId;

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

}
