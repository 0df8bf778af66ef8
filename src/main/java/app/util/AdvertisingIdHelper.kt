/*
 * Looks up the device advertising ID off the main thread and passes it to a callback. A null
 * context, a null ID, or a Play services or I/O failure means the callback is simply never called.
 */
package app.util

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object AdvertisingIdHelper {
    @JvmStatic
    fun fetchAdvertisingId(context: Context?, successCallback: (String) -> Unit) {
        if (context == null) return

        // The callback runs on an IO-dispatcher thread, not the caller's, so any UI work inside it
        // has to switch to the main thread itself.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val adInfo = context.let { AdvertisingIdClient.getAdvertisingIdInfo(it) }
                val advertisingId = adInfo.id
                advertisingId?.let {
                    successCallback(it)
                }
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
