package com.ralvonor.wincrm

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.JsPromptResult
import android.webkit.WebView
import android.widget.TextView
import org.apache.cordova.ExposedJsApi
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Does what the app's page does, through Cordova's own bridge: the page load, gap_init, then
 * cordova.exec(ok, fail, "BralaRioPay", "makePayment", [JSON.stringify({order_id, public_key, progress_color})])
 */
class CordovaPage(activity: MainActivity) {
    private val webView: WebView = views(activity.window.decorView).filterIsInstance<WebView>().first()
    private val native = shadowOf(webView).getJavascriptInterface("_cordovaNative") as ExposedJsApi
    private val secret: Int
    private var callbackId = 0

    init {
        val url = shadowOf(webView).lastLoadedUrl
        shadowOf(webView).webViewClient.onPageStarted(webView, url, null)
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        val prompt = JsPromptResult {}
        shadowOf(webView).webChromeClient.onJsPrompt(webView, url, "", "gap_init:0", prompt)
        secret = prompt.stringResult.toInt()
    }

    fun makePayment(orderId: String, publicKey: String, progressColor: String) =
        exec(JSONArray().put(JSONObject().put("order_id", orderId).put("public_key", publicKey).put("progress_color", progressColor).toString()))

    fun exec(args: JSONArray) {
        native.exec(secret, "BralaRioPay", "makePayment", "BralaRioPay" + ++callbackId, args.toString())
    }

    /** The plugin's results as the page would get them: the JSON each callback receives */
    fun results(): List<JSONObject> =
        Regex("\\{.*?\\}").findAll(native.retrieveJsMessages(secret, false) ?: "").map { JSONObject(it.value) }.toList()

    companion object {
        fun views(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /** The texts a screen shows, in order */
        fun texts(view: View): List<String> =
            views(view).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

        /** Runs the main looper (and its clock) until the condition holds: network answers arrive meanwhile */
        fun waitUntil(seconds: Long = 15, condition: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                if (condition()) return true
                Thread.sleep(20)
            }
            return false
        }
    }
}
