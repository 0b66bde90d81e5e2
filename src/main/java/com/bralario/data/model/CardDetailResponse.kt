/*
 * Holds card details parsed by Gson, whose SerializedName binds hyphenated JSON keys to these
 * properties; valid keeps its own name.
 */
package com.bralario.data.model

import com.google.gson.annotations.SerializedName

data class CardDetailResponse(
    @SerializedName("bin-number")
    val binNumber: String,
    @SerializedName("card-brand")
    val cardBrand: String,
    @SerializedName("card-type")
    val cardType: String,
    @SerializedName("is-prepaid")
    val isPrepaid: Boolean,
    val valid: Boolean
)
