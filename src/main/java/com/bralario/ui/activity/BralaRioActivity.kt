/*
 * Runs one payment as a chain of loads: the order detail, then the merchant, then the bank list
 * only when net banking is offered. Each load is observed through LiveData, whose LOADING state
 * shows the loading layout and whose failure ends the screen with a dialog. Once loading is done,
 * showScreens sets up both navigation hosts, and makePayment's answer either starts a UPI app or
 * shows the gateway page or the test buttons. The companion object holds the loaded data for the
 * fragments to read, and each result, cancellation or load failure reaches the listener in
 * BralaRioPay.singleton before the activity finishes.
 */
package com.bralario.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.data.api.Resource
import com.bralario.data.model.BankListResponse
import com.bralario.data.model.MerchantDetailResponse
import com.bralario.data.model.OrderData
import com.bralario.data.model.OrderDetailResponse
import com.bralario.data.model.PaymentModes
import com.bralario.databinding.ActivityIppoPayBinding
import com.bralario.ui.viewmodel.BralaRioViewModel
import com.bralario.util.CustomAlertDialog
import com.bralario.util.Helper
import com.bralario.util.Helper.setSafeOnClickListener
import org.json.JSONObject
import java.net.URLEncoder

/**
 * The payment screen: loads the order, the merchant and the banks, shows the home part (base_nav)
 * over the payment methods (sub_nav), makes the payment and reports its outcome to the listener
 */
class BralaRioActivity : AppCompatActivity() {

    /**
     * Static state shared with the fragments; it outlives the activity, which is why onCreate
     * clears the order and merchant before loading again.
     */
    companion object {
        var orderResponse: OrderDetailResponse.Data.Order? = null
        var merchantResponse: MerchantDetailResponse.Data.Merchant? = null
        var paymentMethods = ArrayList<PaymentModes>()
        var topBanks = ArrayList<BankListResponse.Data.BankCodes.Top>()
        var allBanks = ArrayList<BankListResponse.Data.BankCodes.All>()
        var navHostFragment: NavHostFragment? = null
    }

    private val binding by lazy { ActivityIppoPayBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this)[BralaRioViewModel::class.java] }
    /**
     * Read once at construction, so BralaRioPay must be set up before this activity starts or this
     * line throws.
     */
    private val singleton = BralaRioPay.singleton!!
    /**
     * Set by makePayment and used by showPayProcess to aim the UPI intent at one app; null leaves
     * the choice to the system.
     */
    private var upiPackage: String? = null
    /**
     * Filled from the gateway's trans_id in showPayProcess and sent with test status updates and
     * results.
     */
    private var transactionId = ""

    // The UPI app's answer is read by IntentFlow, which reports it to the listener
    private val upiLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        BralaRioPay.onActivityResultLauncher(it)
        finish()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Helper.changeColor(binding.progressBar, singleton.customColor)
        // JavaScript plus the interface named BralaRio let the gateway's page call onPaymentResult
        // directly.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(this, "BralaRio")
        binding.btnTestSuccess.setSafeOnClickListener { testUpdateStatus("success") }
        binding.btnTestFailure.setSafeOnClickListener { testUpdateStatus("failure") }
        listOf(binding.btnTestSuccess, binding.btnTestFailure).forEach {
            it.setBackgroundColor(singleton.customColor)
            it.setTextColor(singleton.textColor)
            it.typeface = singleton.getFontFamily(this)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // While the nav hosts are shown, back first pops the base_nav stack, then sub_nav.
                // Only when neither had an entry to pop, or the hosts are hidden during payment,
                // does it ask to cancel. For example, at the customer form with an empty back
                // stack both pops return false and the cancel dialog appears.
                if (binding.navTab.visibility != View.VISIBLE || !(popBack(R.id.navTab) || popBack(R.id.subNavTab)))
                    handlePressBack()
            }
        })
        addObservers()
        orderResponse = null
        merchantResponse = null
        viewModel.getOrderDetail(singleton.orderData!!.orderId!!, singleton.publicKey)
    }

    private fun addObservers() {
        viewModel.orderDetailResponse.observe(this) { res ->
            onLoaded(res) { showOrder(it.data!!.order) }
        }
        viewModel.merchantDetailResponse.observe(this) { res ->
            onLoaded(res) {
                merchantResponse = it.data.merchant
                // Net banking needs the bank lists first; without it the screens are shown at
                // once.
                if (orderResponse!!.payment_modes.net_banking) viewModel.getBankList() else showScreens()
            }
        }
        viewModel.bankListResponse.observe(this) { res ->
            onLoaded(res) {
                topBanks = ArrayList(it.data.bank_codes.top)
                allBanks = ArrayList(it.data.bank_codes.all)
                showScreens()
            }
        }
        viewModel.makePaymentResponse.observe(this) { res ->
            when (res?.status) {
                Resource.Status.LOADING -> binding.loadingLayout.visibility = View.VISIBLE
                Resource.Status.SUCCESS -> showPayProcess(res.data!!.getJSONObject("data").getJSONObject("pay_process"))
                else -> {
                    binding.loadingLayout.visibility = View.GONE
                    Helper.toast(this, errorMessage(res))
                }
            }
        }
        viewModel.testStatusResponse.observe(this) { res ->
            when (res?.status) {
                Resource.Status.LOADING -> binding.loadingLayout.visibility = View.VISIBLE
                // A missing status counts as failure, and the message passes through
                // Helper.removeNulls before reaching the listener.
                Resource.Status.SUCCESS -> onPaymentResult(res.data?.status ?: "failure", transactionId, Helper.removeNulls(res.data?.message))
                else -> onPaymentResult("failure", transactionId, errorMessage(res))
            }
        }
    }

    /**
     * Shared handling of the three load steps. LOADING shows the loader, SUCCESS passes the
     * non-null data on, and any other status or a null resource shows the error dialog that ends
     * the payment.
     */
    private fun <T> onLoaded(res: Resource<T>?, next: (T) -> Unit) {
        when (res?.status) {
            Resource.Status.LOADING -> binding.loadingLayout.visibility = View.VISIBLE
            Resource.Status.SUCCESS -> next(res.data!!)
            else -> showLoadError(errorMessage(res))
        }
    }

    /**
     * NO_INTERNET gets the localized string; other statuses use the server's message, falling back
     * to "Try again" when it or the resource is null.
     */
    private fun errorMessage(res: Resource<*>?) =
        if (res?.status == Resource.Status.NO_INTERNET) getString(R.string.error_no_internet) else res?.message ?: "Try again"

    /**
     * Builds the method list in a fixed order: credit card, debit card, net banking, then UPI.
     * Only the modes the order enables are kept, each with a short code such as cc or nb.
     */
    private fun showOrder(order: OrderDetailResponse.Data.Order) {
        orderResponse = order
        paymentMethods = ArrayList()
        if (order.payment_modes.credit_card)
            paymentMethods.add(PaymentModes(getString(R.string.credit_card), getString(R.string.card_desc), "cc", R.drawable.ippo_credit_card_icn))
        if (order.payment_modes.debit_card)
            paymentMethods.add(PaymentModes(getString(R.string.debit_card), getString(R.string.card_desc), "dc", R.drawable.ippo_debit_card_pay_icn))
        if (order.payment_modes.net_banking)
            paymentMethods.add(PaymentModes(getString(R.string.net_banking), getString(R.string.net_banking_desc), "nb", R.drawable.ippo_inet_banking_icn))
        if (order.payment_modes.upi)
            paymentMethods.add(PaymentModes(getString(R.string.upi), getString(R.string.upi_desc), "upi", R.drawable.ippo_upi_pay_icn))

        val orderData = singleton.orderData!!
        // Customer details passed in by the caller win; only when none were given are they copied
        // from the order.
        if (orderData.customer == null) {
            orderData.customer = OrderData.Customer().apply {
                name = order.customer?.name
                email = order.customer?.email
                phoneObj = OrderData.PhoneObj().apply {
                    mobNumber = order.customer?.phone?.national_number
                    countryCode = order.customer?.phone?.country_code
                }
            }
        }
        viewModel.getMerchantDetail(order.merchant.id)
    }

    private fun showScreens() {
        binding.loadingLayout.visibility = View.GONE
        val customer = singleton.orderData!!.customer!!
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navTab) as NavHostFragment
        navHostFragment!!.navController.apply {
            graph = navInflater.inflate(R.navigation.base_nav).apply {
                // If any of name, email or mobile number is missing or blank, base_nav starts on
                // the customer form instead of its default destination.
                if (customer.name.isNullOrBlank() || customer.email.isNullOrBlank() || customer.phoneObj?.mobNumber.isNullOrBlank())
                    startDestination = R.id.customerFragment
            }
        }
        (supportFragmentManager.findFragmentById(R.id.subNavTab) as NavHostFragment).navController.setGraph(R.navigation.sub_nav)
    }

    private fun showLoadError(message: String) {
        binding.loadingLayout.visibility = View.GONE
        CustomAlertDialog(this)
            .setTitle(getString(R.string.failure))
            .setMessage(message)
            .setPositiveButton("OK", object : CustomAlertDialog.OnDialogClickListener {
                override fun onClick(v: View, dialog: CustomAlertDialog) {
                    dialog.dismiss()
                    // Closing the dialog reports the load error as a failure with an empty
                    // transaction id, since no payment exists yet.
                    singleton.payListener?.onTransactionFailure(message, "")
                    finish()
                }
            })
            .show()
    }

    private fun popBack(navHostId: Int): Boolean {
        val host = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
        // Pops only when the host's fragment back stack has entries, so the start destination is
        // never popped and the caller can fall through to the next host.
        return host.childFragmentManager.backStackEntryCount > 0 && host.navController.popBackStack()
    }

    /**
     * Yes reports a cancellation to the listener and closes the screen; No only dismisses the
     * dialog.
     */
    fun handlePressBack() {
        CustomAlertDialog(this)
            .setTitle("Cancel Payment")
            .setMessage("Are you sure you want to cancel this payment?")
            .setPositiveButton("Yes", object : CustomAlertDialog.OnDialogClickListener {
                override fun onClick(v: View, dialog: CustomAlertDialog) {
                    dialog.dismiss()
                    singleton.payListener?.onTransactionCancelled()
                    finish()
                }
            })
            .setNegativeButton("No", object : CustomAlertDialog.OnDialogClickListener {
                override fun onClick(v: View, dialog: CustomAlertDialog) {
                    dialog.dismiss()
                }
            })
            .show()
    }

    /**
     * Card, net banking and UPI ID payments, or with [packageName] a payment through that UPI app
     */
    fun makePayment(params: Map<String, Any>, packageName: String? = null) {
        upiPackage = packageName
        // The order id comes from the loaded order, so this is valid only after showOrder has run.
        viewModel.makePayment(orderResponse!!.order_id, params)
    }

    private fun showPayProcess(payProcess: JSONObject) {
        binding.loadingLayout.visibility = View.GONE
        val redirectData = payProcess.getJSONObject("redirect_data")
        val data = redirectData.getJSONObject("data")
        transactionId = data.optString("trans_id")
        // An "intent" action hands the payment to a UPI app through upi_intent. IntentFlow gets
        // the transaction id first so it can report the answer that upiLauncher receives.
        if (payProcess.getString("action").equals("intent", true)) {
            BralaRioPay.getIntentFlow()?.transactionId = transactionId
            upiLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(data.getString("upi_intent"))).setPackage(upiPackage))
            return
        }

        binding.navTab.visibility = View.GONE
        binding.subNavTab.visibility = View.GONE
        // Test mode orders show the success and failure buttons instead of loading the gateway
        // page.
        if (orderResponse!!.mode.equals("test", true)) {
            binding.testLayout.visibility = View.VISIBLE
        } else {
            binding.webView.visibility = View.VISIBLE
            val url = redirectData.getString("url")
            if (redirectData.optString("method").equals("POST", true)) {
                // Builds a form body from every key of data, with values URL-encoded in UTF-8, in
                // the order keys() returns. For example, trans_id T1 and amount 10 give
                // trans_id=T1&amount=10.
                val postData = data.keys().asSequence().joinToString("&") { "$it=${URLEncoder.encode(data.getString(it), "UTF-8")}" }
                binding.webView.postUrl(url, postData.toByteArray())
            } else binding.webView.loadUrl(url)
        }
    }

    private fun testUpdateStatus(status: String) {
        viewModel.testUpdateStatus(status, BralaRioViewModel.config, mapOf("order_id" to orderResponse!!.order_id, "trans_id" to transactionId))
    }

    /**
     * The outcome of the payment, reported by the gateway's page in web_view or by the sandbox buttons
     */
    @JavascriptInterface
    fun onPaymentResult(status: String, transactionId: String, message: String) = runOnUiThread {
        // Status is matched case-insensitively: anything other than success or pending, such as
        // failure or an empty string, counts as a failure.
        singleton.payListener?.apply {
            when (status.lowercase()) {
                "success" -> onTransactionSuccess(transactionId)
                "pending" -> onTransactionPending(message, transactionId)
                else -> onTransactionFailure(message, transactionId)
            }
        }
        // Runs on the UI thread because the WebView's JavaScript interface is called from another
        // thread; the activity finishes even when no listener is set.
        finish()
    }
}
