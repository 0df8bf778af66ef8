/*
 * Order matters on start: injection first, then the deep link and push link are stored, then the
 * maintenance check. Login runs only when there is no maintenance. Maintenance opens its own
 * screen and ends this one. After login, the member data is synced and the push is reported.
 */
package jp.co.belvarix.fxdemo.activity

import android.os.Bundle
import analytics.AnalyticsLogger
import app.campaign.InjectableActivity
import app.campaign.MemberAuthSyncer
import app.core.MaintenanceCallback
import app.core.RemoteConfigManager
import app.profile2.MemberSession
import app.profile2.TradePanel
import app.remote.AuthCallback
import app.trading.DeepLinkHandler
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao
import jp.co.belvarix.fxdemo.data.model.PushNotificationData

/**
 * The launcher, and where widget, notification and logout taps land. It checks the remote
 * maintenance flag, then logs in; MemberSession opens the first screen (intro, main or instant)
 * in a new task once the member data has arrived, which closes this one.
 */
class SplashActivity : InjectableActivity() {

    /**
     * The lateinit fields are set by injector.inject. Reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsService: AnalyticsLogger

    lateinit var inflowSourceUseCase: DeepLinkHandler

    lateinit var remoteConfigUtils: RemoteConfigManager

    lateinit var updateUserPreferenceAfterAuthUseCase: MemberAuthSyncer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Runs before any field use below, since those fields are filled here.
        injector.inject(this)

        // A deep link that opened the app is kept until MainActivity takes it after login.
        intent?.data?.let { inflowSourceUseCase.storeDeepLink(it.toString()) }
        // A tapped push: its link opens once the main screen is up, its receipt goes out after login.
        val push = intent?.getParcelableExtra<PushNotificationData>(EXTRA_PUSH_NOTIFICATION_DATA)
        // Queued now so the link survives this screen's finish.
        push?.link?.let { TradePanel.getInstance().addPendingUrl(it) }

        remoteConfigUtils.checkMaintenance(MaintenanceCallback { isMaintenance ->
            if (isMaintenance) {
                MaintenanceActivity.showMaintenance()
                // Finishing this screen keeps back navigation from returning to the splash screen.
                finish()
            } else {
                login(push)
            }
        })
    }

    private fun login(push: PushNotificationData?) {
        MemberSession.getInstance().login(supportFragmentManager, object : AuthCallback<MemberAuthCollectionDao> {
            // MemberSession itself shows the no-connection dialog when the login fails.
            override fun onFailure() {}

            override fun onSuccess(response: MemberAuthCollectionDao) {
                // Runs for every login, before the push reporting, and also when there is no push.
                updateUserPreferenceAfterAuthUseCase.sync(response)
                // Without a push or its id, there is nothing to report.
                val pushId = push?.pushId ?: return
                // A push with a member id is reported with sendEvent and that id; one without goes
                // to sendReceipt with the push id alone.
                if (push.memberId != null) {
                    MemberSession.getInstance().sendEvent(pushId, push.memberId)
                } else {
                    MemberSession.getInstance().sendReceipt(pushId)
                }
            }
        })
    }

    companion object {
        /** The PushNotificationData of a tapped notification (MyFirebaseMessagingService). */
        const val EXTRA_PUSH_NOTIFICATION_DATA = "jp.co.belvarix.fxdemo.activity.EXTRA_PUSH_NOTIFICATION_DATA"
    }
}
