/*
 * Immutable pair of flags set once in the constructor, where the one-argument form leaves fromTab
 * false. isEmpty is true only when both flags are false: (false, false) is empty, while (true,
 * false) and (false, true) are not.
 */
package app.events;

/**
 * Posted when a news list starts loading, so the news tab knows where the next screen view came
 * from: a content link (contentRoaming), a bottom-tab switch (fromTab), or neither (empty).
 */
public final class LoadingEvent {
    private final boolean contentRoaming;
    private final boolean fromTab;

    public LoadingEvent(boolean contentRoaming) {
        this(contentRoaming, false);
    }

    public LoadingEvent(boolean contentRoaming, boolean fromTab) {
        this.contentRoaming = contentRoaming;
        this.fromTab = fromTab;
    }

    public final boolean isContentRoaming() {
        return this.contentRoaming;
    }

    public final boolean isFromTab() {
        return this.fromTab;
    }

    public final boolean isEmpty() {
        return !this.contentRoaming && !this.fromTab;
    }
}
