/*
 * Tests WorldData's lookups by country code. Names are found whatever the case of the code, fall
 * back to English for other languages, and are empty for unknown codes. Flags are the drawable
 * named after the code, or null.
 */
package com.af.vpnline

import com.af.worlddata.WorldData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorldDataTest {
    private val world = WorldData(RuntimeEnvironment.getApplication())

    @Test
    fun nameIsFoundInAnyCaseFallsBackToEnglishAndIsEmptyWhenUnknown() {
        assertEquals("Germany", world.getName("DE", "en"))
        assertEquals("Germany", world.getName("de", "en"))
        // "fr" still gives the English name, so a language without its own name falls back to
        // English.
        assertEquals("Germany", world.getName("De", "fr"))
        assertEquals("", world.getName("zz", "en"))
    }

    @Test
    fun flagIsTheCodesDrawableOrNull() {
        for (code in listOf("de", "DE")) {
            // The code is passed as the message so that a failure shows which case broke.
            assertEquals(code, R.drawable.de, shadowOf(world.getFlag(code)).createdFromResId)
        }
        assertNull(world.getFlag("do"))
    }
}
