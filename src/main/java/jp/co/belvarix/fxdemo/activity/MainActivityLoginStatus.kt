/*
 * Tied to a lifecycle given at construction, it reports every start and stop. Returning from the
 * background therefore sends a new login.
 */
package jp.co.belvarix.fxdemo.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.profile2.MemberSession
import app.trading.DeepLinkHandler

/**
 * Tells the server when the member comes into the main screen ("login") and leaves it
 * ("logout"). The deep link that opened the app is sent once as the inflow of the next login and
 * then dropped; a plain start sends none.
 */
class MainActivityLoginStatus(
    lifecycle: Lifecycle,
    private val inflowSourceUseCase: DeepLinkHandler,
) {
    /**
     * The observer is registered at construction, so the object must be created before the
     * lifecycle starts.
     */
    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> MemberSession.getInstance()
                    .sendLoginState(true, inflowSourceUseCase.takePendingDeepLink())
                Lifecycle.Event.ON_STOP -> MemberSession.getInstance().sendLoginState(false, null)
                else -> Unit
            }
        })
    }
}
