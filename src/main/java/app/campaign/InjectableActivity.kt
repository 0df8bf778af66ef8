package app.campaign

import androidx.appcompat.app.AppCompatActivity
import app.di.SubcomponentFactory
import app.di2.AppComponent
import app.di2.ActivityServices
import jp.co.belvarix.fxdemo.MainApplication

abstract class InjectableActivity : AppCompatActivity() {

    private var injectorRequested = false

    private val applicationComponent: SubcomponentFactory
        get() {
            // Casting fails with ClassCastException unless the app's Application class is
            // MainApplication.
            val application = application as MainApplication
            return application.appComponent
        }

    val injector: AppComponent
        get() {
            // NOTE:
            // You should call getInjector() at most once per Activity instance.
            if (injectorRequested) {
                throw RuntimeException("there is no need to use injector more than once")
            }
            injectorRequested = true

            // Each read builds a new AppComponent bound to this activity, so a second read
            // would create a second graph; the flag makes any second read throw instead.
            return applicationComponent.create(ActivityServices(this))
        }
}
