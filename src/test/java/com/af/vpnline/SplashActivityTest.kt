package com.af.vpnline

import android.net.NetworkCapabilities
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun onlineStartReachesMainWithTheServerList() {
        val main = Phone.startToMain()
        assertEquals(7, ApiClient.serverItems.size)
        assertEquals("Finding the best server...", Localization.getText("findingServer"))
        main.findViewById<TextView>(R.id.selectedServerName)
    }
}
