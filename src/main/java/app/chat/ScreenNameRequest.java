/*
 * Carries one screen name as an immutable value, failing fast in the constructor when given null
 * instead of storing it.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenNameRequest {
    private final String screenName;

    public ScreenNameRequest(final String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return this.screenName;
    }
}
