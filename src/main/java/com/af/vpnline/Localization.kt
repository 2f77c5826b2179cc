/*
 * Keeps one parsed JSON document shared by the whole app, fetched from url on a background thread
 * by loadFromServer and then read by getConfig for numeric settings and by getText for localized
 * strings. Until a fetch succeeds, getConfig returns fixed defaults and getText returns empty
 * strings, so text read before the load finishes comes out blank. A later successful fetch
 * replaces the document for all readers.
 */
package com.af.vpnline

import com.beust.klaxon.JsonObject
import com.beust.klaxon.Parser
import java.net.URL
import java.util.Locale
import kotlin.concurrent.thread

class Localization {
    companion object Factory {
        /**
         * A var, so it can be changed before loadFromServer runs; each fetch reads it at the
         * moment the thread starts.
         */
        var url = "https://translations.example/lng-app.json"
        private var json: JsonObject? = null

        /**
         * Each setting comes from the "config" object only when its value is an Int; a missing key
         * or a value like "2" or 2.5 falls back to the same default as the no-config case, e.g.
         * 120 for minUsingTime.
         */
        fun getConfig(): ConfigData {
            if (json == null) {
                return ConfigData(
                    rateus = 0,
                    rateusAskAfterMin = 120,
                    offerAds1Min = 30,
                    offerAds2Min = 120,
                    rateusFreeMin = 500,
                    minUsingTime = 120
                )
            } else {
                if (json!!.obj("config") == null) {
                    return ConfigData(
                        rateus = 0,
                        rateusAskAfterMin = 120,
                        offerAds1Min = 30,
                        offerAds2Min = 120,
                        rateusFreeMin = 500,
                        minUsingTime = 120
                    )
                } else {
                    return ConfigData(
                        rateus = (json!!.obj("config")!!["rateus"] as? Int ?: 0),
                        rateusAskAfterMin = (json!!.obj("config")!!
                            .get("rateusAskAfterMin") as? Int ?: 120),
                        offerAds1Min = (json!!.obj("config")!!["offerAds1Min"] as? Int ?: 30),
                        offerAds2Min = (json!!.obj("config")!!["offerAds2Min"] as? Int ?: 120),
                        rateusFreeMin = (json!!.obj("config")!!["rateusFreeMin"] as? Int ?: 500),
                        minUsingTime = (json!!.obj("config")!!["minUsingTime"] as? Int ?: 120)
                    )
                }
            }
        }

        fun loadFromServer(callback: () -> Unit) {
            // Runs on a new background thread, so the callback also runs off the main thread. If
            // the fetch or the parse throws, the thread returns silently: the callback is never
            // called and json keeps its previous value.
            thread(start = true) {
                var content: String;
                try {
                    content = URL(url).readText()
                    // json is assigned only after parse succeeds, so a response whose top level is
                    // not an object leaves the earlier document in place.
                    json = parse(content)
                } catch (ex: Exception) {
                    return@thread
                }
                callback()
            }
        }

        /**
         * The cast throws ClassCastException when the top-level JSON value is not an object;
         * loadFromServer's catch turns that into a silent return.
         */
        fun parse(content: String): JsonObject {
            return Parser.default().parse(StringBuilder(content)) as JsonObject
        }

        /**
         * The device language code, or "en" when it is empty, picks a top-level object, and "en"
         * is used if that language is absent. Each {{k}} is then replaced from map, e.g. "Share
         * {{url}}" with url→"x" gives "Share x". A missing key yields "".
         */
        fun getText(key: String, map: HashMap<String, String> = HashMap<String, String>()): String {
            if (json == null) {
                return "";
            }

            var lng = Locale.getDefault().language
            if (lng == "") lng = "en"

            var langJson = json!!.obj(lng)
            if (langJson == null) langJson = json!!.obj("en")

            var result = langJson!!.string(key) ?: ""
            for (k in map.keys) {
                result = result.replace("{{" + k + "}}", map.get(k) ?: "")
            }

            return result
        }
    }

}
