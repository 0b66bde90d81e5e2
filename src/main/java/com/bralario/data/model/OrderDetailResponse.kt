/*
 * Models the order-detail reply as nested immutable data classes. It carries a success flag and a
 * message, plus an optional data block holding one order. That order has its amount, currency,
 * customer, merchant, public key, status and the payment modes it allows. Snake_case names such as
 * order_id are kept as they stand.
 */
package com.bralario.data.model

/**
 * data is nullable, so a reply may carry no order at all.
 */
data class OrderDetailResponse(
    val data: Data?,
    val message: String,
    val success: Boolean
) {
    data class Data(
        val order: Order
    ) {
        data class Order(
            val amount: Double?,
            val currency: String,
            val customer: Customer?,
            val merchant: Merchant,
            val mode: String,
            val order_id: String,
            val trans_id: String?,
            val payment_modes: PaymentModes,
            val public_key: String,
            val source: String,
            val status: String
        ) {
            /**
             * name and email may be null, but a Phone is always present even when its
             * national_number is null.
             */
            data class Customer(
                val email: String?,
                val name: String?,
                val phone: Phone
            ) {
                data class Phone(
                    val country_code: String,
                    val national_number: String?
                )
            }

            data class Merchant(
                val id: String,
                val name: String
            )

            /**
             * international_cards is the only var here, so it alone can change after construction.
             */
            data class PaymentModes(
                val credit_card: Boolean,
                val debit_card: Boolean,
                var international_cards: Boolean,
                val net_banking: Boolean,
                val upi: Boolean
            )
        }
    }
}
