package com.af.vpnline

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import ReplacementServer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import de.blinkt.openvpn.core.OpenVPNThread
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Plays the phone's part for the start and the tests: the replacement server on this machine,
 * the network, and the main looper that the app's threads post to.
 */
object Phone {
    private var server: ReplacementServer? = null

    /** Points the app's two urls at the replacement server (one per sandbox). */
    fun serve() {
        if (server == null) server = ReplacementServer.start(0)
        Localization.url = server!!.url() + "/lng-app.json"
        ApiClient.url = server!!.url() + "/getServers"
    }

    /** Loads the texts from the replacement server, as the splash does. */
    fun loadTexts() {
        serve()
        var loaded = false
        Localization.loadFromServer { loaded = true }
        runUntil { loaded }
    }

    /** Gives the device an active network of the given transport, or none. */
    fun network(transport: Int?) {
        val cm = RuntimeEnvironment.getApplication()
            .getSystemService(ConnectivityManager::class.java)
        if (transport == null) {
            shadowOf(cm).setDefaultNetworkActive(false)
            return
        }
        shadowOf(cm).setDefaultNetworkActive(true)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }

    /** Runs the main looper, while the app's threads work, until done() holds (10 s at most). */
    fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Launches SplashActivity as the launcher does and runs it until it has opened MainActivity. */
    fun launchSplash(intent: Intent = launcherIntent()): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        runUntil { splash.isFinishing }
        return splash
    }

    fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)

    /**
     * A new run of the app for each test: the engine stand-in idle, and the screens of earlier
     * tests in this sandbox no longer registered for its broadcasts.
     */
    private fun idleEngine() {
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        OpenVPNThread.stop()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** From the launcher to the main screen, online with Wi-Fi. */
    fun startToMain(): ActivityController<MainActivity> {
        idleEngine()
        serve()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val intent = shadowOf(launchSplash()).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }
}
