/*
 * Wraps a response holding an error string and a nested member object; Gson fills member by
 * building a MemberReturnbonusMemberDao from the JSON object under that key, leaving it null when
 * the key is absent.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberReturnbonus {
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("member")
    private MemberReturnbonusMemberDao member;

    public String getError() {
        return error;
    }

    public MemberReturnbonusMemberDao getMember() {
        return member;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMember(MemberReturnbonusMemberDao member) {
        this.member = member;
    }
}
