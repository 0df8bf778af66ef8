/*
 * Gives fragments an AppComponent built on demand: the host activity's application is cast to
 * MainApplication, and its appComponent factory creates a component around ActivityServices on
 * every read, setting mIsInjectorUsed.
 */
package app.ui

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import app.di.SubcomponentFactory
import app.di2.ActivityServices
import app.di2.AppComponent
import jp.co.belvarix.fxdemo.MainApplication

@SuppressLint("Registered")
open class InjectableFragment : Fragment() {

    private var mIsInjectorUsed: Boolean = false

    private val applicationComponent: SubcomponentFactory
        get() {
            // activity!! throws NullPointerException unless the fragment is attached to an
            // activity.
            val application = activity!!.application
            return (application as MainApplication).appComponent
        }

    val presentationComponent: AppComponent
        get() {
            mIsInjectorUsed = true
            return applicationComponent.create( ActivityServices(activity!!) )
        }
}
