/*
 * Tests ApiClient against a local HTTP server on a free port. Every failed or malformed answer
 * must empty the server list and still run the callback. listData must group items by upper-cased
 * country code and keep the first country name seen for each code.
 */
package com.af.vpnline

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    /**
     * Builds a server item in which only host, country and code vary; the config is "cfg-" plus
     * the host, so each item can be traced.
     */
    private fun item(code: String, country: String, host: String) =
        ServerItemModel(host, "ip", "1", "10", "1", country, code, "1", "1", "1", "1", "cfg-$host")

    @Test
    fun failedOrMalformedAnswerLeavesListEmptyAndStillCallsBack() {
        // The cases are a non-OK status, no status at all, an HTTP 500, a non-JSON page, and an OK
        // answer whose only item lacks most fields.
        val answers = listOf(200 to """{"status":"ERROR"}""", 200 to """{"data":[]}""", 500 to "error",
            200 to "<html>error</html>", 200 to """{"status":"OK","data":[{"hostname":"a"}]}""")
        for ((code, body) in answers) {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { ex ->
                val bytes = body.toByteArray()
                ex.sendResponseHeaders(code, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            server.start()
            try {
                ApiClient.url = "http://127.0.0.1:${server.address.port}/getServers"
                // A stale item goes in first, so a size of 0 afterwards shows that the failed load
                // cleared the list rather than leaving it untouched.
                ApiClient.serverItems.add(item("DE", "Germany", "old"))
                val done = CountDownLatch(1)
                ApiClient.loadFromServer { done.countDown() }
                assertTrue(body, done.await(10, TimeUnit.SECONDS))
                assertEquals(body, 0, ApiClient.serverItems.size)
            } finally {
                server.stop(0)
            }
        }
    }

    @Test
    fun listDataGroupsByUpperCaseCodeAndKeepsFirstName() {
        ApiClient.serverItems = arrayListOf(
            item("de", "Germany", "a"), item("DE", "Deutschland", "b"), item("fr", "France", "c"))
        val groups = ApiClient.listData()
        assertEquals(setOf("DE", "FR"), groups.keys)
        assertEquals(listOf("a", "b"), groups["DE"]!!.map { it.hostname })
        assertEquals("cfg-c", groups["FR"]!![0].configData)
        assertEquals(mapOf("DE" to "Germany", "FR" to "France"), ApiClient.countryNames)
    }
}
