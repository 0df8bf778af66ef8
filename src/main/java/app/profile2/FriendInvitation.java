package app.profile2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.JsonValueReader;

import java.util.ArrayList;

import json.ApiResponse;

public final class FriendInvitation {

    public static final Companion companion = new Companion(null);

    private final String friendInvitationId;

    private final String memberId;

    private String invitationCode;

    private final String invitedBy;

    private final String invitedByCode;

    private final String invitedByAt;

    private final boolean phoneNumberOk;

    private final Boolean winnerStatus;

    private final String winnerAt;

    private final boolean winner;

    private final String createdAt;

    private final String updatedAt;

    private final ArrayList<InvitedUser> invitedUsers;

    private FriendInvitation(String friend_invitation_id, String member_id, String invitation_code,
            String invited_by, String invited_by_code, String invited_by_at,
            boolean phone_number_ok, Boolean is_winner, String is_winner_at, boolean winner,
            String created_at, String updated_at, ArrayList<InvitedUser> invited_users) {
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
    public FriendInvitation(ApiResponse json) {
        this(orEmpty(JsonValueReader.helper.getString(json, "friend_invitation_id")),
                orEmpty(JsonValueReader.helper.getString(json, "member_id")),
                JsonValueReader.helper.getString(json, "invitation_code"),
                JsonValueReader.helper.getString(json, "invited_by"),
                JsonValueReader.helper.getString(json, "invited_by_code"),
                JsonValueReader.helper.getString(json, "invited_by_at"),
                Boolean.TRUE.equals(JsonValueReader.helper.getBoolean(json, "phone_number_ok")),
                JsonValueReader.helper.getBoolean(json, "is_winner"),
                JsonValueReader.helper.getString(json, "is_winner_at"),
                json.getBoolean("is_winner"),
                orEmpty(JsonValueReader.helper.getString(json, "created_at")),
                orEmpty(JsonValueReader.helper.getString(json, "updated_at")),
                orEmptyList(InvitedUser.listParser.parseList(JsonValueReader.helper.getArray(json, "invited_users"))));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    private static ArrayList orEmptyList(ArrayList list) {
        return list == null ? new ArrayList() : list;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final FriendInvitation fromJson(ApiResponse p) {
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

    public final ArrayList getInvitedUsers() {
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
