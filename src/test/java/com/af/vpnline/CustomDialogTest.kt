/*
 * Shows a CustomDialog of each known type on a bare activity with "42" as its value and checks the
 * texts placed in its views. It then checks that an unknown type leaves those views empty.
 */
package com.af.vpnline

import android.app.Activity
import android.widget.TextView
import com.af.vpnline.Dialogs.CustomDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The third argument, "42", is the value the expected texts show in place of their
     * placeholder, as in "Time left: 42 minutes".
     */
    private fun show(type: String) = CustomDialog(activity, type, "42").apply { show() }
    private fun CustomDialog.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** Expected texts are those of stubs/server/lng-app.json, filled from its config block. */
    @Test
    fun eachTypeShowsItsLocalizedTextsWithPlaceholdersFilled() {
        Phone.loadTexts()
        val expected = listOf(
            Triple("great1", R.id.tvTitle, "Great! You got 30 more minutes"),
            Triple("great1", R.id.tvBody2, "42"),
            Triple("great2", R.id.tvTitle, "Great! You got 120 more minutes"),
            Triple("great2", R.id.tvBody2, "42"),
            Triple("watch_full_video", R.id.tvBody1, "Watch the video to the end to get 120 more minutes."),
            Triple("start", R.id.btn_yes, "Start"),
            Triple("rate_us", R.id.tvBody1, "Rate us 5 stars and get 500 free minutes."),
            Triple("status", R.id.tvBody2, "Time left: 42 minutes"),
            Triple("status", R.id.btn_yes, "Add 120 minutes"))
        // Each dialog is dismissed before the next one is built, so the nine shown windows do not
        // pile up.
        for ((type, id, text) in expected) {
            val dialog = show(type)
            assertEquals(type, text, dialog.text(id))
            dialog.dismiss()
        }
    }

    @Test
    fun unknownTypeShowsGreat1LayoutWithoutTexts() {
        Phone.loadTexts()
        val dialog = show("other")
        // An unknown type must still inflate a layout holding all four views, or findViewById
        // returns null and text() fails instead of reading "".
        for (id in listOf(R.id.tvTitle, R.id.tvBody1, R.id.tvBody2, R.id.btn_yes)) {
            assertEquals("", dialog.text(id))
        }
    }
}
