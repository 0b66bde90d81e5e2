/*
 * Drives payments through shared companion state: init stores the public key on a Singleton and
 * builds an IntentFlow from that singleton's context, so init must run first. Each later public
 * call checks that singleton exists and otherwise only logs needInit. makePayment launches
 * BralaRioActivity with the order kept on the singleton. The UPI path is a pair of calls:
 * makeUpiPayment starts an app through the caller's launcher, and the caller hands the returned
 * ActivityResult to onActivityResultLauncher, both delegated to intentFlow.
 */
package com.bralario.core

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.bralario.R
import com.bralario.data.model.OrderData
import com.bralario.data.model.UpiApps
import com.bralario.ui.activity.BralaRioActivity
import com.bralario.util.Helper
import com.bralario.util.IntentFlow
import com.bralario.util.NetworkHelper
import com.bralario.util.Singleton
import kotlin.jvm.JvmStatic

/**
 * A class handles all the pay actions in SDK
 */
class BralaRioPay {

    companion object {

        /**
         * Assigned in init right after singleton, so the singleton null check in the UPI methods
         * also stands in for this field.
         */
        private var intentFlow: IntentFlow? = null

        internal fun getIntentFlow(): IntentFlow? {
            return intentFlow
        }

        internal fun setIntentFlow(intentFlow: IntentFlow?) {
            this.intentFlow = intentFlow
        }

        internal var singleton: Singleton? = null

        /**
         * This method will initialize the merchant key
         */
        @JvmStatic
        fun init(context: Context, publicKey: String) {
            // A blank or whitespace-only key such as "  " is rejected and leaves singleton
            // untouched, so later calls still log needInit.
            if (publicKey.trim().isEmpty()) {
                BralaRioLog.v(context.getString(R.string.error_merchant_key))
                return
            }
            singleton = Singleton.getInstance(context)
            singleton!!.publicKey = publicKey
            // The IntentFlow uses the singleton's context, not the context argument.
            setIntentFlow(IntentFlow(singleton!!.context))
        }


        /**
         * This method will set the listener for payment events and errors
         */
        @JvmStatic
        fun setPaymentListener(listener: BralaRioListener) {
            if (singleton == null) {
                BralaRioLog.needInit()
            } else {
                singleton!!.payListener = listener
            }
        }


        /**
         * Opens the payment screen for the given OrderData.
         * A null OrderData is reported to the listener as a failure.
         */
        @JvmStatic
        fun makePayment(orderData: OrderData?) {
            if (singleton == null) {
                BralaRioLog.needInit()
            } else {
                // With no network the call only logs; the listener gets no event.
                if (!NetworkHelper(singleton!!.context).isNetworkConnected()) {
                    BralaRioLog.v(singleton!!.context.getString(R.string.error_no_internet))
                } else if (orderData == null) {
                    if (singleton!!.payListener != null) {
                        // The transaction id is empty because no transaction was started.
                        singleton!!.payListener!!.onTransactionFailure(singleton!!.context.getString(R.string.error_empty_orderdata), "")
                    }
                } else {
                    // The order travels on the shared singleton rather than in the intent, so it
                    // must be set before the activity starts.
                    singleton!!.orderData = orderData
                    val intent = Intent(singleton!!.context, BralaRioActivity::class.java).apply {
                        // NEW_TASK lets startActivity work when the stored context is not an
                        // Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    singleton!!.context.startActivity(intent)
                }
            }
        }

        /**
         * It will return the List of supported payment UPI Apps
         */
        @JvmStatic
        fun getUpiApps(): ArrayList<UpiApps> {
            return if (singleton == null) {
                BralaRioLog.needInit()
                // An empty list, never null, is returned before init.
                ArrayList()
            } else {
                Helper.getUpiApps(singleton!!.context)
            }
        }

        /**
         * This method will make UPI payment via Package Manager
         * @see BralaRioPay.onActivityResultLauncher
         */
        @JvmStatic
        fun makeUpiPayment(
                orderId: String?, packageName: String?,
                resultLauncher: ActivityResultLauncher<Intent>
        ) {
            if (singleton == null) {
                BralaRioLog.needInit()
            } else {
                intentFlow!!.makePayment(
                        orderId,
                        packageName,
                        resultLauncher
                )
            }
        }

        /**
         * This method will trigger the payment event
         * @see BralaRioPay.makeUpiPayment()
         * @see com.bralario.core.BralaRioListener.onTransactionSuccess
         */
        @JvmStatic
        fun onActivityResultLauncher(result: ActivityResult) {
            if (singleton == null) {
                BralaRioLog.needInit()
            } else {
                // Forwards the result from the launcher passed to makeUpiPayment.
                intentFlow!!.onActivityResultLauncher(result)
            }
        }
    }
}
