/*
 * Attaches a promocode through the promocode API and turns the reply into one of three outcomes: a
 * mapped success, a server message, or a network error.
 */
package com.zalmefen.network.interactors.promocode

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import errors2.create
import promocodeapi.PromocodeApi
import app.promocode.AttachPromocodeResultEntity
import promocodemapping.AttachPromocodeMapper

class AttachPromocode(
    private val apiInterface: PromocodeApi
) {

    suspend fun execute(promocode: String): ExecuteResult {
        val result = apiInterface.attachPromocode(promocode, 2).await()

        val response = when (result) {
            is CoroutineResult.Error -> return ExecuteResult.Error(result.error)
            is CoroutineResult.Success -> result.value
        }
        val errors = response.error?.children

        // Checks run in order, so isSuccess wins even when error children are present. Otherwise
        // only the first child's message is surfaced, as an empty string if it is null. A failed
        // response with no children becomes a NetworkError built from the whole response.
        return when {
            response.isSuccess -> ExecuteResult.Success(AttachPromocodeMapper.map(response.data))
            !errors.isNullOrEmpty() -> ExecuteResult.HasErrors(errors.first().message.orEmpty())
            else -> ExecuteResult.Error(NetworkError.create(response))
        }
    }

    sealed class ExecuteResult {
        data class Success(val entity: AttachPromocodeResultEntity) : ExecuteResult()
        data class HasErrors(val message: String) : ExecuteResult()
        data class Error(val networkError: NetworkError) : ExecuteResult()
    }
}
