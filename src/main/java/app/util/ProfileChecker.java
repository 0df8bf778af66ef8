/*
 * Judges profile completeness from the member store's current values, reading them afresh on every
 * call.
 */
package app.util;

import java.util.Locale;
import java.util.Objects;

import app.profile2.MemberStore;

public final class ProfileChecker {

public final boolean isAllSet() {
// Short-circuits, so later fields are not read once one is found missing.
return hasCustomTraderName() && hasGender() && hasAge() &&
        hasOccupation() && hasEmail();
}

public final boolean hasCustomTraderName() {
String currentName = MemberStore.getInstance().getNickname2();
// The default nickname is this prefix plus the member id, so member 123 gives FXトレーダー123. Any
// other nickname counts as custom.
String defaultName = String.format(Locale.getDefault(), "FXトレーダー%d",
        MemberStore.getInstance().getMemberId());
return !Objects.equals(currentName, defaultName);
    }

public final boolean hasGender() {
// Only "" counts as unset. Objects.equals treats null as different from "", so a null value counts
// as set.
return !Objects.equals(MemberStore.getInstance().getGender2(), "");
    }

public final boolean hasAge() {
return !Objects.equals(MemberStore.getInstance().getAge2(), "");
    }

public final boolean hasOccupation() {
return !Objects.equals(MemberStore.getInstance().getOccupation2(), "");
    }

public final boolean hasEmail() {
return !Objects.equals(MemberStore.getInstance().getEmail2(), "");
    }

/**
 * MXN/JPY is the reward for a complete profile, the same condition that hides the profile banner.
 */
public final boolean isMxnUnlocked() {
return isAllSet();
}
}
