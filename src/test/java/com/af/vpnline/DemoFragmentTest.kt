/*
 * Runs the connect fragment on the main screen through connecting, timers, ad rewards, rate-us,
 * the status dialog and reopening. Each test taps views or broadcasts states, moves the main
 * looper's clock by set steps, and reads texts, dialogs, the VPN service status and the "deadTime"
 * preference, which holds the end of the usage window in epoch milliseconds. Rewards are checked
 * as the change in minutes left, within 0.1 minutes.
 */
package com.af.vpnline

import admost.sdk.listener.AdMostAdListener
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.af.vpnline.Dialogs.CustomDialog
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DemoFragmentTest {
    /**
     * Delayed posts on the main thread run only as idle or idleFor moves this looper's clock
     * forward.
     */
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity

    @Before
    fun openMainScreen() {
        controller = Phone.startToMain()
        main = controller.get()
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun prefs() = main.getSharedPreferences("com.af.vpnline", Activity.MODE_PRIVATE)
    /**
     * Gives the minutes left as a fraction; for example, a deadTime 90,000 ms ahead gives 1.5.
     */
    private fun minutesLeft() = (prefs().getLong("deadTime", 0) - System.currentTimeMillis()) / 60_000.0
    private fun fragment() = main.supportFragmentManager.fragments[0] as DemoFragment
    private fun latestDialog() = ShadowDialog.getLatestDialog() as CustomDialog
    private fun dialogText(dialog: CustomDialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    /** Taps the connect image with the VPN permission granted and runs until CONNECTED. */
    private fun connect() {
        ShadowVpnService.setPrepareResult(null)
        main.findViewById<View>(R.id.imageConnect).performClick()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("CONNECTED", OpenVPNService.getStatus())
    }

    /**
     * Extras are strings only. Idling afterwards lets the receiver's work finish before the test
     * reads the screen.
     */
    private fun broadcast(vararg extras: Pair<String, String>) {
        val intent = Intent("connectionState")
        extras.forEach { intent.putExtra(it.first, it.second) }
        LocalBroadcastManager.getInstance(main).sendBroadcast(intent)
        looper.idle()
    }

    @Test
    fun connectAsksPermissionAndTheStatesDriveTheScreenUntilDisconnect() {
        // No prepare result is set here, so the click starts the consent activity, and its
        // RESULT_OK answer is what lets connecting begin.
        main.findViewById<View>(R.id.imageConnect).performClick()
        val consent = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_OK, null)

        // The three checks fall 250, 450 and 650 ms after consent, and each catches one state in
        // turn: checking network, connecting, connected.
        looper.idleFor(Duration.ofMillis(250))
        assertEquals(Localization.getText("checkNetworking"), text(R.id.textConnect2))
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(Localization.getText("connecting"), text(R.id.textConnect2))
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(Localization.getText("connected"), text(R.id.textConnect2))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.infoConnection).visibility)
        assertEquals(1.0f, main.findViewById<View>(R.id.buttonAdRewarded).alpha)
        // The window was restarted with minUsingTime; the free interstitial added nothing.
        assertEquals(120.0, minutesLeft(), 0.1)
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(text(R.id.timeInfo).matches(Regex("01:59:5\\d|02:00:00")))

        broadcast("state" to "NONETWORK")
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast())

        // Each byte string holds a total and a rate split by "-". The summary keeps only the part
        // before the dash, trailing space included, so "1.5 MB - 20 kB/s" becomes "1.5 MB ".
        broadcast("duration" to "00:01:05", "byteIn" to "1.5 MB - 20 kB/s", "byteOut" to "300 kB - 2 kB/s")
        main.findViewById<View>(R.id.imageConnect).performClick()
        looper.idle()
        assertEquals(Localization.getText("connect"), text(R.id.textConnect2))
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.infoConnection).visibility)

        val summary = shadowOf(main).nextStartedActivity
        assertEquals(SummaryActivity::class.java.name, summary.component!!.className)
        assertEquals("00:01:05", summary.getStringExtra("duration"))
        assertEquals("1.5 MB ", summary.getStringExtra("download"))
        assertEquals("300 kB ", summary.getStringExtra("upload"))
        // The country name is checked only for its shape, a name, a hyphen and a digit such as
        // Germany-2, because this test does not set smart connect's pick.
        assertTrue(summary.getStringExtra("country_name")!!.matches(Regex("\\w[\\w ]*-\\d")))
    }

    @Test
    fun smartConnectWithNoServerListedStaysOnTheStartLayout() {
        // With an empty server list smart connect has nothing to pick, so the status must stay
        // DISCONNECTED and the button must keep its connect text.
        ApiClient.serverItems.clear()
        ShadowVpnService.setPrepareResult(null)
        main.findViewById<View>(R.id.imageConnect).performClick()
        looper.idleFor(Duration.ofSeconds(1))

        assertEquals("DISCONNECTED", OpenVPNService.getStatus())
        assertEquals(Localization.getText("connect"), text(R.id.textConnect2))
    }

    @Test
    fun theConnectedTimerRunsOnceAndStopsWithTheScreen() {
        connect()
        // Two more CONNECTED broadcasts must not start extra timers. In 2.5 s a single one-second
        // timer gives exactly 2 text changes, and a duplicate timer would give more.
        broadcast("state" to "CONNECTED")
        broadcast("state" to "CONNECTED")
        var updates = 0
        main.findViewById<TextView>(R.id.timeInfo).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { updates++ }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        looper.idleFor(Duration.ofMillis(2500))
        assertEquals(2, updates)

        // After destroy the clock runs 2 more seconds with no text change. sendBroadcast returning
        // false shows that no receiver is still registered.
        controller.pause().stop().destroy()
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(2, updates)
        assertFalse(LocalBroadcastManager.getInstance(main).sendBroadcast(Intent("connectionState")))
    }

    @Test
    fun usedUpTimeStopsTheVpnAtTheNextCounter() {
        connect()
        // With only 1.5 s left in the window, a counter tick within the next 1.1 s of looper time
        // must already bring the status to DISCONNECTED.
        prefs().edit().putLong("deadTime", System.currentTimeMillis() + 1500).commit()

        looper.idleFor(Duration.ofMillis(1100))

        assertEquals("DISCONNECTED", OpenVPNService.getStatus())
    }

    @Test
    fun interstitialButtonAddsOfferAds1MinAndShowsGreat1() {
        connect()
        val before = minutesLeft()

        main.findViewById<View>(R.id.buttonAdIntersititial).performClick()
        looper.idle()

        // The window grows by 30 minutes, the offerAds1Min named in the test, and the great1
        // dialog title carries that number.
        assertEquals(before + 30, minutesLeft(), 0.1)
        assertTrue(dialogText(latestDialog(), R.id.tvTitle).contains("30"))
    }

    @Test
    fun rewardedButtonAddsOfferAds2MinOnlyAfterACompletedVideo() {
        connect()
        val before = minutesLeft()
        // The video is closed before its end: the SDK reports a dismissal without completion.
        val field = AdManager.rewarded!!.javaClass.getDeclaredField("listener").apply { isAccessible = true }
        (field.get(AdManager.rewarded) as AdMostAdListener).onDismiss("closed early")
        val retry = latestDialog()
        assertEquals(Localization.getText("dialogWatchFullVideoTitle"), dialogText(retry, R.id.tvTitle))
        // A dismissal without completion shows the watch-full-video dialog and adds no time.
        // Pressing that dialog's yes button is what then yields the 120 minutes.
        assertEquals(before, minutesLeft(), 0.1)

        retry.findViewById<View>(R.id.btn_yes).performClick()
        looper.idle()

        assertEquals(before + 120, minutesLeft(), 0.1)
        assertTrue(dialogText(latestDialog(), R.id.tvTitle).contains("120"))
    }

    @Test
    fun rateUsOpensTheStoreAndAddsRateusFreeMinOnce() {
        connect()
        val rateUs = ShadowDialog.getShownDialogs().map { it as CustomDialog }
            .first { it.findViewById<TextView>(R.id.tvTitle)?.text == Localization.getText("dialogRateUsTitle") }
        val before = minutesLeft()

        rateUs.findViewById<View>(R.id.btn_yes).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.af.vpnline", shadowOf(main).nextStartedActivity.dataString)
        looper.idleFor(Duration.ofSeconds(2))

        assertEquals(before + 500, minutesLeft(), 0.1)
        assertTrue(prefs().getBoolean("rateUsClicked", false))
        // lasttimeOfferRateUs is reset to 0, so that only rateUsClicked can keep doRateUs from
        // showing the dialog again; an unchanged dialog count proves it does.
        prefs().edit().putLong("lasttimeOfferRateUs", 0).commit()
        val shown = ShadowDialog.getShownDialogs().size
        fragment().doRateUs()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun statusDialogRefreshesTheTimeAndPlaysTheRewardedAd() {
        connect()
        val status = latestDialog()
        assertTrue(dialogText(status, R.id.timeStatus).matches(Regex("01:59:5\\d|02:00:00")))

        // deadTime is set 630,000 ms (10.5 minutes) ahead. After the next refresh the dialog shows
        // 00:10:xx, and the body drops the half minute, reading 10 minutes.
        prefs().edit().putLong("deadTime", System.currentTimeMillis() + 10 * 60_000 + 30_000).commit()
        looper.idleFor(Duration.ofSeconds(1))
        assertTrue(dialogText(status, R.id.timeStatus).startsWith("00:10:"))
        assertEquals("Time left: 10 minutes", dialogText(status, R.id.tvBody2))

        status.findViewById<View>(R.id.btn_yes).performClick()
        assertFalse(status.isShowing)
        assertFalse(AdManager.rewarded!!.isLoaded)
    }

    @Test
    fun reopeningWhileConnectedShowsTheSavedServer() {
        // A real listed Japan config is sent back as if picked on the select screen. After
        // connecting, a newly built MainActivity must show the same name, type 0 and config while
        // still connected.
        val japan = ApiClient.serverItems.first { it.countryCode == "JP" }
        main.openSelectServer()
        val request = shadowOf(main).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("smartSelect", 0)
            .putExtra("SelectedServer", SelectedServer("JP", "Japan-1", japan.configData)))
        looper.idleFor(Duration.ofSeconds(1))
        controller.pause().stop()

        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("Japan-1", text(R.id.selectedServerName))
        assertEquals(Localization.getText("connected"), text(R.id.textConnect2))
        assertEquals(0, main.selectedServerType)
        assertEquals(japan.configData, main.server.configData)
    }
}
