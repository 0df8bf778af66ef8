/*
 * Turns one member JSON object into an immutable value holding the member id, the email, an
 * email-present flag, a phone flag and the invited-by text. The JSON constructor reads each key
 * through SettingsReader.helper and passes the results to the field constructor, which rejects
 * null strings. Companion.fromJsonArray applies the JSON constructor to each element of an array
 * and keeps their order.
 */
package app.profile2;

import app.util.SettingsReader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import com.google.gson.JsonObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Member entry holding profile fields parsed from a JSON object.
 */
public final class MemberInfo {
    /**
     * The single Companion instance through which fromJsonArray is reached, as in
     * MemberInfo.Companion.fromJsonArray(array).
     */
    public static final Companion Companion = new Companion(null);

    private final String memberId;
    private final boolean phoneNumberOk;
    private final boolean hasEmail;
    private final String invitedByAt;
    private final String email;

    /**
     * checkNotNullParameter throws when memberId, email or invitedByAt is null, so every instance
     * holds three non-null strings.
     */
    public MemberInfo(
            String memberId,
            String email,
            boolean hasEmail,
            boolean phoneNumberOk,
            String invitedByAt) {
        Intrinsics.checkNotNullParameter(memberId, "memberId");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(invitedByAt, "invitedByAt");
        this.memberId = memberId;
        this.email = email;
        this.hasEmail = hasEmail;
        this.phoneNumberOk = phoneNumberOk;
        this.invitedByAt = invitedByAt;
    }

    // Missing strings fall back to "" and a missing phone flag to false.
    public MemberInfo(JsonObject json) {
        // hasEmail is derived from the same email lookup: a missing or empty email gives "" and
        // false.
        this(Objects.toString(SettingsReader.helper.getString(json, "member_id"), ""),
                Objects.toString(SettingsReader.helper.getString(json, "email"), ""),
                Objects.toString(SettingsReader.helper.getString(json, "email"), "").length() > 0,
                Boolean.TRUE.equals(SettingsReader.helper.getBoolean(json, "phone_number_ok")),
                Objects.toString(SettingsReader.helper.getString(json, "invited_by_at"), ""));
        // Runs after the delegated constructor, so a null json reaches the helper calls before
        // this check.
        Intrinsics.checkNotNullParameter(json, "json");
    }

    public final boolean isHasEmail() {
        return this.hasEmail;
    }

    /**
     * Like getMemberId, this returns "" rather than null when the key was missing, since neither
     * constructor stores null.
     */
    public final String getInvitedByAt() {
        return this.invitedByAt;
    }

    public final String getMemberId() {
        return this.memberId;
    }

    public static final class Companion {
        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * A null array gives null, not an empty list; each element must be a JSON object or
         * asJsonObject fails.
         */
        public final ArrayList fromJsonArray(JsonArray arrayVal) {
            ArrayList arrayList;
            if (arrayVal == null) {
                return null;
            }
            arrayList = new ArrayList();
            Iterator it = arrayVal.iterator();
            while (it.hasNext()) {
                JsonObject json = ((JsonElement) it.next()).getAsJsonObject();
                // checkNotNullExpressionValue throws if the conversion produced null.
                Intrinsics.checkNotNullExpressionValue(json, "json.asJsonObject");
                // Elements are added in array order, and an empty array gives an empty list.
                arrayList.add(new MemberInfo(json));
            }
            return arrayList;
        }
    }
}
