/*
 * Holds one member's friend-invitation record as parsed from a Gson JsonObject. The public
 * constructor reads each key through SettingsReader.helper and passes the values to the private
 * all-fields constructor. Id, member id and timestamp strings are replaced by "" when missing, and
 * a missing user list becomes an empty list. Invitation code, inviter fields and winner date may
 * stay null. Companion.fromJson is the null-tolerant entry point.
 */
package app.profile2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.SettingsReader;

import java.util.ArrayList;

import com.google.gson.JsonObject;

public final class FriendInvitation {

    /**
     * Shared instance of the nested Companion; its fromJson returns null for a null input instead
     * of throwing.
     */
    public static final Companion companion = new Companion(null);

    private final String friendInvitationId;

    private final String memberId;

    /**
     * The only non-final field, so it is the one value that can change after parsing, through
     * setInvitationCode.
     */
    private String invitationCode;

    private final String invitedBy;

    private final String invitedByCode;

    private final String invitedByAt;

    private final boolean phoneNumberOk;

    /**
     * Both this field and winner come from the same "is_winner" key. This one keeps null when the
     * key is missing, while winner turns null into false.
     */
    private final Boolean winnerStatus;

    private final String winnerAt;

    private final boolean winner;

    private final String createdAt;

    private final String updatedAt;

    /**
     * The getter returns this same list instance, so callers that change it change this object's
     * state.
     */
    private final ArrayList<MemberInfo> invitedUsers;

    private FriendInvitation(String friend_invitation_id, String member_id, String invitation_code,
            String invited_by, String invited_by_code, String invited_by_at,
            boolean phone_number_ok, Boolean is_winner, String is_winner_at, boolean winner,
            String created_at, String updated_at, ArrayList<MemberInfo> invited_users) {
        friendInvitationId = friend_invitation_id;
        memberId = member_id;
        invitationCode = invitation_code;
        invitedBy = invited_by;
        invitedByCode = invited_by_code;
        invitedByAt = invited_by_at;
        phoneNumberOk = phone_number_ok;
        winnerStatus = is_winner;
        winnerAt = is_winner_at;
        this.winner = winner;
        createdAt = created_at;
        updatedAt = updated_at;
        invitedUsers = invited_users;
    }

    // Missing ids, dates and invited users default to empty values.
    public FriendInvitation(JsonObject json) {
        // Boolean.TRUE.equals maps a missing or null boolean to false without unboxing a null.
        this(orEmpty(SettingsReader.helper.getString(json, "friend_invitation_id")),
                orEmpty(SettingsReader.helper.getString(json, "member_id")),
                SettingsReader.helper.getString(json, "invitation_code"),
                SettingsReader.helper.getString(json, "invited_by"),
                SettingsReader.helper.getString(json, "invited_by_code"),
                SettingsReader.helper.getString(json, "invited_by_at"),
                Boolean.TRUE.equals(SettingsReader.helper.getBoolean(json, "phone_number_ok")),
                SettingsReader.helper.getBoolean(json, "is_winner"),
                SettingsReader.helper.getString(json, "is_winner_at"),
                Boolean.TRUE.equals(SettingsReader.helper.getBoolean(json, "is_winner")),
                orEmpty(SettingsReader.helper.getString(json, "created_at")),
                orEmpty(SettingsReader.helper.getString(json, "updated_at")),
                orEmptyList(MemberInfo.Companion.fromJsonArray(SettingsReader.helper.getArray(json, "invited_users"))));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * A fresh list is made per call, so two records never share an empty default list.
     */
    private static ArrayList orEmptyList(ArrayList list) {
        return list == null ? new ArrayList() : list;
    }

    public static final class Companion {

        /**
         * The marker argument is ignored; it only selects this constructor and delegates to the
         * private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final FriendInvitation fromJson(JsonObject p) {
            if (p == null) {
                return null;
            }
            return new FriendInvitation(p);
        }
    }

    public final boolean isWinner() {
        return winner;
    }

    public final String getInvitationCode() {
        return invitationCode;
    }

    public final String getInvitedByCode() {
        return invitedByCode;
    }

    public final ArrayList<MemberInfo> getInvitedUsers() {
        return invitedUsers;
    }

    public final boolean isPhoneNumberOk() {
        return phoneNumberOk;
    }

    public final Boolean getWinnerStatus() {
        return winnerStatus;
    }

    public final String getWinnerAt() {
        return winnerAt;
    }

    public final void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
