/*
 * Supplies activity-scoped objects, all derived from the FragmentActivity passed at construction:
 * the activity, its clipboard, its support fragment manager and its analytics instance, plus
 * navigator and dialog-manager objects. Nothing is cached, so every getter call goes back to the
 * activity or factory.
 */
package app.di2

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.DialogsManager
import navigation.BottomNavigator
import com.google.firebase.analytics.FirebaseAnalytics

class ActivityServices(private val mActivity: FragmentActivity) {
    fun getActivity(): Activity {
        return mActivity
    }

    fun getRepository(): BottomNavigator {
        return BottomNavigator.create(mActivity)
    }

    fun getClipboard(): ClipboardManager {
        // The cast throws if the system service comes back null or is not a ClipboardManager.
        return mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Returns the argument itself, not mActivity; it only widens the type to Context.
     */
    fun asContext(activity: Activity): Context {
        return activity
    }

    fun createTabAdapter(fragmentManager: FragmentManager): DialogsManager {
        return DialogsManager(fragmentManager)
    }

    fun getFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(mActivity)
    }

    fun getSupportFragmentManager(): FragmentManager {
        return mActivity.supportFragmentManager
    }
}
