/*
 * Keeps one shared instance holding payment-flow state (screen, payment type, public key,
 * listener, order data) and derives theme values from orderData. Colors come from the order's
 * color strings, falling back to fixed defaults when a string is null, empty or rejected by
 * Color.parseColor. The font falls back to a bundled typeface. orderData must be set before these
 * reads for customization to apply.
 */
package com.bralario.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.bralario.R
import com.bralario.core.BralaRioListener
import com.bralario.data.model.OrderData

/**
 * The private constructor means instances are obtained only through getInstance.
 */
class Singleton private constructor(
    internal val context: Context
){
    

    internal var screen : String="PaymentMethods"
    internal var paymentType: String = ""
    internal var publicKey: String = ""
    internal var payListener: BralaRioListener? = null
    internal var orderData: OrderData? = null

    val customColor: Int get() {
        // Any exception from parsing, such as a malformed string, yields the default instead of
        // propagating.
        return if (orderData != null && orderData!!.customColor != null && orderData!!.customColor!!.isNotEmpty()) {
            try {
                return Color.parseColor(orderData!!.customColor!!)
            } catch (e: Exception) {
                // Default color
                return Color.parseColor("#051d67")
            }
        } else {
            // Default color
            Color.parseColor("#051d67")
        }
    }

    val textColor: Int get() {
        return if (orderData != null && orderData!!.textColor != null && orderData!!.textColor!!.isNotEmpty()) {
            try {
                return Color.parseColor(orderData!!.textColor!!)
            } catch (e: Exception) {
                // Default color
                return Color.parseColor("#FFFFFF")
            }
        } else {
            // Default color
            Color.parseColor("#FFFFFF")
        }
    }

    /**
     * The context argument is used only to load the fallback font.
     */
    fun getFontFamily(context: Context): Typeface {
        return if (orderData != null && orderData!!.fontFamily != null) {
            orderData!!.fontFamily!!;
        } else {
            ResourcesCompat.getFont(context, R.font.gilroy_regular)!!;
        }
    }

    companion object {
      private var singleton: Singleton ?= null


        /**
         * The context is used only on the first call; later calls return the existing instance
         * whatever context is passed.
         */
        fun getInstance(context: Context): Singleton {

            if (singleton == null) {
                singleton = Singleton(context)
            }
            return singleton!!

        }
    }

}
