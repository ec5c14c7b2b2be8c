/*
 * Asks the server to delete the bank card with the given id and reports only whether the call
 * succeeded: a success carries no data, while a failure carries the network error.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.payment.DeleteCardRequestDTO
import app.payment.MoneyApi

class DeleteCard(
    private val apiInterface: MoneyApi
) {

    suspend fun execute(
        cardUuid: String
    ): DeleteCardResult {
        return when (val result = apiInterface.deleteCard(
            DeleteCardRequestDTO(
                cardUuid = cardUuid
            )
        ).await()) {
            is CoroutineResult.Success -> {
                // The response body is ignored; reaching this branch is the whole success signal.
                return@execute DeleteCardResult.Success
            }
            is CoroutineResult.Error -> {
                return@execute DeleteCardResult.Error(result.error)
            }
        }
    }

    sealed class DeleteCardResult {
        data object Success : DeleteCardResult()
        data class Error(
            val networkError: NetworkError
        ) : DeleteCardResult()
    }
}
