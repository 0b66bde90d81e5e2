/*
 * Describes one payment option for display, unlike the order's flag-based PaymentModes.
 */
package com.bralario.data.model

data class PaymentModes(
    val title: String, val description: String,
    val mode: String, val drawableId: Int
)
