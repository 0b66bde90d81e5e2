/*
 * Each test walks one job end to end on a fresh app. Jobs 1 to 9 go through open() and the payment
 * screen, while job 10 calls BralaRioPay directly from a bare ComponentActivity. Views are read by
 * host: navTab holds the merchant, amount and customer, and subNavTab holds the method list and
 * the method screens. Expected texts, amounts and modes come from the gateway's order and merchant
 * data, and outcomes are read from what the page's callback or a Recorder received.
 */
package com.ralvonor.wincrm

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.bralario.R
import com.bralario.core.BralaRioLog
import com.bralario.core.BralaRioPay
import com.bralario.data.model.OrderData
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.ui.fragment.BankSelectorFragment
import com.bralario.ui.fragment.CardFragment
import com.bralario.ui.fragment.PaymentMethodFragment
import com.bralario.ui.fragment.UpiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** One test a job of JOBS.md, from the Cordova app's page (jobs 1 to 9) or an app's own code (job 10) */
class JobsTest : AppTest() {

    @Test
    fun job1_thePageOpensThePaymentScreenForTheOrder() {
        open()
        assertEquals("Ravi Traders", text(R.id.navTab, R.id.merchantNameTxt))
        assertEquals("₹ 1500.0", text(R.id.navTab, R.id.amountTxt))
        assertEquals("Asha Menon 9876543210 asha.menon@example.com",
            listOf(R.id.cusNameTxt, R.id.mobileTxt, R.id.emailTxt).joinToString(" ") { text(R.id.navTab, it) })
        // The colour passed to open() is expected as the plain ColorDrawable background of the
        // home layout.
        assertEquals(Color.parseColor("#0a6e4f"), (view<View>(R.id.navTab, R.id.baseLayout).background as ColorDrawable).color)
        // Only the texts at even positions (0, 2, 4 and 6) are compared, so the method names are
        // expected there.
        assertEquals(listOf("Credit Card", "Debit Card", "Net Banking", "UPI"),
            CordovaPage.texts(view(R.id.subNavTab, R.id.recyclerView)).filterIndexed { i, _ -> i % 2 == 0 })
    }

    @Test
    fun job2_anOrderThatCantBeLoadedSaysWhyAndFailsThePayment() {
        // The gateway answers with 401 and this message when the key is not the order's. The
        // screen shows it in a dialog, and the page is then expected to get it as the failure
        // message once the positive button is tapped.
        open(key = "pk_wrong")
        assertTrue(CordovaPage.texts(dialog()!!.window!!.decorView).contains("Invalid public key for this order"))
        clickDialog(R.id.positiveBtn)
        pageFailsAndScreenCloses("Invalid public key for this order")
    }

    @Test
    fun job3_theCustomerFormEditsTheDetailsShownOnHome() {
        open()
        // The edit button is expected to show for this order, the form to open prefilled with the
        // current customer, and the submitted values to replace those on home.
        assertEquals(View.VISIBLE, view<View>(R.id.navTab, R.id.editBtn).visibility)
        click(view(R.id.navTab, R.id.editBtn))
        assertEquals("Asha Menon", text(R.id.navTab, R.id.nameEdt))
        view<EditText>(R.id.navTab, R.id.nameEdt).setText("Asha Nair")
        view<EditText>(R.id.navTab, R.id.mobileEdt).setText("9000000001")
        click(view(R.id.navTab, R.id.submitBtn))
        assertEquals("Asha Nair", text(R.id.navTab, R.id.cusNameTxt))
        assertEquals("9000000001", text(R.id.navTab, R.id.mobileTxt))
    }

    @Test
    fun job4_theListHoldsTheOrdersPaymentModesAndATapOpensOne() {
        open()
        // Index 3 is UPI, per the row order documented on method().
        method(3)
        assertTrue(fragment(R.id.subNavTab) is UpiFragment)

        // A second open() restarts the app. This order is expected in USD, straight on the card
        // form, with the back button hidden.
        open("ORD1003", "pk_live_kaveri_2d8e")
        assertEquals("USD 120.0", text(R.id.navTab, R.id.amountTxt))
        assertTrue(fragment(R.id.subNavTab) is CardFragment)
        assertEquals(View.GONE, view<View>(R.id.subNavTab, R.id.backBtn).visibility)
    }

    @Test
    fun job5_aCardIsCheckedAndPostedToTheGateway() {
        open()
        method(0)
        val number = view<EditText>(R.id.subNavTab, R.id.edtNumber)
        // Sixteen digits are expected to come back grouped in fours as they are typed.
        number.setText("4111111111111111")
        assertEquals("4111 1111 1111 1111", number.text.toString())
        // The card image and cardType come after posted work, so they are waited for rather than
        // read at once. This number is expected to be typed as CREDIT.
        assertTrue(CordovaPage.waitUntil { view<View>(R.id.subNavTab, R.id.imgCard).visibility == View.VISIBLE })
        assertEquals("CREDIT", (fragment(R.id.subNavTab) as CardFragment).cardType)
        view<EditText>(R.id.subNavTab, R.id.edtExpiry).setText("12/2030")
        view<EditText>(R.id.subNavTab, R.id.edtCvv).setText("123")
        view<EditText>(R.id.subNavTab, R.id.edtName).setText("Asha Menon")
        // Submitting posts the card to the gateway, and its redirect answer is expected to show
        // the web view.
        click(view(R.id.subNavTab, R.id.submitBtn))
        assertTrue(webViewShown())
    }

    @Test
    fun job6_netBankingOffersTheTopBanksAndASearchableListOfAll() {
        open()
        method(2)
        val grid = view<RecyclerView>(R.id.subNavTab, R.id.bankRecyclerView)
        // The grid is expected to hold the gateway's top banks in the order of its top list, with
        // the first one showing its bottom line.
        assertEquals(listOf("HDFC Bank", "ICICI Bank", "State Bank of India", "Axis Bank"), CordovaPage.texts(grid))
        assertEquals(View.VISIBLE, grid.getChildAt(0).findViewById<View>(R.id.btmLine).visibility)
        click(view(R.id.subNavTab, R.id.edtBank))
        // The full list opens as a fragment tagged bank_list.
        val sheet = screen.supportFragmentManager.findFragmentByTag("bank_list") as BankSelectorFragment
        // A search that matches nothing is expected to give a toast.
        sheet.binding.edtBankName.setText("zzz")
        assertEquals("No Bank Available", toast())
        sheet.binding.edtBankName.setText("kotak")
        // The filtered list is laid out only after settling, so its first child is then the match
        // for the lowercase search.
        settle()
        click(sheet.binding.recyclerView.getChildAt(0))
        // Picking a row writes that bank's name into the field.
        assertEquals("Kotak Mahindra Bank", text(R.id.subNavTab, R.id.edtBank))
        click(view(R.id.subNavTab, R.id.submitBtn))
        assertTrue(webViewShown())
    }

    @Test
    fun job7_aUpiAppPaysThroughTheGatewaysIntent() {
        // Registered before open() so the UPI screen can list the app.
        installUpiApp()
        open()
        method(3)
        // The installed app is expected first, followed by the row for typing a UPI ID.
        assertEquals(listOf("Example UPI", "UPI ID"), CordovaPage.texts(view(R.id.subNavTab, R.id.appsRecyclerView)))
        click(view(R.id.subNavTab, R.id.submitBtn))
        // The SDK is expected to start the UPI app for a result after the gateway returns its
        // upi_intent link, hence the wait.
        assertTrue(CordovaPage.waitUntil { shadowOf(screen).peekNextStartedActivityForResult() != null })
        val upi = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(UPI_APP, upi.`package`)
        // tr is the transaction id that the gateway put into the upi_intent link it returned.
        val transactionId = upi.data!!.getQueryParameter("tr")!!
        assertTrue(upi.dataString!!.startsWith("upi://pay?pa=ravitraders@examplebank"))
        // The UPI app's answer is delivered as the response extra, in key=value pairs joined by &.
        shadowOf(screen).receiveResult(upi, Activity.RESULT_OK, Intent().putExtra("response", "txnId=AX1&Status=SUCCESS"))
        val result = pageGets()
        assertTrue(result.getBoolean("success"))
        // The page gets the gateway's id from tr, not the txnId in the app's answer.
        assertEquals(transactionId, result.getString("transaction_id"))
    }

    @Test
    fun job8_thePagesOutcomeInTheWebViewReachesTheApp() {
        open()
        method(2)
        click(view(R.id.subNavTab, R.id.submitBtn))
        assertTrue(webViewShown())
        // The page in the web view calls BralaRio.onPaymentResult. The test calls the same
        // registered interface object directly, with a success.
        val webView = screen.findViewById<WebView>(R.id.web_view)
        (shadowOf(webView).getJavascriptInterface("BralaRio") as BralaRioActivity).onPaymentResult("success", "TXN1", "")
        val result = pageGets()
        assertTrue(result.getBoolean("success"))
        assertEquals("TXN1", result.getString("transaction_id"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun job9_backOnAMethodReturnsToTheListAndOnTheFirstScreenCancels() {
        open()
        method(0)
        // Back on a method screen returns to the list without asking.
        back()
        assertTrue(fragment(R.id.subNavTab) is PaymentMethodFragment)
        assertNull(dialog())
        // Back on the list asks first. Confirming reports Payment Cancelled and closes the screen.
        back()
        clickDialog(R.id.positiveBtn)
        pageFailsAndScreenCloses("Payment Cancelled")
    }

    @Test
    fun job10_anAppsOwnUiPaysThroughTheSdkCalls() {
        installUpiApp()
        val listener = Recorder()
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).create()
        val app = controller.get()
        // Registered before start(), because the Activity Result API requires registration before
        // the activity is STARTED. The callback hands each result to BralaRioPay.
        val launcher = app.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { BralaRioPay.onActivityResultLauncher(it) }
        controller.start().resume()

        // Logging is turned on first so that the rejected key's error can be read from ShadowLog
        // below.
        BralaRioLog.setLogVisible(true)
        BralaRioPay.singleton = null
        // A blank key is expected to leave no SDK instance and to log the merchant key error under
        // the SDK's tag.
        BralaRioPay.init(app, " ")
        assertNull(BralaRioPay.singleton)
        assertTrue(ShadowLog.getLogsForTag("BralaRio SDK ::").any { it.msg == string(R.string.error_merchant_key) })

        // startApp resets both singletons before the real init.
        startApp()
        BralaRioPay.init(app, "pk_live_ravi_7f3a")
        BralaRioPay.setPaymentListener(listener)
        assertEquals(UPI_APP, BralaRioPay.getUpiApps().single().packageName)
        // An empty order id and then a null order are each expected only to report a failure to
        // the listener, so just the third call reaches the UPI app.
        BralaRioPay.makeUpiPayment("", UPI_APP, launcher)
        BralaRioPay.makePayment(null)
        BralaRioPay.makeUpiPayment("ORD1001", UPI_APP, launcher)
        assertTrue(CordovaPage.waitUntil { shadowOf(app).peekNextStartedActivityForResult() != null })
        // A progress dialog is expected while the UPI app is open.
        assertTrue(dialog()!!.findViewById<View>(R.id.progressBar).isShown)
        val upi = shadowOf(app).nextStartedActivityForResult.intent
        // This answer carries no transaction id, yet the success is expected to be reported with
        // the gateway's tr.
        shadowOf(app).receiveResult(upi, Activity.RESULT_OK, Intent().putExtra("response", "Status=SUCCESS"))
        // The condition is always false, so this just waits out the whole wait before the dialog
        // is checked.
        CordovaPage.waitUntil(2) { false }
        assertNull(dialog())
        assertEquals(listOf("failure ${string(R.string.error_empty_orderdata)}", "failure OrderId Cannot be null",
            "success ${upi.data!!.getQueryParameter("tr")}"), listener.events)

        // An order given as OrderData, with customer editing off and a text colour, is expected to
        // open the payment screen from the app itself.
        BralaRioPay.makePayment(OrderData().apply {
            setOrderId("ORD1001")
            setCustomer(OrderData.Customer().apply {
                setName("Meera Iyer"); setEmail("meera@example.com"); setPhoneObj(OrderData.PhoneObj().apply { setMobNumber("9000000002") })
            })
            setTextColor("#ffeb3b")
            setCustomerEditable(false)
        })
        // Here the SDK starts the payment activity from app, so the activity is built from app's
        // next started intent.
        screen = Robolectric.buildActivity(BralaRioActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertTrue(CordovaPage.waitUntil { fragment(R.id.navTab) != null })
        assertEquals("Meera Iyer", text(R.id.navTab, R.id.cusNameTxt))
        assertEquals(Color.parseColor("#ffeb3b"), view<TextView>(R.id.navTab, R.id.merchantNameTxt).currentTextColor)
        // setCustomerEditable(false) is expected to hide the edit button.
        assertEquals(View.GONE, view<View>(R.id.navTab, R.id.editBtn).visibility)
    }
}
