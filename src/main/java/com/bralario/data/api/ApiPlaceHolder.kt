/*
 * Declares the HTTP endpoints that Retrofit turns into suspend calls. Each call returns Response,
 * so non-2xx codes arrive as results to check rather than as exceptions. Paths resolve against the
 * repository's base URL, with Path values filled into the braces and Query or QueryMap entries
 * appended as parameters.
 */
package com.bralario.data.api

import com.bralario.data.model.BankListResponse
import com.bralario.data.model.CardDetailResponse
import com.bralario.data.model.MerchantDetailResponse
import com.bralario.data.model.OrderDetailResponse
import com.bralario.data.model.TestStatusResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

internal interface ApiPlaceHolder {

    @GET("merchant/auth/info/{merchant_id}")
    suspend fun getMerchantDetail(
        @Path("merchant_id") merchantId: String
    ): Response<MerchantDetailResponse>

    @GET("pg/open/order/preview/{order_id}")
    suspend fun getOrderDetail(
        @Path("order_id") orderId: String,
        @Query("public_key") publicKey: String
    ): Response<OrderDetailResponse>

    @GET("transaction/open/payment/nblist")
    suspend fun getBankLists(): Response<BankListResponse>

    /**
     * Response<Any> leaves the body without a fixed model, so Gson parses it into generic maps and
     * lists. Each config entry becomes one query parameter.
     */
    @POST("transaction/open/payment/process/order/{order_id}")
    suspend fun makePayment(
        @Path("order_id") orderId: String,
        @QueryMap config: Map<String, String>,
        @Body postData: RequestBody
    ): Response<Any>

    @POST("thirdparty/bin")
    suspend fun getCardDetail(@Body postData: RequestBody): Response<CardDetailResponse>

    @POST
    suspend fun testStatusUpdate(
        @Url url: String, @QueryMap config: Map<String, String>, @Body postData: RequestBody
    ): Response<TestStatusResponse>
}
