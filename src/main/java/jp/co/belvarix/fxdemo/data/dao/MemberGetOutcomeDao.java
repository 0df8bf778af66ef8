/*
 * Holds three String values that Gson maps from the JSON keys daily, invite_from and invite_to.
 * Getters and setters pass them through unchanged.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberGetOutcomeDao {

    /**
     * Each field stays null when its key is absent. A bare JSON number arrives as its text.
     */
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
