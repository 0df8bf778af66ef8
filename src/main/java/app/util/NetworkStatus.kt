/*
 * Reports whether the device has a Wi-Fi, cellular or Ethernet connection, through one shared
 * instance that Default always returns.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class NetworkStatus {
    private val WIFI_TYPE_ID = 1
    private val MOBILE_TYPE_ID = 2
    private val WIFI_TRANSPORT_ID = 1
    private val CELLULAR_TRANSPORT_ID = 2

    /**
     * Never actually returns null: no active network gives false, and a network carrying only
     * other transports, such as Bluetooth, also counts as not connected.
     */
    fun isNetworkConnected(context: Context): Boolean? {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23 the active network's transports are checked. Older versions read the legacy
        // network-info type, where a missing info gives a null type and so false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return capabilities != null &&
                    (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {

            val activeNetwork = connectivityManager.activeNetworkInfo
            val type = activeNetwork?.type
            return type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE || type == ConnectivityManager.TYPE_ETHERNET
        }
    }

    companion object {
        @JvmStatic
        val Default: NetworkStatus
            get() = getInstance


        private val getInstance = NetworkStatus()
    }
}
