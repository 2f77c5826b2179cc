/*
 * Robolectric tests of the server picker. Before each test the texts and the server list are
 * loaded from the replacement server through Phone. The tests then tap rows and buttons of
 * SelectServerActivity and check the result intent it sets (the "smartSelect" flag and the
 * "SelectedServer" extra) and that it finishes. One test starts from MainActivity and hands the
 * result back to it.
 */
package com.af.vpnline

import android.app.Activity
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectServerActivityTest {
    @Before
    fun loadTheList() {
        Phone.loadTexts()
        // Loading runs on the app's threads, so a flag set by the callback and Phone.runUntil,
        // which spins the main looper, wait for it to finish.
        var loaded = false
        ApiClient.loadFromServer { loaded = true }
        Phone.runUntil { loaded }
    }

    private fun open() = Robolectric.buildActivity(SelectServerActivity::class.java).setup().get()

    private fun list(select: SelectServerActivity) = select.findViewById<ExpandableListView>(R.id.listServer)

    @Test
    fun countriesShowFlagAndNameAndATapReturnsOneOfTheirServers() {
        val select = open()
        val list = list(select)
        // A null convertView makes the adapter build a fresh row, as the list would. Group 1 is
        // expected to be Japan, in the order the served list gives.
        val group = list.expandableListAdapter.getGroupView(1, false, null, list)
        assertEquals("Japan", group.findViewById<TextView>(R.id.listView).text)
        assertNotNull(group.findViewById<ImageView>(R.id.countryFlag).drawable)

        // Tapping group 0 (Germany) picks one of that country's servers, not a fixed one, so the
        // name below is checked against three choices.
        list.expandableListAdapter.getGroupView(0, false, null, list).findViewById<View>(R.id.buttonLayout).performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(select).resultCode)
        val result = shadowOf(select).resultIntent
        // 0 marks a picked server here. The smart test below expects 1.
        assertEquals(0, result.getIntExtra("smartSelect", -1))
        val server = result.getSerializableExtra("SelectedServer") as SelectedServer
        assertEquals("DE", server.code)
        assertTrue(server.name in listOf("Germany-1", "Germany-2", "Germany-3"))
        assertTrue(select.isFinishing)
    }

    @Test
    fun smartRowReturnsSmartModeAndMainShowsIt() {
        val main = Phone.startToMain().get()
        // MainActivity starts the picker for a result. The test builds the picker from that
        // recorded intent and then returns its result with receiveResult, as the system would.
        main.openSelectServer()
        val request = shadowOf(main).nextStartedActivityForResult
        val select = Robolectric.buildActivity(SelectServerActivity::class.java, request.intent).setup().get()

        select.findViewById<View>(R.id.buttonSmart).performClick()
        assertEquals(1, shadowOf(select).resultIntent.getIntExtra("smartSelect", -1))

        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(select).resultIntent)
        assertEquals(Localization.getText("smartFastestServer"), main.findViewById<TextView>(R.id.selectedServerName).text)
        assertEquals(1, main.selectedServerType)
    }

    @Test
    fun reloadReloadsTheListAndBackReturnsNothing() {
        // An empty list makes the screen open with 0 groups, so the 4 countries after reload prove
        // the list was fetched again.
        ApiClient.serverItems.clear()
        val select = open()
        assertEquals(0, list(select).expandableListAdapter.groupCount)
        select.findViewById<View>(R.id.buttonReload).performClick()
        Phone.runUntil { list(select).expandableListAdapter.groupCount == 4 }

        select.findViewById<View>(R.id.backButton).performClick()
        assertTrue(select.isFinishing)
        // Back finishes without setting a result, so the code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(select).resultCode)
    }
}
