/*
 * Wraps a plain-text send intent in the system chooser, optionally followed by the app's store
 * page link.
 */
package feedback

import android.app.Activity
import android.content.Intent

/**
 * Shares a text through the apps that take plain text (SNS, mail, messengers). Unless told
 * otherwise, a line with this app's store page is added; texts that carry their own link pass
 * false.
 */
class ShareHelper(private val activity: Activity) {

    @JvmOverloads
    fun share(text: String, withAppLink: Boolean = true) {
        // The link is built from packageName, so it always points at the running app's own id.
        val message = if (withAppLink) {
            "$text\nhttps://play.google.com/store/apps/details?id=${activity.packageName}"
        } else {
            text
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, message)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    fun shareText(text: String, withAppLink: Boolean = true) = share(text, withAppLink)
}
