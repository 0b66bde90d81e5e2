package com.bralario.data.api

/**
 * The state of an API call as the view model posts it to the screens
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?, val code: Int?) {

    enum class Status { LOADING, SUCCESS, FAILURE, NO_INTERNET }

    companion object {
        fun <T> loading(): Resource<T> = Resource(Status.LOADING, null, null, null)

        fun <T> noInternet(): Resource<T> = Resource(Status.NO_INTERNET, null, null, null)

        fun <T> success(data: T?, message: String? = null, code: Int? = null): Resource<T> =
            Resource(Status.SUCCESS, data, message, code)

        // A failure's body comes typed or as raw text: only a typed one is kept as data
        inline fun <reified T> failure(message: String?, code: Int? = null, data: Any? = null): Resource<T> =
            Resource(Status.FAILURE, data as? T, message, code)
    }
}
