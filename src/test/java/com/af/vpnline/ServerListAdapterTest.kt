/*
 * Tests ServerListAdapter on its own with a hand-built map: FR with one server, and DE with five
 * whose pings span every colour range. The callback stores the picked SelectedServer in picked,
 * and the tests tap rows by their buttonLayout.
 */
package com.af.vpnline

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerListAdapterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = ExpandableListView(activity)
    private val pings = listOf("-", "99", "100", "199", "200")
    /**
     * The adapter is expected to name child i "Germany-(i+1)" with config cfg i, so child 2 gives
     * Germany-3 and cfg2.
     */
    private val servers = pings.mapIndexed { i, p -> ExServerListItem("h$i", "ip", p, "Germany", "DE", "cfg$i") }
    private val other = listOf(ExServerListItem("f", "ip", "1", "France", "FR", "cfgF"))
    private var picked: SelectedServer? = null
    private val adapter =
        ServerListAdapter(activity, listOf("FR", "DE"), hashMapOf("FR" to other, "DE" to servers)) { picked = it }

    /**
     * Group 1 is DE because the group order is FR, DE.
     */
    private fun child(i: Int) = adapter.getChildView(1, i, false, null, parent)
    private fun View.tap() = findViewById<View>(R.id.buttonLayout).performClick()

    @Test
    fun childTapSelectsThatServer() {
        adapter.getGroupView(1, true, null, null).tap()
        child(2).tap()
        // The expected 102 fits group 1 times 100 plus child 2. Picking a server row clears the
        // group selection to -1.
        assertEquals(102, adapter.selectedChildID)
        assertEquals(-1, adapter.selectedGroupID)
        assertEquals(SelectedServer("DE", "Germany-3", "cfg2"), picked)
    }

    @Test
    fun groupTapPicksOneOfItsServersAndClearsTheServerRow() {
        child(2).tap()
        // Which server a group tap picks may vary, so the tap is repeated. Each time, the name's
        // number k must match config cfg(k-1).
        repeat(20) {
            adapter.getGroupView(1, false, null, parent).tap()
            assertEquals(1, adapter.selectedGroupID)
            assertEquals(-1, adapter.selectedChildID)
            val k = picked!!.name.removePrefix("Germany-").toInt()
            assertEquals(SelectedServer("DE", "Germany-$k", "cfg${k - 1}"), picked)
        }
    }

    @Test
    fun pingIsShownInMsAndColouredByRange() {
        // The boundaries fall at 100 and 200: "-" and 99 share the first colour, 100 and 199 the
        // second, and 200 the third.
        val colours = listOf("#6dd400", "#6dd400", "#f7b500", "#f7b500", "#fd2e55")
        for (i in pings.indices) {
            val ping = child(i).findViewById<TextView>(R.id.pingInfo)
            assertEquals(pings[i] + "ms", ping.text.toString())
            assertEquals(pings[i], Color.parseColor(colours[i]), ping.currentTextColor)
        }
    }
}
