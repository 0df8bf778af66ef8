/*
 * Classifies outbound URLs by fixed prefix and tags them with a member id. The static methods
 * forward to one shared Companion instance, which holds all the logic. Nothing is stored between
 * calls, so the methods can be called in any order.
 */
package app.util;

public abstract class AffiliateLinks {

    public static final Companion helper = new Companion();

    public static final boolean isAffiliateUrl(String url) {
        return helper.isAffiliateUrl(url);
    }

    public static final boolean isAffiliateOrLine(String url) {
        return helper.isAffiliateOrLine(url);
    }

    public static final String appendMemberId(String url, int memberId) {
        return helper.appendMemberId(url, memberId);
    }

    public static final class Companion {

        private Companion() {}

        public final boolean isAffiliateUrl(String url) {
            // The match is case-sensitive because ignoreCase is false. Each prefix includes its
            // scheme, so a host listed only under https does not match an http URL.
            return kotlin.text.StringsKt.startsWith(url, "https://h.accesstrade.net", false)
                    || kotlin.text.StringsKt.startsWith(url, "https://click.j-a-net.jp", false)
                    || kotlin.text.StringsKt.startsWith(url, "https://www.tcs-asp.net", false)
                    || kotlin.text.StringsKt.startsWith(url, "https://prf.hn", false)
                    || kotlin.text.StringsKt.startsWith(url, "https://ad.atown.jp", false)
                    || kotlin.text.StringsKt.startsWith(url, "https://ad2.trafficgate.net", false)
                    || kotlin.text.StringsKt.startsWith(url, "http://www.yjfx.jp/", false)
                    || kotlin.text.StringsKt.startsWith(url, "http://www.broker.example", false)
                    || kotlin.text.StringsKt.startsWith(url, "http://c.m-a-d.jp", false)
                    || kotlin.text.StringsKt.startsWith(url, "https://c.m-a-d.jp", false);
        }

        public final boolean isAffiliateOrLine(String url) {
            // Widens the affiliate check by one more https host prefix.
            return isAffiliateUrl(url) || kotlin.text.StringsKt.startsWith(url, "https://line.me", false);
        }

        public final String appendMemberId(String url, int memberId) {
            // An existing member_id= or u1= key is expected to end the URL, and the id is appended
            // straight after it. For example, "x?u1=" with 42 gives "x?u1=42".
            if (kotlin.text.StringsKt.contains(url, "member_id=", false) || kotlin.text.StringsKt.contains(url, "u1=", false)) {
                return url + memberId;
            }
            // Existing query parameters get one more: "a?k=1" with 7 becomes "a?k=1&member_id=7".
            // Without a "?", the result is "a?member_id=7".
            if (kotlin.text.StringsKt.contains(url, "?", false)) {
                return url + "&member_id=" + memberId;
            }
            return url + "?member_id=" + memberId;
        }
    }
}
