/*
 * Holds an order's settings as mutable fields that callers fill through setters: order ID,
 * customer, custom color, text color, font, and whether customer details may be edited. Every
 * field starts null except isCustomerEditable, which starts true. The fields are internal, so code
 * in the same module reads them directly. The top-level setters take only non-null values, so a
 * field cannot be cleared back to null through them. Customer and PhoneObj nest the contact data.
 */
package com.bralario.data.model

import android.graphics.Typeface

class OrderData {
    internal var customer: Customer? = null
    internal var customColor: String? = null
    internal var orderId: String? = null
    internal var fontFamily: Typeface? = null
    internal var textColor: String? = null
    /**
     * Stays true unless setCustomerEditable(false) is called.
     */
    internal var isCustomerEditable = true

    fun setOrderId(orderId: String) {
        this.orderId = orderId
    }

    fun setCustomer(customer: Customer) {
        this.customer = customer
    }
    fun setCustomColor(customColor: String) {
        this.customColor = customColor
    }

    fun setCustomerEditable(customerEditable: Boolean) {
        isCustomerEditable = customerEditable
    }

    fun setFont(fontFamily: Typeface) {
        this.fontFamily = fontFamily
    }

    fun setTextColor(textColor: String) {
        this.textColor = textColor
    }

    /**
     * Unlike the order-level setters, the name and email setters accept null, so these values can
     * be cleared.
     */
    class Customer {
        internal var name: String? = null
        internal var email: String? = null
        internal var phoneObj: PhoneObj? = null

        fun setName(name: String?) {
            this.name = name
        }

        fun setEmail(email: String?) {
            this.email = email
        }

        fun setPhoneObj(phoneObj: PhoneObj) {
            this.phoneObj = phoneObj
        }
    }

    /**
     * Keeps the country code and mobile number as separate nullable strings, with no formatting or
     * checking applied.
     */
    class PhoneObj {
        internal var mobNumber: String? = null
        internal var countryCode: String? = null

        fun setMobNumber(mobNumber: String?) {
            this.mobNumber = mobNumber
        }

        fun setCountryCode(countryCode: String?) {
            this.countryCode = countryCode
        }
    }
}
