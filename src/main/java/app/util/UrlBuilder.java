/*
 * Query-string helpers for web page URLs, reached through the static helper field; the private
 * Companion constructor makes that field the only instance.
 */
package app.util;

/**
 * Static facade whose helper adds the member id and extra query parameters to web page URLs.
 */
public abstract class UrlBuilder {

    public static final Companion helper = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * A URL that already has a member_id parameter gets its value set to memberId, so calling
         * this twice adds nothing; otherwise "?member_id=" or "&member_id=" is appended.
         */
        public final String appendMemberId(String url, int memberId) {
            // matches must cover the whole string, hence the .* at both ends; the [?&] keeps a key
            // merely ending in member_id from counting.
            if (url.matches(".*[?&]member_id=[0-9]*.*")) {
                // $1 puts back the captured ? or &, so "a?member_id=3&b=1" with 7 gives
                // "a?member_id=7&b=1".
                return url.replaceAll("([?&])member_id=[0-9]*", "$1member_id=" + memberId);
            }
            return url + (url.contains("?") ? "&" : "?") + "member_id=" + memberId;
        }

        /**
         * Appends query ("a=1&b=2") with "?" or "&" depending on whether the URL has a query yet.
         */
        public final String appendQuery(String url, String query) {
            return url + (url.contains("?") ? "&" : "?") + query;
        }
    }
}
