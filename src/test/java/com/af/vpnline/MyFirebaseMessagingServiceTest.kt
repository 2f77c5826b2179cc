/*
 * Feeds the messaging service data-only messages built from a Bundle. A message with an action_url
 * value must start a viewer on that address, and a message without one must start nothing.
 */
package com.af.vpnline

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    private val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    /**
     * Every pair becomes a string entry of the bundle that backs the message.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } })

    @Test
    fun dataActionUrlOpensAViewer() {
        service.onMessageReceived(message("from" to "sender", "action_url" to "https://offers.example/vpn"))

        val viewer = shadowOf(service).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, viewer.action)
        assertEquals("https://offers.example/vpn", viewer.dataString)
    }

    @Test
    fun messageWithoutActionUrlStartsNothing() {
        // A data key other than action_url, such as topic, starts nothing on its own.
        service.onMessageReceived(message("from" to "sender", "topic" to "news"))

        assertNull(shadowOf(service).nextStartedActivity)
    }
}
