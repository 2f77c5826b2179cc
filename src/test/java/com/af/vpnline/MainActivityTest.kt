/*
 * Drives MainActivity's drawer and its server choice. Rows are tapped with real down and up touch
 * events once the drawer has slid open, and each tap must close the drawer, highlight the tapped
 * row and start an activity. A server picked in a real SelectServerActivity must come back, be
 * shown and connect, and the start dialog's button must play the interstitial without touching
 * deadTime.
 */
package com.af.vpnline

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.RecyclerView
import com.af.vpnline.Dialogs.CustomDialog
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val idle = shadowOf(Looper.getMainLooper())

    /** Lets the drawer slide: its animation steps when the window draws. */
    private fun settle(main: MainActivity) {
        // A 1x1 canvas is enough, since the draws only step the slide and no picture is kept.
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        // 30 rounds of 20 ms give the drawer 600 ms of clock, with a draw after each round, to
        // finish opening or closing.
        repeat(30) {
            idle.idleFor(Duration.ofMillis(20))
            main.window.decorView.draw(canvas)
        }
    }

    private fun tapRow(main: MainActivity, position: Int): Intent? {
        main.findViewById<ImageView>(R.id.hamburgerIconId).performClick()
        settle(main)
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START))

        val rv = main.findViewById<RecyclerView>(R.id.navigation_rv)
        val row = rv.getChildAt(position)
        // The touch lands at the row's center, so findChildViewUnder in the touch listener
        // resolves to that row.
        val x = row.x + row.width / 2f
        val y = row.y + row.height / 2f
        val time = SystemClock.uptimeMillis()
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // An ACTION_UP 50 ms after the ACTION_DOWN at the same point makes the gesture detector
        // report a single tap.
        rv.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        settle(main)

        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START))
        val highlighted = rv.getChildAt(position).background as ColorDrawable
        // Compares with the next row, wrapping from 3 to 0 across the four rows, to show that the
        // tapped row's color differs.
        assertTrue(highlighted.color != (rv.getChildAt((position + 1) % 4).background as ColorDrawable).color)
        return shadowOf(main).nextStartedActivity
    }

    @Test
    fun drawerRowsShareRateEmailAndPrivacy() {
        val main = Phone.startToMain().get()

        val share = tapRow(main, 0)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val shareText = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(shareText.endsWith("https://play.google.com/store/apps/details?id=com.af.vpnline"))

        assertEquals("https://play.google.com/store/apps/details?id=com.af.vpnline", tapRow(main, 1)!!.dataString)

        val email = tapRow(main, 2)!!
        assertEquals("message/rfc822", email.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)

        assertEquals("https://privacy.example/privacy-policy", tapRow(main, 3)!!.dataString)

        // Back closes an open drawer.
        main.findViewById<ImageView>(R.id.hamburgerIconId).performClick()
        settle(main)
        assertTrue(main.drawerLayout.isDrawerOpen(GravityCompat.START))
        main.onBackPressed()
        settle(main)
        assertFalse(main.drawerLayout.isDrawerOpen(GravityCompat.START))
    }

    @Test
    fun emailRowWithoutAnEmailClientShowsAToast() {
        val main = Phone.startToMain().get()
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, as
        // on a phone with no email app.
        shadowOf(main.application).checkActivities(true)

        tapRow(main, 2)

        assertEquals(Localization.getText("noEmailClient"), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startDialogButtonShowsTheInterstitialWithoutEarningTime() {
        val main = Phone.startToMain().get()
        val dialog = ShadowDialog.getLatestDialog() as CustomDialog
        // The interstitial is loaded before the press and unloaded after it, which shows it was
        // played; deadTime staying 0 shows it earned no minutes.
        assertTrue(AdManager.interstitial!!.isLoaded)

        dialog.findViewById<TextView>(R.id.btn_yes).performClick()

        assertFalse(dialog.isShowing)
        assertFalse(AdManager.interstitial!!.isLoaded)
        idle.idle()
        assertEquals(0L, main.getSharedPreferences("com.af.vpnline", Activity.MODE_PRIVATE).getLong("deadTime", 0))
    }

    @Test
    fun chosenServerIsShownAndConnected() {
        val main = Phone.startToMain().get()
        ShadowVpnService.setPrepareResult(null)
        main.findViewById<android.view.View>(R.id.buttonSelectServer).performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(2000, request.requestCode)

        val select = Robolectric.buildActivity(SelectServerActivity::class.java, request.intent).setup().get()
        val list = select.findViewById<ExpandableListView>(R.id.listServer)
        // The groups are the country codes in alphabetical order, because the select screen passes
        // data.keys.sorted().
        assertEquals(listOf("DE", "JP", "NL", "US"), (0 until 4).map { list.expandableListAdapter.getGroup(it) })
        list.expandGroup(0)
        idle.idle()
        // Child 1 of group 0 (DE) is picked, which is why the name shown below is Germany-2.
        list.expandableListAdapter.getChildView(0, 1, false, null, list).findViewById<android.view.View>(R.id.buttonLayout).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)

        // The select screen's own result intent is passed on, carrying smartSelect 0 and the
        // SelectedServer.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertEquals("Germany-2", main.findViewById<TextView>(R.id.selectedServerName).text)
        assertEquals(main.selectedServerType, 0)
        // One second of looper time lets the connection finish before the status is read.
        idle.idleFor(Duration.ofSeconds(1))
        assertEquals("CONNECTED", OpenVPNService.getStatus())
        assertNotNull(main.server)
    }
}
