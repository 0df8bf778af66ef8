/*
 * Entry points for preparing in-app web page URLs, each a one-line wrapper over a regex or over
 * the AffiliateLinks and UrlUtils.helper calls, usable without an instance.
 */
package app.util

/**
 * Adds the member and remote config parameters to the URLs of in-app web pages.
 */
class UrlHelper {
    /**
     * The withPair check needs a digit right after member_id=, so a bare "member_id=" goes on to
     * AffiliateLinks.appendMemberId. The pattern in replaceMemberId allows zero digits, so
     * "a?member_id=" with 7 becomes "a?member_id=7".
     */
    companion object {
        /**
         * Appends the member_id pair, e.g. "a?x=1" with 7 gives "a?x=1&member_id=7"; a URL that
         * already names member_id= or u1= just gets the id, and one that already carries its member
         * id (member_id=3) is kept as it is.
         */
        fun withPair(url: String, memberId: Int): String =
            if (Regex("member_id=[0-9]").containsMatchIn(url)) url else AffiliateLinks.appendMemberId(url, memberId)

        /**
         * Adds the A/B test value as ab_value, for rank pages only and only once.
         */
        fun withRemoteParam(url: String, abValue: String): String = UrlUtils.helper.addAbValue(url, abValue)

        /**
         * Puts the current member id into every member_id parameter, e.g. "a?member_id=3" with 7
         * gives "a?member_id=7"; a URL without one is returned unchanged.
         */
        fun replaceMemberId(url: String, memberId: Int): String =
            url.replace(Regex("member_id=[0-9]*"), "member_id=$memberId")
    }
}
