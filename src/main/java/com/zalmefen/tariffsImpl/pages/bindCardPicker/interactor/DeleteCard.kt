/*
 * Deletes a card over the network, then reruns the picker initialisation to refresh the cached
 * card list. A failed delete returns its error without refreshing.
 */
package com.zalmefen.tariffsImpl.pages.bindCardPicker.interactor

import errors2.NetworkError

internal class DeleteCard(
    private val initBindCardPicker: InitBindCardPicker,
    private val deleteCard: com.zalmefen.network.interactors.money.DeleteCard
) {

    sealed class Result {

        data object Success : Result()

        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun invoke(cardUuid: String): Result {

        val deleteResult = deleteCard.execute(cardUuid)
        if (deleteResult is com.zalmefen.network.interactors.money.DeleteCard.DeleteCardResult.Error) {
            return Result.Error(networkError = deleteResult.networkError)
        }

        // After a successful delete, a failed reload still yields Error carrying the reload's
        // network error.
        return when (val result = initBindCardPicker()) {
            is InitBindCardPicker.Result.Success -> Result.Success
            is InitBindCardPicker.Result.Error -> Result.Error(networkError = result.networkError)
        }
    }
}
