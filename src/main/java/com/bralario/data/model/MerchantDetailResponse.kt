/*
 * Nested immutable data classes describe a merchant detail response, where a success flag and
 * message wrap a Data holder with a single Merchant. Callers reach it through data.merchant; only
 * settings and branding may be null, so those need checks before use.
 */
package com.bralario.data.model

/**
 * Data models for merchant detail API response
 */

data class MerchantDetailResponse(
    val data: Data,
    val message: String,
    val success: Boolean
) {
    data class Data(
        val merchant: Merchant
    ) {
        /**
         * Equality and copy cover all eight constructor fields, nested records included.
         */
        data class Merchant(
            val _id: String,
            val business: Business,
            val image: String,
            val merchant_id: String,
            val name: Name,
            val payment_modes: PaymentModes,
            val settings: Settings?,
            val status: String
        ) {
            data class Business(
                val business_type: BusinessType,
                val gst: String,
                val name: String,
                val website: String
            ) {
                data class BusinessType(
                    val code: String,
                    val name: String
                )
            }

            data class Name(
                val full: String
            )

            /**
             * Each mode is its own Boolean; nothing here ties upi_intent to upi.
             */
            data class PaymentModes(
                val credit_card: Boolean,
                val debit_card: Boolean,
                val net_banking: Boolean,
                val upi: Boolean,
                val upi_intent: Boolean
            )

            data class Settings(
                val branding: Branding?,
                val is_bralario_branding: Boolean,
                val is_terms_page: Boolean
            ) {
                /**
                 * Icon and colours are plain strings, with no format check here.
                 */
                data class Branding(
                    val icon: String,
                    val text_color: String,
                    val theme_color: String
                )
            }
        }
    }
}
