package jp.co.belvarix.fxdemo.data.dao;

import annotations.Serialized;
import app.annotations.NameAlias;

/**
 * Holds three string values read from the keys "daily", "invite_from" and "invite_to"; any of them
 * is null when unset.
 */
public class MemberGetOutcomeDao {

    @Serialized
    @NameAlias("daily")
    private String daily;
    @Serialized
    @NameAlias("invite_from")
    private String inviteFrom;
    @Serialized
    @NameAlias("invite_to")
    private String inviteTo;

    public String getDaily() {
        return daily;
    }

    public String getInviteFrom() {
        return inviteFrom;
    }

    public String getInviteTo() {
        return inviteTo;
    }

    public void setDaily(String daily) {
        this.daily = daily;
    }

    public void setInviteFrom(String inviteFrom) {
        this.inviteFrom = inviteFrom;
    }

    public void setInviteTo(String inviteTo) {
        this.inviteTo = inviteTo;
    }
}
