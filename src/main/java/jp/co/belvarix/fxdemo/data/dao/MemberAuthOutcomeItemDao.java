/*
 * Holds three string values read by Gson from the keys daily, invite_from and invite_to, with
 * plain accessors and no other logic. Each stays null when its key is absent, and a JSON number
 * arrives as its literal text.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberAuthOutcomeItemDao {
    @Expose
    @SerializedName("daily")
    private String daily;
    @Expose
    @SerializedName("invite_from")
    private String inviteFrom;
    @Expose
    @SerializedName("invite_to")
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
