/*
 * Tests the start screen against the replacement server and a faked network. Online, it should
 * load texts, the rewarded ad and the server list, then start MainActivity. Offline, it should
 * stop at a dialog. With an "action_url" extra, it should also open that url in a viewer.
 */
package com.af.vpnline

import android.content.Intent
import android.net.NetworkCapabilities
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Test
    fun onlineStartLoadsTextsAdsAndServersThenOpensMain() {
        Phone.serve()
        Phone.network(NetworkCapabilities.TRANSPORT_WIFI)
        // Clearing the list means the 7 servers counted later can only come from the splash's own
        // load.
        ApiClient.serverItems.clear()
        val splash = Phone.launchSplash()

        assertEquals("Finding the best server...", splash.findViewById<TextView>(R.id.findingServer).text)
        // The AdMost stub finishes loading on the main looper, which launchSplash keeps running
        // until the splash finishes.
        assertTrue(AdManager.rewarded!!.isLoaded)
        assertEquals(7, ApiClient.serverItems.size)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // ApplicationClass: light mode, and the push token asked for; without Play services it fails and is logged.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // ShadowLog records Log calls by tag, so the failed token request shows up under "debug".
        assertTrue(ShadowLog.getLogsForTag("debug").any { it.msg == "Fetching FCM registration token failed" })
    }

    @Test
    fun offlineStartShowsTheConnectionDialogAndGoesNoFurther() {
        Phone.serve()
        Phone.network(null)
        // The splash is built directly because launchSplash waits for it to finish, which an
        // offline start never does, so it would time out.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Phone.launcherIntent()).setup().get()
        Phone.runUntil { ShadowAlertDialog.getLatestAlertDialog() != null }

        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Internet connection is failed, please try later!", dialog.message)
        // Null means the splash started no activity.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun launchIntentWithActionUrlOpensItInAViewer() {
        Phone.serve()
        Phone.network(NetworkCapabilities.TRANSPORT_WIFI)
        val splash = Phone.launchSplash(Phone.launcherIntent().putExtra("action_url", "https://news.example/today"))

        // Started intents come back latest first: MainActivity, then the viewer before it.
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        val viewer = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://news.example/today", viewer.dataString)
    }
}
