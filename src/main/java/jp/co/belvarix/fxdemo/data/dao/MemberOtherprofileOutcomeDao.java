package jp.co.belvarix.fxdemo.data.dao;

import app.annotations.a_2;
import app.annotations.c_2;

/**
 * Holds the three values under the keys "daily", "invite_from" and "invite_to", all kept as
 * Strings.
 */
public class MemberOtherprofileOutcomeDao {
    @a_2
    @c_2("daily")
    private String daily;
    @a_2
    @c_2("invite_from")
    private String inviteFrom;
    @a_2
    @c_2("invite_to")
    private String inviteTo;


    public String getDaily() {
        return daily;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    public String getInviteFrom() {
        return inviteFrom;
    }

    public void setInviteFrom(String inviteFrom) {
        this.inviteFrom = inviteFrom;
    }

    public String getInviteTo() {
        return inviteTo;
    }

    public void setInviteTo(String inviteTo) {
        this.inviteTo = inviteTo;
    }
}
