/*
 * Runs a UPI intent payment: makePayment checks its inputs, asks the backend for a pay process,
 * and opens the returned UPI link in the chosen app through the caller's ActivityResultLauncher.
 * The caller must pass that launcher's result on to onActivityResultLauncher, which parses the
 * app's key=value reply into success, cancellation or failure. Both halves share transactionId,
 * taken from the server reply before launch and sent back with the outcome. They also share the
 * loading dialog, shown before the request and hidden on an error or when the result arrives.
 * Outcomes go to the payListener of BralaRioPay.singleton, posted to the main thread.
 */
package com.bralario.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.Gson
import com.bralario.R
import com.bralario.core.BralaRioPay
import com.bralario.data.MainRepository
import com.bralario.ui.viewmodel.BralaRioViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Locale

class IntentFlow(val context: Context) {
    /**
     * Holds the loading dialog; null means none is showing, so show and hide can be called more
     * than once without stacking dialogs.
     */
    var dialog: Dialog? = null

    private val networkHelper: NetworkHelper by lazy {
        NetworkHelper(BralaRioPay.singleton!!.context)
    }

    private val mainRepository: MainRepository by lazy {
        MainRepository()
    }

    /**
     * Set just before the UPI app is launched and read later by upiPaymentDataOperation, so a
     * result reports the id of the most recent launch.
     */
    var transactionId: String = ""

    /**
     * Blank or whitespace-only orderId or packageName fail at once, before any network check or
     * dialog.
     */
    fun makePayment(orderId: String?, packageName: String?, resultLauncher: ActivityResultLauncher<Intent>) {
        if (orderId.isNullOrEmpty() || orderId.trim().isNullOrEmpty()) {
            sendErrorResponse("OrderId Cannot be null","")
            return
        }

        if (packageName.isNullOrEmpty() || packageName.trim().isNullOrEmpty()) {
            sendErrorResponse("Package Name Cannot be null","")
            return
        }

        val apiBodyMap = mutableMapOf<String,String>()
        apiBodyMap["pay_mode_id"] = "upi-intent"
        apiBodyMap["vpa"] = "merchant@examplebank"
        // With no connection, only the failure callback runs and no dialog is shown.
        if (networkHelper.isNetworkConnected()) {
            showLoadingDialog()
            // The exception handler turns any uncaught error in the request into a generic "error"
            // failure.
            GlobalScope.launch(exceptionHandler()) {
                val callPayment = mainRepository.getApiPlaceHolder()
                    .makePayment(orderId,BralaRioViewModel.config,Helper.formatPostData(apiBodyMap))
                if (callPayment.isSuccessful) {
                    try {
                        // The body is turned back into JSON text by Gson so nested fields can be
                        // read by key; a body that does not parse lands in the outer catch.
                        val jsonResponse = JSONObject(Gson().toJson(callPayment.body()))
                        if (jsonResponse.has("data")) {
                            try {
                                val payProcess = jsonResponse.getJSONObject("data").getJSONObject("pay_process")
                                // Only action "intent", matched ignoring case, launches an app;
                                // for any other action nothing further happens here.
                                if (payProcess.getString("action").equals("intent", true)) {
                                    val upIntent = payProcess.getJSONObject("redirect_data").getJSONObject("data").getString("upi_intent")
                                    // Missing redirect_data, data, upi_intent or trans_id keys
                                    // throw and end up as "No Package Found".
                                    transactionId = Helper.removeNulls(payProcess.getJSONObject("redirect_data").getJSONObject("data").getString("trans_id"))
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.setPackage(packageName)
                                    intent.data = Uri.parse(upIntent)
                                    // The dialog stays up while the UPI app runs and is dismissed
                                    // in onActivityResultLauncher.
                                    resultLauncher.launch(intent)
                                }
                            } catch (ex: Exception) {
                                hideLoadingDialog()
                                sendErrorResponse("No Package Found","")
                            }
                        } else {
                            hideLoadingDialog()
                            sendErrorResponse(Helper.removeNulls(jsonResponse.getString("message")),"")
                        }
                    } catch (ex: Exception) {
                        hideLoadingDialog()
                        sendErrorResponse("error","")
                    }
                } else {
                    // An HTTP error status reports the message that Helper.getMessage takes from
                    // the error body.
                    hideLoadingDialog()
                    sendErrorResponse(Helper.removeNulls(Helper.getMessage(callPayment.errorBody()?.string())),"")
                }
            }
        } else {
            sendErrorResponse("Please check internet connection","")
        }
    }

    /**
     * Must receive the result of the launcher that was passed to makePayment.
     */
    fun onActivityResultLauncher(result: ActivityResult) {
        hideLoadingDialog()
        // Result code 11 is accepted alongside RESULT_OK; a missing response extra becomes the
        // text "null", which has no "=" and so counts as a cancellation.
        if (result.data != null && (result.resultCode == Activity.RESULT_OK || result.resultCode == 11)) {
            val dataArrayList = arrayListOf<String>(result.data!!.getStringExtra("response").toString())
            upiPaymentDataOperation(dataArrayList)
        } else {
            // "nothing" has no "=", so parsing marks it as cancelled by the user.
            val dataArrayList = arrayListOf<String>("nothing")
            upiPaymentDataOperation(dataArrayList)
        }
    }

    private fun sendSuccessResponse(transactionId: String) {
        Handler(Looper.getMainLooper()).post {
            if (BralaRioPay.singleton!!.payListener != null)
                BralaRioPay.singleton!!.payListener!!.onTransactionSuccess(transactionId)
        }
    }

    private fun sendCancelledResponse() {
        Handler(Looper.getMainLooper()).post {
            if (BralaRioPay.singleton!!.payListener != null)
                BralaRioPay.singleton!!.payListener!!.onTransactionCancelled()
        }
    }

    /**
     * Also called directly for validation and network failures, where transactionId is empty.
     */
    fun sendErrorResponse(message: String, transactionId: String) {
        Handler(Looper.getMainLooper()).post {
            if (BralaRioPay.singleton!!.payListener != null)
                BralaRioPay.singleton!!.payListener!!.onTransactionFailure(message,transactionId)
        }
    }

    /**
     * Example: "Status=SUCCESS&txnRef=42" gives status "success" and reports the server
     * transactionId. "Status=FAILURE" reports a cancellation. "nothing" also reports a
     * cancellation, because it has no "=". "Status=SUBMITTED" reports a failure.
     */
    private fun upiPaymentDataOperation(data: ArrayList<String>) {
        var str = data[0] ?: "discard"
        var txnId = ""
        // Pairs are split on "&" and then on "="; keys are compared ignoring case.
        var responseArray: Array<String> = str.split("&").toTypedArray()
        var status = ""
        for (i in responseArray.indices) {
            var equalStr: Array<String> = responseArray[i].split("=").toTypedArray()
            if (equalStr.size >= 2) {
                if (equalStr[0].lowercase(Locale.getDefault()) == "Status".lowercase(Locale.getDefault())) {
                    status = equalStr[1].lowercase(Locale.getDefault())
                } else if (equalStr[0].lowercase(Locale.getDefault()) == "ApprovalRefNo".lowercase(Locale.getDefault()) || equalStr[0].lowercase(Locale.getDefault()) == "txnRef".lowercase(Locale.getDefault())) {
                    // the reference number is not needed; the transactionId from the server is reported
                }
            } else {
                // Any piece without "=" marks the whole reply as cancelled, unless a "success"
                // status was also found, because that check comes first.
                txnId = "Payment cancelled by user."
            }
        }

        // Success wins over cancellation; a status containing "failure" is treated as a
        // cancellation, not an error.
        if (status == "success") {
            sendSuccessResponse(transactionId)
        } else if ("Payment cancelled by user." == txnId || status.contains("failure")) {
            sendCancelledResponse()
        } else {
            sendErrorResponse("status", transactionId)
        }
    }

    private fun showLoadingDialog() {
        // Builds the dialog only if none exists; it cannot be cancelled by the user, so only
        // hideLoadingDialog removes it.
        if (dialog == null) {
            dialog = Dialog(context)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog?.setContentView(R.layout.custom_loading_dialog)
            val progressBar: ProgressBar = dialog!!.findViewById(R.id.progressBar)
            Helper.changeColor(progressBar, BralaRioPay.singleton!!.customColor)
            val progressTxt1: TextView = dialog!!.findViewById(R.id.progressTxt1)
            val progressTxt2: TextView = dialog!!.findViewById(R.id.progressTxt2)
            progressTxt1.setTypeface(BralaRioPay.singleton!!.getFontFamily(context), Typeface.BOLD)
            progressTxt2.setTypeface(BralaRioPay.singleton!!.getFontFamily(context))
            dialog?.setCancelable(false)
            dialog?.show()
        }
    }

    /**
     * Clearing the field lets the next showLoadingDialog build a fresh dialog.
     */
    private fun hideLoadingDialog() {
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
    }

    private fun exceptionHandler() = CoroutineExceptionHandler { _, exception ->
        sendErrorResponse("error","")
    }
}
