/*
 * Runs the whole flow once as a single Robolectric test: it starts the gateway and points the SDK
 * at it, then drives the page's plugin call. It then inspects the payment activity that the plugin
 * started. The main entry point runs the test through JUnitCore and exits with 0 on success and 1
 * on any failure.
 */
package com.ralvonor.wincrm

import android.graphics.Bitmap
import android.graphics.Canvas
import com.bralario.R
import com.bralario.ui.activity.BralaRioActivity
import gateway.GatewayStub
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command: the gateway stand-in, the Cordova app under Robolectric, and the page's call to the plugin
 * with -Dorder, -Dkey and -Dcolor. Prints what the payment screen shows and what the page gets back,
 * and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class Start {

    @Test
    fun run() {
        val gateway = GatewayStub.start()
        gateway.pointSdkHere()
        println("Gateway stand-in: ${gateway.url()}")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = CordovaPage(app)
        // Missing system properties are sent as empty strings.
        page.makePayment(System.getProperty("order", ""), System.getProperty("key", ""), System.getProperty("color", ""))
        // A condition that never holds just runs the looper for one second, letting the plugin's
        // work and any toast happen.
        CordovaPage.waitUntil(1) { false }
        ShadowToast.getTextOfLatestToast()?.let { println("Toast: $it") }

        // The payment screen is built only if the plugin queued an activity intent; otherwise only
        // the toast and page callbacks are printed.
        val intent = shadowOf(app).nextStartedActivity
        if (intent != null) {
            val screen = Robolectric.buildActivity(BralaRioActivity::class.java, intent).setup().get()
            // Waits up to 15 seconds for either a showing dialog or visible text in the sub_nav
            // host, which appears once the loads have finished.
            CordovaPage.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true || CordovaPage.texts(screen.findViewById(R.id.subNavTab)).isNotEmpty() }
            CordovaPage.waitUntil(1) { false }
            println("Payment screen:")
            CordovaPage.texts(screen.window.decorView).forEach { println("  $it") }
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val root = screen.window.decorView
            // The window is drawn into an ARGB_8888 bitmap. A showing dialog lives in its own
            // window, so it is drawn on top, centred by translating the canvas by half the size
            // difference.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            if (dialog != null) {
                println("Dialog:")
                CordovaPage.texts(dialog.window!!.decorView).forEach { println("  $it") }
                canvas.translate((root.width - dialog.window!!.decorView.width) / 2f, (root.height - dialog.window!!.decorView.height) / 2f)
                dialog.window!!.decorView.draw(canvas)
            }
            // Quality 100 is passed, though PNG is lossless and ignores it.
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/screen.png")
        }
        page.results().forEach { println("Page callback: $it") }
        gateway.stop()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(Start::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
