/*
 * Base for view models that need network checks and the repository: it holds one NetworkHelper and
 * one MainRepository for subclasses. It also builds coroutine exception handlers that turn an
 * uncaught exception into a FAILURE Resource.
 */
package com.bralario.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bralario.data.MainRepository
import com.bralario.data.api.Resource
import com.bralario.util.NetworkHelper
import kotlinx.coroutines.CoroutineExceptionHandler

open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    private val networkHelper = NetworkHelper(application)
    private val mainRepository = MainRepository()

    fun getNetworkHelper() = networkHelper

    internal fun getMainRepository() = mainRepository

    /**
     * postValue allows the handler to run off the main thread; a null exception message becomes
     * "error".
     */
    fun <T> exceptionHandler(liveData: MutableLiveData<Resource<T>>) = CoroutineExceptionHandler { _, exception ->
        liveData.postValue(Resource(Resource.Status.FAILURE, null, exception.message ?: "error", null))
    }
}
