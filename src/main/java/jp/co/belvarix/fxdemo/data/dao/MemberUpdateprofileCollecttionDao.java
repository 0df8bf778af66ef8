/*
 * Wraps a response holding an error string and one member object, which Gson parses into
 * MemberUpdateprofileMemberDao; either field is null when its key is missing, so readers check
 * both.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberUpdateprofileCollecttionDao {
    @Expose
    @SerializedName("error")
    private String error;
    @Expose
    @SerializedName("member")
    private MemberUpdateprofileMemberDao member;

    public String getError() {
        return error;
    }

    public MemberUpdateprofileMemberDao getMember() {
        return member;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMember(MemberUpdateprofileMemberDao member) {
        this.member = member;
    }
}
