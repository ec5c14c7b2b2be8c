/*
 * Asks the API to bind an existing card to a payable object and sorts the reply into one of four
 * outcomes. A failed call becomes Error. For a successful reply, code 1110 maps to Fail and 1111
 * to FinalReject, both carrying the server message. Any other code, 0 included, yields Success
 * only when data is present with payment code 0, and otherwise yields Error built from the
 * response.
 */
package com.zalmefen.network.interactors.zendaLix

import api.dto3.BindExistingCardRequestDTO
import api.dto3.ZendaLixApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import app.entity.BindExistingCardEntity
import errors2.NetworkError
import errors2.fromResponse
import app.form.mapper.toTokenModel

class ExistingCardVerification(
    private val apiInterface: ZendaLixApi
) {

    suspend fun execute(
        cardUuid: String,
        payForObject: Long,
        payForObjectType: Int
    ): Result = apiInterface.existingCardVerification(
        BindExistingCardRequestDTO(cardUuid, payForObject, payForObjectType)
    ).await().run {
        when (this) {
            is CoroutineResult.Success -> {
                val code = value.code
                // A null message becomes an empty string, so Fail and FinalReject always carry
                // non-null text.
                val message = value.message.orEmpty()
                when (code) {
                    1110L -> Result.Fail(message)
                    1111L -> Result.FinalReject(message)
                    // Only a payment code of 0 counts as a successful verification
                    else -> value.data?.takeIf { it.paymentCode == 0 }
                        ?.let { Result.Success(it.toTokenModel()) }
                        ?: Result.Error(NetworkError.fromResponse(value))
                }
            }
            is CoroutineResult.Error -> Result.Error(error)
        }
    }

    /**
     * Fail and FinalReject come from distinct server codes, so callers can treat them differently.
     */
    sealed class Result {
        data class Success(val entity: BindExistingCardEntity) : Result()
        data class FinalReject(val message: String) : Result()
        data class Fail(val message: String) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }
}
