/*
 * Builds the dependency component for dialog fragments. The host activity's application supplies a
 * factory, and each fragment creates its component from services that wrap that activity.
 */
package app.dialog2

import androidx.fragment.app.DialogFragment
import app.di.SubcomponentFactory
import app.di2.ActivityServices
import app.di2.AppComponent
import jp.co.belvarix.fxdemo.MainApplication

open class InjectableFragment : DialogFragment() {
    private var mIsInjectorUsed = false

    private fun getApplicationComponent(): SubcomponentFactory {
        return (activity!!.application as MainApplication).getAppComponent()
    }

    fun getPresentationComponent(): AppComponent {
        // The flag allows only one component per fragment instance, and a second call throws. The
        // fragment must be attached, because activity!! throws otherwise.
        if (mIsInjectorUsed) {
            throw RuntimeException("there is no need to use injector more than once")
        }
        mIsInjectorUsed = true
        return getApplicationComponent().create(ActivityServices(activity!!))
    }
}
