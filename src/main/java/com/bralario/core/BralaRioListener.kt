package com.bralario.core

/**
 * A public interface that monitors App events
 */
interface BralaRioListener {

    /**
     * An event handler that will trigger when the payment is successful in SDK
     */
    fun onTransactionSuccess(transactionId: String)

    /**
     * An event handler that will trigger on failure of payment in SDK
     * @param error a brief description about the error
     * @param transactionId identifier for the transaction
     */
    fun onTransactionFailure(error: String, transactionId: String)

    /**
     * An event handler that will trigger on pending state of payment in SDK
     * @param error a brief description about the error
     * @param transactionId identifier for the transaction
     */
    fun onTransactionPending(error: String, transactionId: String)

    /**
     * An event handler that will trigger when SDK is closed without completing the payment
     */
    fun onTransactionCancelled()
}
