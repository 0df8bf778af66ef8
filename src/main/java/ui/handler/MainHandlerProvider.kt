/*
 * Builds a main-looper coroutine dispatcher backed by an asynchronous Handler, whose messages are
 * not held back by synchronization barriers. createHandler uses reflection to call createAsync on
 * API 28 and up. Below API 28 it tries the hidden three-argument constructor. If neither applies,
 * it returns a plain Handler. The dispatcher is created once, when the companion initializes; any
 * exception leaves it null, so callers must handle a missing dispatcher.
 */
package ui.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher
import java.lang.reflect.InvocationTargetException

internal abstract class MainHandlerProvider {
    companion object {
        val dispatcher: HandlerDispatcher? = runCatching {
            HandlerContext(createHandler(Looper.getMainLooper(), true))
        }.getOrNull()

        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        @Suppress("DiscouragedPrivateApi")
        fun createHandler(looper: Looper, async: Boolean): Handler {
            if (async) {
                // Async handler via reflection: createAsync from API 28, the hidden async constructor before that
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    return Handler::class.java
                        .getDeclaredMethod("createAsync", Looper::class.java)
                        .invoke(null, looper) as Handler
                }

                // Only NoSuchMethodException is caught here; other reflection errors propagate to
                // the runCatching around dispatcher.
                try {
                    return Handler::class.java
                        .getDeclaredConstructor(
                            Looper::class.java,
                            Handler.Callback::class.java,
                            java.lang.Boolean.TYPE
                        )
                        .newInstance(looper, null, true)
                } catch (ignored: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                }

            }

            // Also the result whenever async is false.
            return Handler(looper)
        }

        @Volatile
        private var choreographer: Choreographer? = null
    }
}
