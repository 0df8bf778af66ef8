/*
 * Describes one banner: a banner URL, a destination kind with an optional destination URL, and
 * start and end strings, built directly or through the static from, which only calls
 * Companion.from. canGoTo decides whether the destination is usable. isActive adds the banner-URL
 * requirement, non-empty start and end, and a DateUtils check that now lies in that range.
 * presentForGoto applies the same destination rules: it logs through an optional AnalyticsLogger,
 * then asks StateNotifier to switch to MainTab.RANKING or asks TradePanel to open the URL, tagging
 * the request with the referrer plus a suffix.
 */
package jp.co.belvarix.fxdemo.data.model;

import analytics.AnalyticsLogger;

import app.profile2.StateNotifier;
import app.profile2.TradePanel;

import app.core.DateUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import tab.MainTab;

import kotlin.text.StringsKt;

public final class BannerData {
    public static final Companion Companion = new Companion(null);
    private final String bannerUrl;
    private final String endAt;
    /**
     * Destination kind. Only "ranking" and "url" lead anywhere in canGoTo and presentForGoto; any
     * other value leaves the banner inert.
     */
    private final String goTo;
    private final String gotoUrl;
    private final String startAt;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final BannerData from(String bannerUrl, String goTo, String gotoUrl, String startAt, String endAt) {
            return new BannerData(bannerUrl, goTo, gotoUrl, startAt, endAt);
        }
    }

    public BannerData(String bannerUrl, String goTo, String gotoUrl, String startAt, String endAt) {
        this.bannerUrl = bannerUrl;
        this.goTo = goTo;
        this.gotoUrl = gotoUrl;
        this.startAt = startAt;
        this.endAt = endAt;
    }

    public static final BannerData from(String bannerUrl, String goTo, String gotoUrl, String startAt, String endAt) {
        return Companion.from(bannerUrl, goTo, gotoUrl, startAt, endAt);
    }

    public final boolean canGoTo() {
        if (Intrinsics.areEqual(this.goTo, "ranking")) {
            return true;
        }
        if (Intrinsics.areEqual(this.goTo, "url")) {
            CharSequence charSequence = this.gotoUrl;
            // A null or empty URL fails first, so startsWith is never handed null.
            if (!(charSequence == null || charSequence.length() == 0) && StringsKt.startsWith(this.gotoUrl, "http", false)) {
                return true;
            }
        }
        return false;
    }

    public final String getBannerUrl() {
        return this.bannerUrl;
    }

    public final String getEndAt() {
        return this.endAt;
    }

    public final String getGoto() {
        return this.goTo;
    }

    public final String getGotoUrl() {
        return this.gotoUrl;
    }

    public final String getStartAt() {
        return this.startAt;
    }

    /** When {@code requireBanner} is set, a banner without an image URL is never active. */
    public final boolean isActive(boolean requireBanner) {
        if (requireBanner) {
            CharSequence charSequence = this.bannerUrl;
            if (charSequence == null || charSequence.length() == 0) {
                return false;
            }
        }
        String start = this.startAt;
        if (start == null || this.endAt == null || start.length() <= 0 || this.endAt.length() <= 0 || !canGoTo()) {
            return false;
        }
        return new DateUtils().isNowInRange(this.startAt, this.endAt);
    }

    public final void presentForGoto(String referrer, String eventName, AnalyticsLogger analyticsLogger) {
        String value;
        Intrinsics.checkNotNullParameter(referrer, "referrer");
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        if (Intrinsics.areEqual(this.goTo, "ranking")) {
            // With referrer "home", the tag passed to StateNotifier is "home-rank".
            String stringBuilder = new StringBuilder().append(referrer).append("-rank").toString();
            if (analyticsLogger != null) {
                analyticsLogger.logBanner(eventName, "ランキング");
            }
            StateNotifier.getInstance().notifyPrimaryChanged(MainTab.RANKING, stringBuilder);
        } else if (Intrinsics.areEqual(this.goTo, "url")) {
            value = this.gotoUrl;
            if (value != null && StringsKt.startsWith(value, "http", false)) {
                // value is reused: it now holds the referrer tag, such as "home-column", while
                // gotoUrl itself is what gets logged and opened.
                value = new StringBuilder().append(referrer).append("-column").toString();
                if (analyticsLogger != null) {
                    analyticsLogger.logBanner(eventName, this.gotoUrl);
                }
                TradePanel.getInstance().openUrl(this.gotoUrl, value);
            } else if (analyticsLogger != null) {
                analyticsLogger.logBanner(eventName, "コラム");
            }
        }
    }
}
