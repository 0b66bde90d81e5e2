/*
 * Holds a message, a nullable status string and a success flag.
 */
package com.bralario.data.model

data class TestStatusResponse(
    val message: String,
    val status: String?,
    val success: Boolean
)
