/*
 * Describes a response with a success flag, a message and bank codes nested as Data, then
 * BankCodes, which splits entries into an all list and a top list.
 */
package com.bralario.data.model

data class BankListResponse(
    val `data`: Data,
    val message: String,
    val success: Boolean
) {
    data class Data(
        val bank_codes: BankCodes
    ) {
        data class BankCodes(
            val all: List<All>,
            val top: List<Top>
        ) {
            data class All(
                val __v: Int,
                val _id: String,
                val atom: String,
                val cashfree: String,
                val createdAt: String,
                val iconUrl: String,
                val label: String,
                val lyra: String,
                val paytm: String,
                val updatedAt: String,
                val value: String
            )
            /**
             * Top omits the __v, _id, lyra and timestamp fields of All; selected is its only var,
             * so it can change after parsing.
             */
            data class Top(
                val atom: String,
                val cashfree: String,
                val iconUrl: String,
                val label: String,
                val paytm: String,
                val value: String,
                var selected: Boolean,
            )
        }
    }
}
