/*
 * Keeps one maintenance screen at a time. showMaintenance sets a flag under a lock so repeated
 * requests open it once. onDestroy clears the flag, so a later request can open it again.
 */
package jp.co.belvarix.fxdemo.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.theme.AppHolder
import jp.co.belvarix.fxdemo.R

/**
 * Full-screen notice that the server is under maintenance. The API client opens it on a 503 that
 * says "maintenance" and closes it on the next other answer, from its own thread and without an
 * activity at hand, so the companion works from the application context.
 */
class MaintenanceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintenance)
        // Stored so that hideMaintenance can finish this screen later.
        instance = this
    }

    override fun onDestroy() {
        // The identity check keeps a late-destroyed older screen from clearing the state of a
        // newer one.
        if (instance === this) {
            instance = null
            isShown = false
        }
        super.onDestroy()
    }

    companion object {
        @Volatile
        private var instance: MaintenanceActivity? = null

        /** Set from the request to open the screen until the screen is gone, so it opens once. */
        @Volatile
        private var isShown = false

        @JvmStatic
        fun showMaintenance() {
            // Test and set happen together under the lock, so two threads cannot both pass.
            synchronized(this) {
                if (isShown) {
                    return
                }
                isShown = true
            }
            val context = AppHolder.getInstance().context
            // FLAG_ACTIVITY_NEW_TASK: the application context is not an activity.
            val intent = Intent(context, MaintenanceActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun hideMaintenance() {
            // Between the request and onCreate there is no instance yet, so a hide in that gap
            // does nothing.
            val shown = instance ?: return
            // finish runs on the UI thread because callers may be on another thread.
            shown.runOnUiThread { shown.finish() }
        }
    }
}
