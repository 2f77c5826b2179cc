/*
 * Fetches a server list over HTTP on a background thread, parses the JSON response into
 * ServerItemModel entries, and groups them by country. All state lives in the companion object and
 * is shared app-wide. loadFromServer clears and refills serverItems, then invokes the callback.
 * listData reads serverItems to rebuild countryNames and return a fresh grouped map, so calling it
 * before the callback sees an empty or partial list.
 */
package com.af.vpnline

import android.util.Log
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

class ApiClient {

    companion object Factory {

        var url = "https://api.server-list.example/getServers"
        internal lateinit var json: JsonObject
        /**
         * Filled by loadFromServer in the order of the response's data array, and read by
         * listData.
         */
        var serverItems: ArrayList<ServerItemModel> = ArrayList()
        /**
         * Maps an upper-cased country code to the country name of the first server seen with that
         * code; listData rebuilds it on each call.
         */
        var countryNames: HashMap<String, String> = HashMap()

        /**
         * The cast requires a JSON object at the top level, so a top-level array throws, and the
         * caller's second catch handles that.
         */
        internal fun parse(rawJson: String): JsonObject {
            return Parser.default().parse(StringBuilder(rawJson)) as JsonObject
        }

        fun loadFromServer(callback: () -> Unit) {

            // The list is cleared here, before the thread starts, so any reader sees it empty
            // while the request is in flight.
            serverItems.clear()

            // The callback runs on this worker thread, on every path, not on the caller's thread.
            thread {
                val apiResult: String
                try {
                    val apiURL = URL(url)
                    apiResult = with(apiURL.openConnection() as HttpURLConnection) {
                        requestMethod = "GET"
                        setRequestProperty("apikey", "YOUR_API_KEY")
                        println("\nSent 'GET' request to URL : $apiURL; Response Code : $responseCode")
                        // A non-success response code makes inputStream throw, which lands in the
                        // catch below like any network error.
                        inputStream.bufferedReader().use { it.readText() }
                    }
                } catch (ex: Exception) {
                    Log.d("debug", "3")
                    Log.d("debug", ex.toString())
                    // On any request failure the thread returns early, and the callback runs with
                    // the list left empty.
                    callback()
                    return@thread
                }

                // A body that is not JSON, or an entry that lacks a field, empties the list as a failed
                // request does.
                try {
                    json = parse(apiResult)

                    // A missing status counts as "ERROR", and any status other than "OK" matches
                    // no branch, so the list stays empty while the callback still runs.
                    when(json.string("status") ?: "ERROR") {
                        "OK" -> {
                            val dataArray = json.array<JsonObject>("data")!!
                            for (rs in dataArray) {
                                Log.d("debug", rs.string("hostname")!!)
                                serverItems.add(ServerItemModel(
                                    rs.string("hostname")!!,
                                    rs.string("ip")!!,
                                    rs.string("score")!!,
                                    rs.string("ping")!!,
                                    rs.string("speed")!!,
                                    rs.string("country")!!,
                                    rs.string("country_code")!!,
                                    rs.string("session")!!,
                                    rs.string("uptime")!!,
                                    rs.string("total_users")!!,
                                    rs.string("total_traffic")!!,
                                    rs.string("config_data")!!
                                ))
                            }


                        }
                    }
                } catch (ex: Exception) {
                    Log.d("debug", ex.toString())
                    serverItems.clear()
                }

                callback()

            }
        }

        /**
         * Builds one list per upper-cased country code, keeping serverItems order within each
         * list. For example, codes "us", "US", "de" give "US" with two items and "DE" with one.
         * countryNames["US"] then takes the first server's country.
         */
        fun listData() : HashMap<String, MutableList<ExServerListItem>> {

            var groupedHashMap: HashMap<String, MutableList<ExServerListItem>> = HashMap()

            countryNames.clear()

            for (server in serverItems) {
                // Only the first server for a code creates its list and sets its countryNames
                // entry.
                if (groupedHashMap[server.countryCode!!.toUpperCase()] == null) {
                    groupedHashMap[server.countryCode!!.toUpperCase()] = mutableListOf()
                    countryNames[server.countryCode!!.toUpperCase()] = server.country
                }
                groupedHashMap[server.countryCode!!.toUpperCase()]!!.add(ExServerListItem(server.hostName, server.ip, server.ping, server.country, server.countryCode, server.configData))
            }

            return groupedHashMap
        }
    }
}
