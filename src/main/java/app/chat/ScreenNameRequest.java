package app.chat;

import runtime.Intrinsics;

public final class ScreenNameRequest {
    private final String screenName;

    public ScreenNameRequest(final String screenName) {
        // Rejects a null screenName right away, so the getter never returns null.
        Intrinsics.g(screenName, "screenName");
        this.screenName = screenName;
    }

    public final String getScreenName() {
        return this.screenName;
    }
}
