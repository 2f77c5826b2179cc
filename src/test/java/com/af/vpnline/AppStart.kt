/*
 * Drives the app to its main screen and walks the visible view tree of the main window and of the
 * latest dialog, printing their texts. It then renders both windows into PNG files under
 * target/screens.
 */
package com.af.vpnline

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start (README: mvn -q test -Dtest=AppStart): the app runs from the launcher to its main
 * screen against the replacement server, then prints what the screen shows and saves its picture.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {
    @Test
    fun start() {
        val main = Phone.startToMain().get()

        println("Main screen:")
        printTexts(main.window.decorView)
        println("Dialog over it:")
        printTexts(ShadowDialog.getLatestDialog().window!!.decorView)

        File("target/screens").mkdirs()
        save(main.window.decorView, File("target/screens/main.png"))
        save(ShadowDialog.getLatestDialog().window!!.decorView, File("target/screens/start-dialog.png"))
        println("Pictures: target/screens/main.png, target/screens/start-dialog.png")
    }

    private fun printTexts(view: View) {
        // An invisible or gone view is skipped together with its whole subtree. Only TextViews
        // with non-empty text are printed, indented by two spaces, in depth-first child order.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }

    private fun save(view: View, file: File) {
        // The bitmap takes the view's laid-out size, so the view must already be measured; a width
        // or height of 0 makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
