/*
 * Holds a payment response as nested data classes: a success flag, a message, and a pay process
 * whose redirect data gives the URL, method, headers and body.
 */
package com.bralario.data.model

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class MakePaymentResponse(
    val data: Data,
    val message: String,
    val success: Boolean
) {
    data class Data(
        val pay_process: PayProcess
    ) {
        data class PayProcess(
            val action: String,
            val redirect_data: RedirectData
        ) {
            data class RedirectData(
                val headers: Headers,
                val method: String,
                val data: JSONObject,
                val url: String
            ) {
                data class Headers(
                    @SerializedName("Content-Type") val contentType: String
                )
            }
        }
    }
}
