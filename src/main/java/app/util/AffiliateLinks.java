package app.util;

/**
 * Static facade whose methods only forward to the shared Companion instance, so either entry point
 * gives the same result.
 */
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

        /**
         * Matches by URL prefix against a fixed host list; a URL that differs only in scheme or
         * trailing path form does not match unless listed, which is why m-a-d.jp appears for both
         * http and https.
         */
        public final boolean isAffiliateUrl(String url) {
            return nc.g_2.v(url, "https://h.accesstrade.net", false, 2, null)
                    || nc.g_2.v(url, "https://click.j-a-net.jp", false, 2, null)
                    || nc.g_2.v(url, "https://www.tcs-asp.net", false, 2, null)
                    || nc.g_2.v(url, "https://prf.hn", false, 2, null)
                    || nc.g_2.v(url, "https://ad.atown.jp", false, 2, null)
                    || nc.g_2.v(url, "https://ad2.trafficgate.net", false, 2, null)
                    || nc.g_2.v(url, "http://www.yjfx.jp/", false, 2, null)
                    || nc.g_2.v(url, "http://www.broker.example", false, 2, null)
                    || nc.g_2.v(url, "http://c.m-a-d.jp", false, 2, null)
                    || nc.g_2.v(url, "https://c.m-a-d.jp", false, 2, null);
        }

        public final boolean isAffiliateOrLine(String url) {
            return isAffiliateUrl(url) || nc.g_2.v(url, "https://line.me", false, 2, null);
        }

        /**
         * If the URL already contains "member_id=" or "u1=", the id is appended directly, so the
         * URL is expected to end with that parameter's "=".
         */
        public final String appendMemberId(String url, int memberId) {
            if (nc.g_2.o(url, "member_id=", false, 2, null) || nc.g_2.o(url, "u1=", false, 2, null)) {
                return url + memberId;
            }
            if (nc.g_2.y(url, "?", false, 2, null)) {
                return url + "&member_id=" + memberId;
            }
            return url + "?member_id=" + memberId;
        }
    }
}
