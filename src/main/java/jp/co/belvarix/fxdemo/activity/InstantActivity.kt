/*
 * Shows one install button that opens the app's store page when a store app can handle the link.
 */
package jp.co.belvarix.fxdemo.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import jp.co.belvarix.fxdemo.R

/**
 * The first screen when the app runs as an instant app (MemberSession opens it after login in
 * place of the intro or the main screen): it offers the full app from the store.
 */
class InstantActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant)
        // requireViewById throws if the layout lacks the button, rather than returning null.
        ActivityCompat.requireViewById<View>(this, R.id.installButton).setOnClickListener { openStore() }
    }

    private fun openStore() {
        // The market: scheme is opened by a store app, and packageName points it at this app.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        // With no app to handle the link, the tap does nothing instead of crashing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
}
