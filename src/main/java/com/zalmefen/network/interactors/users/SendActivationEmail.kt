/*
 * Asks UserApi.activateEmail to send an activation email and maps the awaited CoroutineResult to
 * Success or an Error carrying its NetworkError.
 */
package com.zalmefen.network.interactors.users

import api.dto2.UserApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class SendActivationEmail(
    private val api: UserApi
) {
    suspend fun execute(): SendActivationEmailResult {
        // The request has no arguments, and on success the response value is ignored.
        return when (val result = api.activateEmail().await()) {
            is CoroutineResult.Success -> {
                SendActivationEmailResult.Success
            }
            is CoroutineResult.Error -> {
                SendActivationEmailResult.Error(result.error)
            }
        }
    }

    sealed class SendActivationEmailResult {
        data object Success : SendActivationEmailResult()
        data class Error(
            val networkError: NetworkError
        ) : SendActivationEmailResult()
    }
}
