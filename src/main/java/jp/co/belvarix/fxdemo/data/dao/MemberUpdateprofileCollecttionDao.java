package jp.co.belvarix.fxdemo.data.dao;

import app.annotations.a_2;
import app.annotations.c_2;

/**
 * Response wrapper holding an error string and the updated member, each null when absent.
 */
public class MemberUpdateprofileCollecttionDao {
    @a_2
    @c_2("error")
    private String error;
    @a_2
    @c_2("member")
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
