/*
 * Calls the app version endpoint, waits for the outcome and reduces it to a bare success or an
 * error that keeps the network failure.
 */
package com.zalmefen.network.interactors.appversion

import versionapi.AppVersionApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class CheckAppVersion(private val apiInterface: AppVersionApi) {

    /**
     * A success drops any response value, so callers learn only that the call worked.
     */
    suspend fun execute() = when (val result = apiInterface.checkAppVersion().await()) {
        is CoroutineResult.Success -> Result2.Success
        is CoroutineResult.Error -> Result2.Error(result.error)
    }

    sealed class Result2 {

        data object Success : Result2()

        data class Error(val networkError: NetworkError) : Result2()
    }
}
