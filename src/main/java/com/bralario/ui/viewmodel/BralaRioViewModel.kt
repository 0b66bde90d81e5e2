/*
 * Wraps six remote calls (order, bank list, merchant, card, payment and test status) in a view
 * model that reports each call's progress through its own LiveData of Resource. Every public
 * method follows the same path. It checks connectivity, launches on viewModelScope with an
 * exception handler built from that LiveData, and posts loading. It then calls the repository's
 * API holder and posts a success or failure built from the HTTP code and the body or error body.
 * No method returns a value, so callers must observe the matching LiveData, and only makePayment
 * sends the shared companion config.
 */
package com.bralario.ui.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.bralario.data.api.Resource
import com.bralario.data.model.BankListResponse
import com.bralario.data.model.CardDetailResponse
import com.bralario.data.model.MerchantDetailResponse
import com.bralario.data.model.OrderDetailResponse
import com.bralario.data.model.TestStatusResponse
import com.bralario.util.Helper

import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * The network helper, the repository and exceptionHandler come from BaseViewModel, and the
 * Application is passed straight through to it.
 */
class BralaRioViewModel(application: Application): BaseViewModel(application) {

    /**
     * These are fixed query values sent with every makePayment request, while testUpdateStatus
     * sends its caller's queryMap instead.
     */
    companion object {
        val config = mapOf(
            "version" to "2.1.3",
            "source" to "androidsdk"
        )
    }

    /**
     * Each LiveData is written only through postValue from coroutines, so updates reach observers
     * on the main thread. If a result is posted before the loading value is dispatched, LiveData
     * keeps only the later value and observers may never see loading.
     */
    val orderDetailResponse: MutableLiveData<Resource<OrderDetailResponse>> = MutableLiveData()
    val bankListResponse: MutableLiveData<Resource<BankListResponse>> = MutableLiveData()
    val merchantDetailResponse: MutableLiveData<Resource<MerchantDetailResponse>> = MutableLiveData()
    /**
     * These three are var, so assigning a new instance leaves observers still registered on the
     * old one. The methods below post to whatever instance the property holds when they read it.
     */
    var cardDetailResponse: MutableLiveData<Resource<CardDetailResponse>> = MutableLiveData()
    var makePaymentResponse: MutableLiveData<Resource<JSONObject>> = MutableLiveData()
    var testStatusResponse: MutableLiveData<Resource<TestStatusResponse>> = MutableLiveData()

    /**
     * Looks up an order by id and public key. A 2xx reply counts as success only when the body's
     * success flag is true; otherwise the body's own message is reported as a failure.
     */
    fun getOrderDetail(orderId: String, publicKey: String) {
        // When offline, no coroutine starts and no loading state is posted, so observers get
        // noInternet straight away.
        if(getNetworkHelper().isNetworkConnected()){
            // The handler receives the same LiveData this coroutine posts to. Exceptions from the
            // API call itself sit outside the inner try and reach only this handler.
            viewModelScope.launch(exceptionHandler(orderDetailResponse)) {
                orderDetailResponse.postValue(Resource.loading())
                val apiPlaceHolder = getMainRepository().getApiPlaceHolder()
                val response = apiPlaceHolder.getOrderDetail(orderId = orderId, publicKey = publicKey)
                if (response.isSuccessful) {
                    try {
                        // A null body, or a success value other than true, falls to the else
                        // branch.
                        if (response.body()?.success == true) {
                            orderDetailResponse.postValue(Resource.success(
                                data = response.body(),
                                code = response.code()
                            ))
                        } else {
                            // With a null body the !! throws, so control moves to the catch below
                            // instead of posting this failure.
                            orderDetailResponse.postValue(Resource.failure(
                                message = response.body()!!.message,
                                code = response.code(),
                                data = response.body()
                            ))
                        }
                    } catch (e: Exception) {
                        // Failures from this catch carry the 2xx code of the reply, and their data
                        // is the body's toString text rather than the typed body.
                        val message = e.message
                        // When the exception has no message the LiveData is set to null, so
                        // observers of these fields must accept a null Resource.
                        orderDetailResponse.postValue(if (message != null) {
                            Resource.failure(
                                message = message,
                                code = response.code(),
                                data = response.body().toString()
                            )
                        } else null)
                    }
                } else {
                    // The error body is read once into a string, which serves both as input to
                    // Helper.getMessage and as the failure's raw data. A missing error body gives
                    // null for both.
                    val data = response.errorBody()?.string()
                    orderDetailResponse.postValue(Resource.failure(
                        message = Helper.getMessage(data),
                        code = response.code(),
                        data = data
                    ))
                }
            }
        } else {
            orderDetailResponse.postValue(Resource.noInternet())
        }
    }

    /**
     * Unlike the order and merchant calls, this treats any 2xx reply as success with no check of
     * the body, and a null body is posted as success data.
     */
    fun getBankList() {
        if(getNetworkHelper().isNetworkConnected()){
            viewModelScope.launch(exceptionHandler(bankListResponse)) {
                bankListResponse.postValue(Resource.loading())
                val apiPlaceHolder = getMainRepository().getApiPlaceHolder()
                val response = apiPlaceHolder.getBankLists()
                if (response.isSuccessful) {
                    try {
                            bankListResponse.postValue(Resource.success(
                                data = response.body(),
                                code = response.code()
                            ))
                    } catch (e: Exception) {
                        val message = e.message
                        bankListResponse.postValue(if (message != null) {
                            Resource.failure(
                                message = message,
                                code = response.code(),
                                data = response.body().toString()
                            )
                        } else null)
                    }
                } else {
                    val data = response.errorBody()?.string()
                    bankListResponse.postValue(Resource.failure(
                        message = Helper.getMessage(data),
                        code = response.code(),
                        data = data
                    ))
                }
            }
        } else {
            bankListResponse.postValue(Resource.noInternet())
        }
    }

    /**
     * Follows the same flow as getOrderDetail, keyed only by merchantId. Success needs both a 2xx
     * code and success == true in the body.
     */
    fun getMerchantDetail(merchantId: String) {
        if(getNetworkHelper().isNetworkConnected()){
            viewModelScope.launch(exceptionHandler(merchantDetailResponse)) {
                merchantDetailResponse.postValue(Resource.loading())
                val apiPlaceHolder = getMainRepository().getApiPlaceHolder()
                val response = apiPlaceHolder.getMerchantDetail(merchantId = merchantId)
                if (response.isSuccessful) {
                    try {
                        if (response.body()?.success == true) {
                            merchantDetailResponse.postValue(Resource.success(
                                data = response.body(),
                                code = response.code()
                            ))
                        } else {
                            merchantDetailResponse.postValue(Resource.failure(
                                message = response.body()!!.message,
                                code = response.code(),
                                data = response.body()
                            ))
                        }
                    } catch (e: Exception) {
                        val message = e.message
                        merchantDetailResponse.postValue(if (message != null) {
                            Resource.failure(
                                message = message,
                                code = response.code(),
                                data = response.body().toString()
                            )
                        } else null)
                    }
                } else {
                    val data = response.errorBody()?.string()
                    merchantDetailResponse.postValue(Resource.failure(
                        message = Helper.getMessage(data),
                        code = response.code(),
                        data = data
                    ))
                }
            }
        } else {
            merchantDetailResponse.postValue(Resource.noInternet())
        }
    }

    /**
     * Looks up card details for a BIN, sending the number under the key bin-number after
     * Helper.formatPostData shapes it. There is no inner try, so any exception is left to the
     * exception handler.
     */
    fun getCardDetail(binNumber: String) {
        if(getNetworkHelper().isNetworkConnected()){
            viewModelScope.launch(exceptionHandler(cardDetailResponse)) {
                cardDetailResponse.postValue(Resource.loading())
                val apiPlaceHolder = getMainRepository().getApiPlaceHolder()
                val params = Helper.formatPostData(mapOf(
                        "bin-number" to binNumber
                ))
                val response = apiPlaceHolder.getCardDetail(params)
                // Any 2xx reply is posted as success, even with a null body.
                if (response.isSuccessful) {
                        cardDetailResponse.postValue(Resource.success(
                                data = response.body(),
                                code = response.code()
                        ))
                } else {
                    val data = response.errorBody()?.string()
                    cardDetailResponse.postValue(Resource.failure(
                            message = Helper.getMessage(data),
                            code = response.code(),
                            data = data
                    ))
                }
            }
        } else {
            cardDetailResponse.postValue(Resource.noInternet())
        }
    }

    /**
     * Sends a payment for orderId with the caller's postData and the companion config. The result
     * is carried as a JSONObject rather than a typed model.
     */
    fun makePayment(orderId: String, postData: Map<String, Any>) {
        if(getNetworkHelper().isNetworkConnected()){
            viewModelScope.launch(exceptionHandler(makePaymentResponse)) {
                makePaymentResponse.postValue(Resource.loading())
                val apiPlaceHolder = getMainRepository().getApiPlaceHolder()
                val params = Helper.formatPostData(postData)
                val response = apiPlaceHolder.makePayment(
                    orderId = orderId,
                    config = config,
                    postData = params
                )
                if (response.isSuccessful) {
                    try {
                        val data = response.body()
                        // The body is serialized with Gson and reparsed as a JSONObject, whatever
                        // its type. A null body serializes to the text null, which JSONObject
                        // rejects, so that case ends in the catch with the message "error".
                        val responseObject = JSONObject(Gson().toJson(data))
                        // The presence of a data key, not a success flag, decides success. Both
                        // branches read message with getString, which throws when the key is
                        // missing and sends control to the catch.
                        if(responseObject.has("data")) {
                            makePaymentResponse.postValue(Resource.success(
                                data = responseObject,
                                message = responseObject.getString("message"),
                                code = response.code()
                            ))
                        } else {
                            // Here data is the body's toString text, while the success branch
                            // above carries the parsed JSONObject.
                            makePaymentResponse.postValue(Resource.failure(
                                message = responseObject.getString("message"),
                                code = response.code(),
                                data = response.body().toString()
                            ))
                        }
                    } catch (e: Exception) {
                        // Every exception in this block, JSON or otherwise, collapses to the fixed
                        // message "error" with the 2xx code, so the cause is not passed on.
                        makePaymentResponse.postValue(Resource.failure(
                            message = "error",
                            code = response.code(),
                            data = response.body().toString()
                        ))
                    }
                } else {
                    val data = response.errorBody()?.string()
                    makePaymentResponse.postValue(
                        Resource.failure(
                        message = Helper.getMessage(data),
                        code = response.code(),
                        data = data
                    ))
                }
            }
        } else {
            makePaymentResponse.postValue(Resource.noInternet())
        }
    }

    /**
     * Posts a status update to a test endpoint chosen by status, passing queryMap as query values
     * and postData after formatting. Any 2xx reply counts as success.
     */
    fun testUpdateStatus(status: String, queryMap: Map<String, String>, postData: Map<String, String>) {
        // The base comes from the system property bralario.test.url when it is set, and otherwise
        // from the default. It must end in a slash because the path is appended directly: status
        // "paid" gives base + "transaction/open/order/paid/response". The URL is built even when
        // offline.
        val url = System.getProperty("bralario.test.url", "https://api.payments.example/apitest/v1/") + "transaction/open/order/$status/response"
        if(getNetworkHelper().isNetworkConnected()){
            viewModelScope.launch(exceptionHandler(testStatusResponse)) {
                testStatusResponse.postValue(Resource.loading())
                val apiPlaceHolder = getMainRepository().getApiPlaceHolder()
                val params = Helper.formatPostData(postData)
                // Unlike the other calls, which pass only ids or params, this one passes the whole
                // URL string.
                val response = apiPlaceHolder.testStatusUpdate(
                    url = url,
                    config = queryMap,
                    postData = params
                )
                if (response.isSuccessful) {
                    testStatusResponse.postValue(Resource.success(
                        data = response.body(),
                        code = response.code()
                    ))
                } else {
                    val data = response.errorBody()?.string()
                    testStatusResponse.postValue(Resource.failure(
                        message = Helper.getMessage(data),
                        code = response.code(),
                        data = data
                    ))
                }
            }
        } else {
            testStatusResponse.postValue(Resource.noInternet())
        }
    }
}
