/*
 * Wraps the single Integer pstatus that Gson reads from the nested noconvqa JSON object. It is
 * null if absent.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberNoconvqaDao {
    @Expose
    @SerializedName("pstatus")
    private Integer pstatus;

    public Integer getPstatus() {
        return pstatus;
    }

    public void setPstatus(Integer pstatus) {
        this.pstatus = pstatus;
    }
}
