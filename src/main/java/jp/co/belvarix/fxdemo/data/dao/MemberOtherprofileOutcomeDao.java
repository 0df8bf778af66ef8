/*
 * Binds the JSON keys daily, invite_from and invite_to to String fields through Gson, with a
 * getter and setter for each and no other logic.
 */
package jp.co.belvarix.fxdemo.data.dao;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberOtherprofileOutcomeDao {
    /**
     * All three are held as text; a key absent from the input leaves its field null, and a JSON
     * number under it is stored as its digits.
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
