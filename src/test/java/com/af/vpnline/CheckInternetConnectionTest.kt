/*
 * Sets the active network's transport one case at a time. isInternetAvailable must report true
 * only for Wi-Fi, cellular and Ethernet, and false for Bluetooth, VPN and no transport at all.
 */
package com.af.vpnline

import android.net.NetworkCapabilities.TRANSPORT_BLUETOOTH
import android.net.NetworkCapabilities.TRANSPORT_CELLULAR
import android.net.NetworkCapabilities.TRANSPORT_ETHERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import android.net.NetworkCapabilities.TRANSPORT_WIFI
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckInternetConnectionTest {
    @Test
    fun onlyWifiCellularAndEthernetCountAsAvailable() {
        val cases = listOf(TRANSPORT_WIFI to true, TRANSPORT_CELLULAR to true, TRANSPORT_ETHERNET to true,
            TRANSPORT_BLUETOOTH to false, TRANSPORT_VPN to false, null to false)
        for ((transport, expected) in cases) {
            Phone.network(transport)
            val available = CheckInternetConnection().isInternetAvailable(RuntimeEnvironment.getApplication())
            // The message names the transport, so a failure shows which case broke.
            assertEquals("transport $transport", expected, available)
        }
    }
}
