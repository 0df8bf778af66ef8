/*
 * Builds one mail intent per call from the chosen type and hands it to the system chooser. The
 * subject comes from the enum, the address from the companion constant, and the body from body(),
 * which is rebuilt on each send.
 */
package feedback

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.stepup.prefs.AppSharedPreferences
import app.util.DeviceInfo

/**
 * Opens the user's mail app with a message to the support address: the subject names the kind of
 * mail, the body leaves room for the user's text and ends with the member id, app version and
 * device, which support needs to look the member up.
 */
class FeedbackMailer(
    private val context: Context,
    private val preferences: AppSharedPreferences
) {
    /**
     * Each constant's subject text goes into the mail unchanged; a new kind of mail needs only a
     * new constant.
     */
    enum class EmailType(val subject: String) {
        BUG_REPORT("不具合のご報告"),
        INQUIRY("お問い合わせ"),
        DELETE_ACCOUNT("アカウント削除のご依頼"),
        OPEN_ACCOUNT_REWARD("口座開設特典について")
    }

    fun send(type: EmailType) {
        // ACTION_SENDTO with a bare mailto: URI matches only apps that handle mailto. EXTRA_EMAIL
        // takes an array of addresses.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_ADDRESS))
            putExtra(Intent.EXTRA_SUBJECT, type.subject)
            putExtra(Intent.EXTRA_TEXT, body())
        }
        // The chooser needs no mail app to open, and NEW_TASK lets an application context start it.
        val chooser = Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * The leading blank lines leave room above the separator for the user's text. Everything below
     * the separator is what support reads.
     */
    private fun body(): String =
        "\n\n\n----\n" +
            "会員ID: ${preferences.memberId}\n" +
            "アプリ: ${DeviceInfo.getInstance().getAppVersion(context)}\n" +
            "端末: ${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})\n"

    companion object {
        private const val SUPPORT_ADDRESS = "support@service.example"
    }
}
