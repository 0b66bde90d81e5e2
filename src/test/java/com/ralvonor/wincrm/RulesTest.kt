/*
 * Checks the smaller rules the jobs rest on, first in isolation and then on the screen. Helper,
 * the text watchers, CardFragment.isValidExp, the UPI intent flow, Singleton's colours and
 * BralaRioViewModel are driven directly against the shared app context and gateway. The remaining
 * tests open the payment screen and step through one validation at a time, reading each refusal
 * from the latest toast. The sandbox test reopens a test-key order for each button.
 */
package com.ralvonor.wincrm

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.text.InputFilter
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.data.api.Resource
import com.bralario.data.model.OrderData
import com.bralario.ui.fragment.CardFragment
import com.bralario.ui.fragment.CustomerFragment
import com.bralario.ui.fragment.HomeFragment
import com.bralario.ui.viewmodel.BralaRioViewModel
import com.bralario.util.CvvTextWatcher
import com.bralario.util.Helper
import com.bralario.util.MonthYearTxtWatcher
import com.bralario.util.Singleton
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The rules, branches and error paths the jobs rest on */
class RulesTest : AppTest() {
    /**
     * The Robolectric application, used as the context for views, the SDK and the view model.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun helperChecksNamesEmailsUpiIdsAndGatewayMessages() {
        assertTrue(Helper.isValidName("Asha Menon"))
        // A three-letter name, a name of digits only, and a name with angle brackets are each
        // expected to be refused.
        assertFalse(Helper.isValidName("Ash"))
        assertFalse(Helper.isValidName("12345"))
        assertFalse(Helper.isValidName("Asha <b>"))
        assertTrue(Helper.isValidEmail("asha.menon@example.com"))
        // An address with no dot in its domain is expected to be refused.
        assertFalse(Helper.isValidEmail("asha@example"))
        assertTrue(Helper.isValidUPI("asha.m@okbank"))
        // A part before @ shorter than three characters is refused, and so is a part after it that
        // holds a digit.
        assertFalse(Helper.isValidUPI("as@okbank"))
        assertFalse(Helper.isValidUPI("asha@ok1"))
        // getMessage takes message, prefers error when both are present, and falls back to Try
        // again when the body is not JSON or is null.
        assertEquals("Order not found", Helper.getMessage("""{"success":false,"message":"Order not found"}"""))
        assertEquals("Bad gateway", Helper.getMessage("""{"message":"x","error":"Bad gateway"}"""))
        assertEquals("Try again", Helper.getMessage("<html>502</html>"))
        assertEquals("Try again", Helper.getMessage(null))
    }

    @Test
    fun expiryAndCvvWatchersSlashAndMoveOn() {
        val expiry = EditText(app)
        val cvv = EditText(app).apply { filters = arrayOf(InputFilter.LengthFilter(3)) }
        val name = EditText(app)
        // Without touch-mode focusability, requestFocus fails for a view in touch mode and the
        // focus assertions could not pass.
        listOf(expiry, cvv, name).forEach { it.isFocusableInTouchMode = true }
        expiry.addTextChangedListener(MonthYearTxtWatcher(cvv))
        cvv.addTextChangedListener(CvvTextWatcher(cvv, name))
        "122030".forEach { expiry.append(it.toString()) }
        // The digits are appended one at a time so the watcher sees each edit as from a keyboard.
        // The watcher is expected to insert the slash after the month and to move focus to the CVV
        // once the year is full.
        assertEquals("12/2030", expiry.text.toString())
        assertTrue(cvv.isFocused)
        // With the length limit of three set above, focus is expected to move on at the third
        // digit and not at the second.
        cvv.setText("12")
        assertFalse(name.isFocused)
        cvv.setText("123")
        assertTrue(name.isFocused)
    }

    @Test
    fun expiryIsValidFromThisMonthOn() {
        val now = Calendar.getInstance()
        // Builds MM/YYYY for a month offset from now. Calendar.MONTH counts from zero, hence the
        // +1, and add rolls the year, so offset -1 in January gives 12 of the previous year.
        fun month(offset: Int) = (now.clone() as Calendar).apply { add(Calendar.MONTH, offset) }
            .let { String.format("%02d/%d", it.get(Calendar.MONTH) + 1, it.get(Calendar.YEAR)) }
        val card = CardFragment()
        assertFalse(card.isValidExp(month(-1)))
        assertTrue(card.isValidExp(month(0)))
        assertTrue(card.isValidExp(month(1)))
        // A month of 13 is refused even in a far future year.
        assertFalse(card.isValidExp("13/2099"))
    }

    @Test
    fun aUpiAppsAnswerIsReadAsSuccessCancelOrFailure() {
        freshSdk()
        val listener = Recorder()
        BralaRioPay.init(app, "pk_live_ravi_7f3a")
        BralaRioPay.setPaymentListener(listener)
        // The flow is read from the SDK after init, and its transactionId is set by hand rather
        // than from a gateway call.
        val flow = BralaRioPay.getIntentFlow()!!
        flow.transactionId = "TXN9"
        fun answer(resultCode: Int, response: String?) =
            flow.onActivityResultLauncher(ActivityResult(resultCode, response?.let { Intent().putExtra("response", it) }))
        answer(Activity.RESULT_OK, "txnId=A1&responseCode=00&Status=SUCCESS&txnRef=TXN9")
        answer(Activity.RESULT_OK, "txnId=A2&Status=FAILURE")
        answer(Activity.RESULT_OK, "txnId=A3&Status=SUBMITTED")
        answer(Activity.RESULT_CANCELED, null)
        // Listener calls are expected to come from posted work, hence the settle before reading
        // them.
        settle()
        // Expected, in order: SUCCESS reports success with the flow's id rather than the answer's
        // txnId; FAILURE reports cancelled; SUBMITTED reports a failure with the text status;
        // RESULT_CANCELED without data reports cancelled.
        assertEquals(listOf("success TXN9", "cancelled", "failure status", "cancelled"), listener.events)
    }

    @Test
    fun coloursFallBackToTheDefaults() {
        freshSdk()
        val singleton = Singleton.getInstance(app)
        // With no order data, customColor is expected to be the default colour.
        assertEquals(Color.parseColor("#051d67"), singleton.customColor)
        singleton.orderData = OrderData().apply { setCustomColor("#123456"); setTextColor("not a colour") }
        assertEquals(Color.parseColor("#123456"), singleton.customColor)
        // A valid custom colour is used as given, while a text colour that cannot be parsed is
        // expected to fall back to white.
        assertEquals(Color.WHITE, singleton.textColor)
    }

    @Test
    fun theViewModelPostsFailuresAndNoInternet() {
        // Restores the gateway URL in case an earlier test left it pointing elsewhere.
        gateway.pointSdkHere()
        val viewModel = BralaRioViewModel(app)
        viewModel.getOrderDetail("ORD9999", "pk_live_ravi_7f3a")
        assertTrue(CordovaPage.waitUntil { viewModel.orderDetailResponse.value?.status == Resource.Status.FAILURE })
        // The gateway's 404 body for an unknown order supplies the message read here.
        assertEquals("Order not found", viewModel.orderDetailResponse.value!!.message)

        // The test relies on the view model reading the URL when it is constructed: it is built
        // while the property points at a closed port, and the property is restored before the
        // call.
        System.setProperty("bralario.api.url", "http://127.0.0.1:1/api/v1/")
        val unreachable = BralaRioViewModel(app)
        gateway.pointSdkHere()
        unreachable.getMerchantDetail("MID1001")
        assertTrue(CordovaPage.waitUntil { unreachable.merchantDetailResponse.value?.status == Resource.Status.FAILURE })
        // The connection error's text is expected to name the unreachable host.
        assertTrue(unreachable.merchantDetailResponse.value!!.message!!.contains("127.0.0.1"))

        // With no active network, the call is expected to post NO_INTERNET, so settling is enough
        // without waitUntil.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        viewModel.getBankList()
        settle()
        assertEquals(Resource.Status.NO_INTERNET, viewModel.bankListResponse.value!!.status)
    }

    @Test
    fun thePluginRefusesAnEmptyOrderIdOrKeyAndArgsThatArentTheJson() {
        startApp()
        // An empty order id and an empty key are each expected to be refused with their own toast.
        page.makePayment("", "pk_live_ravi_7f3a", "")
        assertEquals("Order ID cannot be empty", toast())
        page.makePayment("ORD1001", "", "")
        assertEquals("Public Key cannot be empty", toast())
        // The argument array holds a string where a JSON object is expected, and the toast is
        // expected to carry the parse error naming JSONObject.
        page.exec(JSONArray().put("order ORD1001"))
        assertTrue(toast()!!.contains("JSONObject"))
    }

    @Test
    fun eachCardMistakeGivesItsToast() {
        open()
        method(0)
        val submit = view<View>(R.id.subNavTab, R.id.submitBtn)
        fun type(id: Int, text: String) = view<EditText>(R.id.subNavTab, id).setText(text)
        // Each mistake taps submit and expects exactly that message as the latest toast.
        fun mistake(message: Int) {
            click(submit)
            assertEquals(string(message), toast())
        }
        // The fields are checked in the order number, expiry, CVV, name, then card type, so each
        // step fixes one field and reveals the next refusal.
        mistake(R.string.enter_number)
        type(R.id.edtNumber, "4242424242424242")
        type(R.id.edtExpiry, "01/2020")
        mistake(R.string.error_expiry)
        type(R.id.edtExpiry, "12/2030")
        type(R.id.edtCvv, "12")
        mistake(R.string.error_cvv)
        type(R.id.edtCvv, "123")
        mistake(R.string.enter_name)
        type(R.id.edtName, "Asha Menon")
        // The card type arrives after posted work, so it is waited for. This number is then
        // expected to be refused as a credit card.
        CordovaPage.waitUntil { (fragment(R.id.subNavTab) as CardFragment).cardType.isNotEmpty() }
        mistake(R.string.error_credit_card)

        // A 15-digit number is expected to group as 4, 4, 4 and 3 and to raise the CVV limit to
        // four digits.
        type(R.id.edtNumber, "378282246310005")
        assertEquals("3782 8224 6310 005", view<EditText>(R.id.subNavTab, R.id.edtNumber).text.toString())
        assertEquals(4, (view<EditText>(R.id.subNavTab, R.id.edtCvv).filters[0] as InputFilter.LengthFilter).max)
        // With only four digits typed, the card image is expected to hide again.
        type(R.id.edtNumber, "3782")
        assertEquals(View.GONE, view<View>(R.id.subNavTab, R.id.imgCard).visibility)
    }

    @Test
    fun anOrderWithoutCustomerOpensOnTheCheckedFormThenHome() {
        // This order has no customer, so the screen is expected to open on the customer form.
        open("ORD1004")
        assertTrue(fragment(R.id.navTab) is CustomerFragment)
        fun type(id: Int, text: String) = view<EditText>(R.id.navTab, id).setText(text)
        fun submit() = click(view(R.id.navTab, R.id.submitBtn))
        // Name, email and mobile are checked in that order. A two-letter name, an address with
        // nothing after @, and a five-digit number are each refused before home shows the entered
        // name.
        type(R.id.nameEdt, "Al")
        submit()
        assertEquals(string(R.string.error_name), toast())
        type(R.id.nameEdt, "Asha Menon")
        type(R.id.emailEdt, "asha@")
        submit()
        assertEquals(string(R.string.error_email), toast())
        type(R.id.emailEdt, "asha@example.com")
        type(R.id.mobileEdt, "98765")
        submit()
        assertEquals(string(R.string.error_number), toast())
        type(R.id.mobileEdt, "9876543210")
        submit()
        assertTrue(fragment(R.id.navTab) is HomeFragment)
        assertEquals("Asha Menon", text(R.id.navTab, R.id.cusNameTxt))
        // Back on home after the form is expected to show the cancel dialog.
        back()
        assertTrue(dialog() != null)
    }

    @Test
    fun aUpiIdIsCheckedThenCollected() {
        open()
        method(3)
        assertEquals(View.VISIBLE, view<View>(R.id.subNavTab, R.id.upiLayout).visibility)
        // A UPI ID without @ is refused, while a valid one is expected to go to the gateway and
        // show the web view.
        view<EditText>(R.id.subNavTab, R.id.edtUpiId).setText("asha")
        click(view(R.id.subNavTab, R.id.submitBtn))
        assertEquals(string(R.string.error_upi_id), toast())
        view<EditText>(R.id.subNavTab, R.id.edtUpiId).setText("asha@okbank")
        click(view(R.id.subNavTab, R.id.submitBtn))
        assertTrue(webViewShown())
    }

    @Test
    fun sandboxButtonsReportWhatTheGatewayAnswers() {
        // Each outcome reopens the test-key order, pays by net banking and taps one sandbox button
        // once the test layout shows. pageGets then returns that run's newest result.
        fun outcome(button: Int): JSONObject {
            open("ORD1002", "pk_test_ravi_51c9")
            method(2)
            click(view(R.id.subNavTab, R.id.submitBtn))
            assertTrue(CordovaPage.waitUntil { screen.findViewById<View>(R.id.testLayout).visibility == View.VISIBLE })
            click(screen.findViewById(button))
            return pageGets()
        }
        // With acceptPayments still false from the @Before hook, the gateway refuses success with
        // a message ending in is unpaid.
        val unpaid = outcome(R.id.btnTestSuccess)
        assertFalse(unpaid.getBoolean("success"))
        assertTrue(unpaid.getString("message").endsWith("is unpaid"))
        // Failure is accepted, and its message ends in marked as failed.
        val failed = outcome(R.id.btnTestFailure)
        assertFalse(failed.getBoolean("success"))
        assertTrue(failed.getString("message").endsWith("marked as failed"))
        // Only after this call does the success button report a success.
        gateway.acceptPayments(true)
        assertTrue(outcome(R.id.btnTestSuccess).getBoolean("success"))
    }
}
