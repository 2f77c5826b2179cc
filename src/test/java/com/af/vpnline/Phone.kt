package com.af.vpnline

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import ReplacementServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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

    /** Launches SplashActivity as the launcher does and returns the intent it starts. */
    fun launchSplash(intent: Intent = launcherIntent()): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        var started: Intent? = null
        runUntil {
            started = shadowOf(splash).nextStartedActivity
            started?.component?.className == MainActivity::class.java.name
        }
        return started!!
    }

    fun launcherIntent(): Intent =
        Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), SplashActivity::class.java.name)

    /** From the launcher to the main screen, online with Wi-Fi. */
    fun startToMain(): MainActivity {
        serve()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val intent = launchSplash()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }
}
