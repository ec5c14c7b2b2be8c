/*
 * Activates a trial through ZendaLixApi and turns the awaited response into a Result. A price id
 * selects activateTrial with a request body, and without one activateTrialDefault is called.
 * Transport errors pass through as Error, while codes on an unsuccessful reply choose a payment or
 * card-binding outcome.
 */
package com.zalmefen.network.interactors.zendaLix

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import api.dto3.ActivateTrialRequestDTO
import api.dto3.ZendaLixApi

class ActivateTrial(private val apiInterface: ZendaLixApi) {

    sealed class Result {
        data object Success : Result()
        data class Error(val error: NetworkError) : Result()
        data class NeedCardPayment(val amount: Int, val objectType: Int, val objectId: Long) : Result()
        data class NeedCardBinding(val objectType: Int, val objectId: Long) : Result()
    }

    suspend fun activateTrial(priceId: Long) = execute(priceId)
    suspend fun activateTrial() = execute(null)

    /**
     * Builds the call from priceId and awaits it once. For example, execute(5) sends
     * ActivateTrialRequestDTO(5), and execute(null) uses the default endpoint.
     */
    private suspend fun execute(priceId: Long?): Result {
        val request = priceId?.let { apiInterface.activateTrial(ActivateTrialRequestDTO(priceId)) }
            ?: apiInterface.activateTrialDefault()

        return when (val response = request.await()) {
            is CoroutineResult.Error -> Result.Error(response.error)
            is CoroutineResult.Success -> when {
                // isSuccess alone is not enough. Only code 0 counts as success, and any
                // other code becomes an error carrying the server message.
                response.value.isSuccess -> if (response.value.code == 0L) {
                    Result.Success
                } else {
                    Result.Error(NetworkError.GenericNetworkError(response.value.message))
                }
                // Reached only when isSuccess is false. The payment fields come from
                // data.rechargeData, which this method reads only for codes 1009 and 3050.
                response.value.code == 1009L -> Result.NeedCardPayment(
                    response.value.data.rechargeData.amount,
                    response.value.data.rechargeData.objectType,
                    response.value.data.rechargeData.objectId,
                )
                response.value.code == 3050L -> Result.NeedCardBinding(
                    response.value.data.rechargeData.objectType,
                    response.value.data.rechargeData.objectId,
                )
                else -> Result.Error(NetworkError.GenericNetworkError(null))
            }
        }
    }

    companion object
}
