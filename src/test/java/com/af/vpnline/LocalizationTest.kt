/*
 * Points Localization at a temporary JSON file through a file URL and checks getText and
 * getConfig. The cases are: empty text before anything loads, per-language blocks with English as
 * fallback, placeholder filling, keeping loaded texts after a non-object answer, and a config
 * block read field by field, with defaults for absent or non-integer values.
 */
package com.af.vpnline

import java.io.File
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalizationTest {
    /**
     * The defaults are in the constructor's order. The config test shows that the first five come
     * from rateus, rateusAskAfterMin, offerAds1Min, offerAds2Min and rateusFreeMin.
     */
    private val defaults = ConfigData(0, 120, 30, 120, 500, 120)

    private fun serve(content: String) {
        val file = File.createTempFile("lng", ".json").apply { writeText(content); deleteOnExit() }
        Localization.url = file.toURI().toURL().toString()
    }

    private fun load(content: String) {
        // Waits up to 10 s on a latch that the callback releases, since the callback may run on
        // another thread.
        serve(content)
        val done = CountDownLatch(1)
        Localization.loadFromServer { done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
    }

    /** No public call forgets a loaded result, so "nothing loaded" is restored by hand. */
    private fun unload() =
        Localization::class.java.getDeclaredField("json").apply { isAccessible = true }.set(null, null)

    @Test
    fun getTextIsEmptyUntilLoaded() {
        unload()
        assertEquals("", Localization.getText("k"))
        load("""{"en":{"k":"v"}}""")
        assertEquals("v", Localization.getText("k"))
    }

    @Test
    fun answerThatIsNotAnObjectKeepsTheLoadedTextsWithoutCrashing() {
        load("""{"en":{"k":"v"}}""")
        serve("<html>error</html>")
        val crashes = mutableListOf<Throwable>()
        val saved = Thread.getDefaultUncaughtExceptionHandler()
        // An exception in the loading thread reaches this handler instead of ending the test
        // silently. Every thread started by the call is joined, so the check below sees any crash.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            val before = Thread.getAllStackTraces().keys
            Localization.loadFromServer { }
            (Thread.getAllStackTraces().keys - before).forEach { it.join(10_000) }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved)
        }
        assertEquals(listOf<Throwable>(), crashes)
        assertEquals("v", Localization.getText("k"))
    }

    @Test
    fun getTextFillsEveryPlaceholderAndIgnoresUnknownKeys() {
        load("""{"en":{"k":"{{a}} and {{a}}, {{b}}"}}""")
        // Both {{a}} are replaced, {{b}} has no value and stays as written, and the extra key c
        // changes nothing; a missing key gives "" even when values are passed.
        assertEquals("x and x, {{b}}", Localization.getText("k", hashMapOf("a" to "x", "c" to "y")))
        assertEquals("", Localization.getText("missing", hashMapOf("a" to "x")))
    }

    @Test
    fun languageWithoutBlockUsesEnglish() {
        load("""{"en":{"k":"hello"},"fr":{"k":"bonjour"}}""")
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.FRENCH)
            assertEquals("bonjour", Localization.getText("k"))
            Locale.setDefault(Locale.GERMAN)
            assertEquals("hello", Localization.getText("k"))
            Locale.setDefault(Locale.ROOT)
            assertEquals("hello", Localization.getText("k"))
        } finally {
            Locale.setDefault(saved)
        }
    }

    @Test
    fun configFallsBackToDefaultsWithoutConfigBlock() {
        unload()
        assertEquals(defaults, Localization.getConfig())
        load("""{"en":{}}""")
        assertEquals(defaults, Localization.getConfig())
    }

    @Test
    fun configReadsPresentFieldsAndDefaultsMissingOrNonIntegerOnes() {
        load("""{"en":{},"config":{"rateus":1,"rateusAskAfterMin":7,"offerAds1Min":8,"offerAds2Min":"9","rateusFreeMin":10}}""")
        // offerAds2Min arrives as the string "9", so it takes its default of 120. The sixth value
        // has no key in the block and also stays 120.
        assertEquals(ConfigData(1, 7, 8, 120, 10, 120), Localization.getConfig())
    }
}
