/*
 * Builds one Retrofit client per instance. An OkHttp client with 120-second connect, read and
 * write timeouts and basic logging feeds Retrofit, which parses responses with Gson and creates
 * the ApiPlaceHolder implementation that getApiPlaceHolder returns. Fields initialize in
 * declaration order, so each builder relies on the fields above it.
 */
package com.bralario.data

import com.bralario.data.api.ApiPlaceHolder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal class MainRepository {

    /**
     * The bralario.api.url system property overrides the default. Retrofit's baseUrl rejects a URL
     * without a trailing "/", because relative endpoint paths are appended after it.
     */
    private val baseUrl = System.getProperty("bralario.api.url", "https://api.paygateway.example/api/v1/")
    private val timeOut = 120L
    private val timeUnit = TimeUnit.SECONDS

    private val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
    private val okHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(timeOut, timeUnit)
            .readTimeout(timeOut, timeUnit)
            .writeTimeout(timeOut, timeUnit)
            .addInterceptor(interceptor)
            .build()

    private val retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    private val apiPlaceHolder = retrofit.create(ApiPlaceHolder::class.java)

    fun getApiPlaceHolder() = apiPlaceHolder
}
