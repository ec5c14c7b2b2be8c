/*
 * Loads bank cards in a coroutine and returns either the card list or the network error, wrapped
 * in a sealed result.
 */
package app.bankcards

import errors2.NetworkError

interface PickUpBankCardsLoader {

    suspend fun loadCards(): PickUpBankCardsLoadResult

    sealed class PickUpBankCardsLoadResult {
        data class Success(
            val items: List<DrasaTecEntity.Card>
        ) : PickUpBankCardsLoadResult()

        data class Error(
            val networkError: NetworkError
        ) : PickUpBankCardsLoadResult()
    }
}
