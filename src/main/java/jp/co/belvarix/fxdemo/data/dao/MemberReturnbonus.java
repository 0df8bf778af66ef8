package jp.co.belvarix.fxdemo.data.dao;

import app.annotations.a_2;
import app.annotations.c_2;

/**
 * Response wrapper with an error string and a nested member; either may be null when absent.
 */
public class MemberReturnbonus {
    @a_2
    @c_2("error")
    private String error;
    /**
     * Typed as the subclass so this response keeps its own type while sharing fields with
     * MemberAuthMemberItemDao.
     */
    @a_2
    @c_2("member")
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
