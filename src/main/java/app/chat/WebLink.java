/*
 * Pairs a required URL with an optional title; only the URL is null-checked, so getTitle may
 * return null.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class WebLink {
    private String url;
    private String title;

    public WebLink(final String url, final String title) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.title = title;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }
}
