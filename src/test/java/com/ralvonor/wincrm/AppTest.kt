/*
 * Shared base for the Robolectric tests of the payment flow. The companion's gateway server starts
 * on first use, writes its URLs into system properties and then serves every test class in the
 * run, and each test begins with payments refused. open() resets the SDK, has the page call
 * makePayment, builds the payment activity from the intent the app started, and waits for an error
 * dialog or the method list. The helpers then find and tap views inside the navigation host
 * fragments by host id. fragment, view, text, method and webViewShown need screen to be set first,
 * by open() or by assigning it, and pageGets polls the results collected by page.
 */
package com.ralvonor.wincrm

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.bralario.R
import com.bralario.core.BralaRioListener
import com.bralario.core.BralaRioPay
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.util.Singleton
import gateway.GatewayStub
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The Cordova app against the gateway stand-in, with what a test needs to act on the payment screen */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
abstract class AppTest {
    companion object {
        /**
         * Lazy, so the server is started and pointed at only once per test run, on the first
         * access, and every test shares its transactions and its acceptPayments flag.
         */
        val gateway: GatewayStub by lazy { GatewayStub.start().also { it.pointSdkHere() } }
        const val UPI_APP = "com.example.upiapp"
    }

    lateinit var page: CordovaPage
    lateinit var screen: BralaRioActivity

    /**
     * Runs before each test, so a test that set acceptPayments(true) cannot let later tests mark
     * transactions paid.
     */
    @Before
    fun closedGateway() = gateway.acceptPayments(false)

    fun freshSdk() {
        // The field is static, since setting it with a null receiver requires that. Clearing it
        // and BralaRioPay.singleton makes the next init or activity build its SDK state anew
        // instead of reusing the last test's.
        Singleton::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        BralaRioPay.singleton = null
    }

    /** A new start of the app, so a new SDK Singleton for its activity */
    fun startApp(): MainActivity {
        freshSdk()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { page = CordovaPage(it) }
    }

    /** The page's call; returns once the payment screen shows the order or an error */
    fun open(order: String = "ORD1001", key: String = "pk_live_ravi_7f3a", color: String = "#0a6e4f"): BralaRioActivity {
        val app = startApp()
        page.makePayment(order, key, color)
        // Building the activity from nextStartedActivity gives it the intent, with its extras,
        // that the page's call started.
        screen = Robolectric.buildActivity(BralaRioActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(app).nextStartedActivityForResult // the same start, also listed there
        // The test fails here if neither a dialog nor a destination in subNavTab appears before
        // waitUntil gives up.
        assertTrue(CordovaPage.waitUntil { dialog() != null || fragment(R.id.subNavTab) != null })
        settle()
        return screen
    }

    /**
     * Runs the main-looper tasks due within the next 1100 ms, so posted and delayed UI work
     * finishes before the test goes on.
     */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    /**
     * Null when no dialog was shown or the latest one has been dismissed, which lets tests assert
     * that a dialog closed.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The cast throws if host is not a NavHostFragment. The result is the child manager's primary
     * navigation fragment, which is null until the graph shows a destination.
     */
    fun fragment(host: Int): Fragment? =
        (screen.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /**
     * The !! throws when the host shows no fragment yet.
     */
    fun <T : View> view(host: Int, id: Int): T = fragment(host)!!.requireView().findViewById(id)

    fun text(host: Int, id: Int) = view<TextView>(host, id).text.toString()

    /**
     * Settling before the tap lets earlier posted work finish first, and settling after it lets
     * the tap's own work finish before the next assertion.
     */
    fun click(view: View) {
        settle()
        view.performClick()
        settle()
    }

    /** Taps a row of the payment methods list: 0 credit card, 1 debit card, 2 net banking, 3 UPI */
    fun method(index: Int) = click(view<RecyclerView>(R.id.subNavTab, R.id.recyclerView).getChildAt(index))

    /**
     * Returns false rather than failing when the web view never becomes visible, so callers wrap
     * it in assertTrue.
     */
    fun webViewShown() = CordovaPage.waitUntil { screen.findViewById<View>(R.id.web_view).visibility == View.VISIBLE }

    fun back() {
        // Goes through the dispatcher so the screen's back callbacks run as they would on a real
        // back press.
        screen.onBackPressedDispatcher.onBackPressed()
        settle()
    }

    fun clickDialog(id: Int) = click(dialog()!!.findViewById(id))

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** The last result the page's callback received */
    fun pageGets(): JSONObject {
        var results = emptyList<JSONObject>()
        // results keeps the list from the last poll, so the newest entry can be returned after the
        // wait; earlier results of the same test are skipped.
        assertTrue(CordovaPage.waitUntil { page.results().also { results = it }.isNotEmpty() })
        return results.last()
    }

    fun pageFailsAndScreenCloses(message: String) {
        val result = pageGets()
        assertFalse(result.getBoolean("success"))
        assertEquals(message, result.getString("message"))
        // Besides reporting the failure, the payment activity is expected to have called finish.
        assertTrue(screen.isFinishing)
    }

    fun installUpiApp() {
        val info = ResolveInfo().apply {
            nonLocalizedLabel = "Example UPI"
            activityInfo = ActivityInfo().apply {
                packageName = UPI_APP
                name = "$UPI_APP.Pay"
                applicationInfo = ApplicationInfo().apply { packageName = UPI_APP }
            }
        }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay")), info)
    }

    /**
     * Keeps each callback as one string in call order, so a test can compare the whole sequence.
     * Only success keeps the transaction id; failure and pending keep only the error text.
     */
    class Recorder : BralaRioListener {
        val events = mutableListOf<String>()
        override fun onTransactionSuccess(transactionId: String) { events += "success $transactionId" }
        override fun onTransactionFailure(error: String, transactionId: String) { events += "failure $error" }
        override fun onTransactionPending(error: String, transactionId: String) { events += "pending $error" }
        override fun onTransactionCancelled() { events += "cancelled" }
    }
}
