/*
 * Reports whether the active network uses Wi-Fi, cellular or Ethernet. On API 23 and later it
 * checks NetworkCapabilities, and below that it checks the NetworkInfo type.
 */
package com.af.vpnline

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class CheckInternetConnection {
    fun isInternetAvailable(context: Context): Boolean {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (connectivityManager == null) {
                return false
            }

            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // When there is no active network, or its transports include none of these three, the
            // check falls through to false.
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return true
                }
            }
        } else {

            if (connectivityManager == null) {
                return false
            }

            // Below API 23, Ethernet is not checked, so only the Wi-Fi and mobile types count as
            // connected.
            val info = connectivityManager.activeNetworkInfo

            if (info != null) {
                return when {
                    info.type == ConnectivityManager.TYPE_WIFI -> true
                    info.type == ConnectivityManager.TYPE_MOBILE -> true
                    else -> false
                }
            }

        }

        return false
    }
}
