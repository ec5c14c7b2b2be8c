/*
 * Loads saved cards from a caller-supplied URL, choosing one of two API calls by a flag. Both
 * paths await the call, map every returned item with toBankCardSystem in order, and wrap the list
 * in a shared Result; only the checked path also fills sbrState.
 */
package com.zalmefen.network.interactors.config

import cardentities.CardItem
import app.webform.mapper.toBankCardSystem
import app.cards.CardsApi
import com.zalmefen.data.retrofit.coroutines.CoroutineResult
import errors2.NetworkError

class GetCards(private val api: CardsApi) {

    sealed class Result {
        /**
         * sbrState defaults to null and is set only by the checked path, so callers of the plain
         * path always see null.
         */
        data class Success(val entity: List<CardItem>, val sbrState: Int? = null) : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun fetchCards(url: String, taskId: Long, offerId: Long? = null, withSbrCheck: Boolean): Result {
        return if (withSbrCheck) {
            getCardsWithSbrCheck(url, taskId, offerId)
        } else {
            getCards(url, taskId, offerId)
        }
    }

    private suspend fun getCards(url: String, taskId: Long?, offerId: Long?): Result {
        return when (val result = api.getCards(url, taskId, offerId).await()) {
            is CoroutineResult.Success -> {
                val bankCardsSystems = mutableListOf<CardItem>()
                result.value.forEach {
                    bankCardsSystems.add(it.toBankCardSystem())
                }
                Result.Success(bankCardsSystems)
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }

    private suspend fun getCardsWithSbrCheck(url: String, taskId: Long?, offerId: Long?): Result {
        return when (val result = api.getCardsWithSbrCheck(url, taskId, offerId).await()) {
            is CoroutineResult.Success -> {
                val bankCardsSystems = mutableListOf<CardItem>()
                // The checked response wraps the items in a cards field alongside sbrState, unlike
                // the plain call, which returns the list directly.
                result.value.cards.forEach {
                    bankCardsSystems.add(it.toBankCardSystem())
                }
                Result.Success(bankCardsSystems, result.value.sbrState)
            }
            is CoroutineResult.Error -> Result.Error(result.error)
        }
    }
}
