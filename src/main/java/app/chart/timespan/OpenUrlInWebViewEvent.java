/*
 * Immutable event carrying a URL, a page title and an optional share message for opening a page in
 * a web view. url and title are checked non-null on construction, while shareMessage may be null,
 * which equals and hashCode handle explicitly.
 */
package app.chart.timespan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event which can triggers to open url in webview.
 *
 * @param url          url to open
 * @param title        title for the site
 * @param shareMessage optional share message for the url
 */
public final class OpenUrlInWebViewEvent {
    private final String url;
    private final String title;
    /**
     * Nullable, unlike the other two fields, so getShareMessage may return null.
     */
    private final String shareMessage;

    public OpenUrlInWebViewEvent(String url, String title, String shareMessage) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");

        this.url = url;
        this.title = title;
        this.shareMessage = shareMessage;
    }

    public final String getShareMessage() {
        return shareMessage;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OpenUrlInWebViewEvent)) {
            return false;
        }

        OpenUrlInWebViewEvent event = (OpenUrlInWebViewEvent) other;
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, which only
        // matters for shareMessage here.
        if (!Intrinsics.areEqual(url, event.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, event.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(shareMessage, event.shareMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int shareMessageHash = shareMessage == null ? 0 : shareMessage.hashCode();
        // A null shareMessage contributes 0; for example url hash 1 and title hash 2 with no
        // message give (1*31+2)*31+0 = 1023.
        return (url.hashCode() * 31 + title.hashCode()) * 31 + shareMessageHash;
    }

    @Override
    public String toString() {
        return "OpenUrlInWebViewEvent(url=" + this.url + ", title=" + this.title + ", shareMessage=" + this.shareMessage + ")";
    }
}
