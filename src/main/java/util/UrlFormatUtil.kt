package util

/**
 * Page URL formats that carry the member id.
 */
object UrlFormatUtil {
    /**
     * Fills the member_id field of format with memberId and leaves the other fields to the
     * caller's format call: "%spage/rank?member_id=%d" with 7 gives "%spage/rank?member_id=7".
     */
    @JvmStatic
    fun buildFormat(format: String, memberId: Int): String =
        format.replace("member_id=%d", "member_id=$memberId")
}
