/*
 * Fetches the available charge options for an optional additional product type and maps each one
 * to a card entity, returning the list on success or the network error on failure.
 */
package com.zalmefen.network.interactors.money

import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError
import app.mapping.toBankCardEntity
import app.payments.model.CardEntity
import app.payment.MoneyApi

class GetCardList(
    private val apiInterface: MoneyApi
) {

    suspend fun execute(
        additionalProductType: Int?
    ): GetCardListResult {
        return when (val result = apiInterface.getChargeOptions(
            additionalProductType
        ).await()) {
            is CoroutineResult.Success -> {
                // Mapping keeps the server's order and count, so an empty response gives a success
                // with an empty list, not an error.
                val cards = result.value.map { it.toBankCardEntity() }
                return@execute GetCardListResult.Success(cards)
            }
            is CoroutineResult.Error -> {
                return@execute GetCardListResult.Error(result.error)
            }
        }
    }

    sealed class GetCardListResult {
        data class Success(
            val cards: List<CardEntity>
        ) : GetCardListResult()

        data class Error(
            val networkError: NetworkError
        ) : GetCardListResult()
    }
}
