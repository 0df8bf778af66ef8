/*
 * Builds outgoing browser links with tracking query parameters. Both public methods hand named
 * pairs to one helper, which drops the absent values before touching the URL.
 */
package app.util

import android.net.Uri

/**
 * Adds tracking query parameters to links that leave the app for the browser.
 */
object LessonManager {

    /**
     * Appends utm_source and utm_campaign; an empty value is left out, so with both empty the URL
     * comes back unchanged.
     */
    fun addTrackingParams(url: String, source: String?, campaign: String?): String {
        return appendParams(url, "utm_source" to source, "utm_campaign" to campaign)
    }

    /**
     * Appends the page the link was opened from as "referrer", and the campaign when given.
     */
    fun appendReferrer(url: String, referrer: String?, campaign: String?): String {
        return appendParams(url, "referrer" to referrer, "utm_campaign" to campaign)
    }

    private fun appendParams(url: String, vararg params: Pair<String, String?>): String {
        // Null and empty both count as absent, so callers can pass whatever they have.
        val present = params.filter { !it.second.isNullOrEmpty() }
        // Returning early skips the parse-and-rebuild step, so a URL with nothing to add comes
        // back exactly as given.
        if (present.isEmpty()) return url
        val builder = Uri.parse(url).buildUpon()
        // appendQueryParameter encodes the value and adds a new pair even when the key is already
        // in the URL.
        present.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
