/*
 * Turns off the repeat option for a tariff by sending its id to ZendaLixApi and awaiting the
 * single call.
 */
package com.zalmefen.network.interactors.zendaLix

import api.dto3.CancelRecurrentForTariffRequestDTO
import api.dto3.ZendaLixApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class ZendaLixRepeatOptionOff(
    private val api: ZendaLixApi
) {
    suspend fun execute(tariffId: Long): ExecuteResult {
        // The response body is never inspected, so any successful transport result becomes
        // Success. Only CoroutineResult.Error produces Error.
        return when (val response = api.cancelRepeatOption(CancelRecurrentForTariffRequestDTO(tariffId)).await()) {
            is CoroutineResult.Error -> ExecuteResult.Error(response.error)
            is CoroutineResult.Success -> ExecuteResult.Success
        }
    }

    sealed class ExecuteResult {
        data object Success : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
