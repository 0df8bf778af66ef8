/*
 * Ties a lifecycle owner's start and stop to a MemberSession listener that passes the login state
 * to a callback. Each observe call makes its own listener, so the remove on stop matches the add
 * on start of that same call.
 */
package login

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.profile2.MemberSession

/**
 * Reports whether a member is logged in (MemberSession holds an auth) to a screen while it is
 * started: once on each start, and again after every profile refresh. The session listener is
 * removed on stop.
 */
object LoginStatusObserver {

    fun observe(owner: LifecycleOwner, onChecked: (Boolean) -> Unit) {
        val listener = MemberSession.SessionListener {
            onChecked(MemberSession.getInstance().isLoggedIn)
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    MemberSession.getInstance().addListener(listener)
                    // Reported on start as well, since changes made while stopped were not heard.
                    onChecked(MemberSession.getInstance().isLoggedIn)
                }
                Lifecycle.Event.ON_STOP -> MemberSession.getInstance().removeListener(listener)
                else -> Unit
            }
        })
    }
}
