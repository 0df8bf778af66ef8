/*
 * Holds one screen name as an immutable value; the constructor rejects a null name, and the getter
 * returns it unchanged.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenNameEvent {
    private final String screenName;

    public ScreenNameEvent(final String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return this.screenName;
    }
}
