/*
 * Checks that SummaryActivity shows the session extras unchanged, takes its headers from the
 * loaded texts and its flag from the country code, adds one banner, and finishes on back.
 */
package com.af.vpnline

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SummaryActivityTest {
    @Test
    fun summaryShowsTheSessionWithLocalizedHeadersAndABanner() {
        // The texts must be loaded so that Localization.getText returns the served strings that
        // the headers are compared with.
        Phone.loadTexts()
        // The extras DemoFragment.showSummary puts after a session.
        val intent = Intent(RuntimeEnvironment.getApplication(), SummaryActivity::class.java)
            .putExtra("duration", "00:12:34").putExtra("country_name", "Germany-2").putExtra("country_code", "DE")
            .putExtra("download", "1.5 MB ").putExtra("upload", "300 kB ")

        val summary = Robolectric.buildActivity(SummaryActivity::class.java, intent).setup().get()
        // AdMostView.load posts the banner's placeholder to the main looper, so the looper is
        // idled before the banner is counted.
        shadowOf(Looper.getMainLooper()).idle()

        fun text(id: Int) = summary.findViewById<TextView>(id).text.toString()
        assertEquals("00:12:34", text(R.id.duration))
        assertEquals("Germany-2", text(R.id.summaryCountryName))
        assertEquals("1.5 MB ", text(R.id.summaryDownload))
        assertEquals("300 kB ", text(R.id.summaryUpload))
        assertEquals(Localization.getText("summaryHeader1"), text(R.id.summaryHeader1))
        assertEquals(Localization.getText("downloadText"), text(R.id.downloadText))
        // createdFromResId tells which resource built the drawable, so code "DE" is expected to
        // map to R.drawable.de.
        assertEquals(R.drawable.de, shadowOf(summary.findViewById<ImageView>(R.id.summary_flag).drawable).createdFromResId)
        // The one child is the "Ad" placeholder from the AdMostView stub.
        assertEquals(1, summary.findViewById<LinearLayout>(R.id.banner).childCount)

        summary.findViewById<View>(R.id.backButton).performClick()
        assertTrue(summary.isFinishing)
    }
}
