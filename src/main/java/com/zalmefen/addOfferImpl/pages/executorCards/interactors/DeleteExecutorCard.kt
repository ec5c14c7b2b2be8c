/*
 * Deletes an executor card in three phases. Under the data lock it finds the card in the stored
 * card list, then, without the lock, it loads the escrow config and calls the network delete.
 * Under the lock again it removes the card locally and reselects a card if the deleted one was
 * selected. Local data changes only after the server reports success; a config or network error
 * returns Result2.Error and leaves stored data as it was.
 */
package com.zalmefen.addOfferImpl.pages.executorCards.interactors

import cardentities.CardItem
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.config.DeleteExecutorCard as NetworkDeleteExecutorCard
import com.zalmefen.network.interactors.config.DeleteExecutorCard.Result as NetworkResult
import com.zalmefen.utils.debugLog
import app.data.results.EscrowConfigLoader
import errors2.NetworkError
import app.offer.model.ExecutorCardList
import app.offer.model.OfferEditorEntity
import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView

class DeleteExecutorCard(
    private val dataLocker: DataLocker,
    private val editorRepository: SbrRepositoryView,
    private val cardsRepository: SbrRepository,
    private val deleteExecutorCard: NetworkDeleteExecutorCard,
    private val getEscrowConfig: EscrowConfigLoader,
) {

    sealed class Result2 {
        data object Success : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    /**
     * Throws if the card list is missing (!!) or holds no card with cardId (first), before any
     * network call is made.
     */
    suspend fun execute(cardId: Long): Result2 {

        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        val card: CardItem = try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            val cardsList: ExecutorCardList = cardsRepository.get()!!
            val found = cardsList.cardList.first {
                it.id == cardId
            }
            debugLog(dataLocker, "DataLocker, after block", "DataStore")
            found
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val configResult: EscrowConfigLoader.EscrowConfigResult = getEscrowConfig.load()

        val esc = when (configResult) {
            is EscrowConfigLoader.EscrowConfigResult.Success -> configResult.escrowConfig
            is EscrowConfigLoader.EscrowConfigResult.Error -> return Result2.Error(configResult.networkError)
        }

        // The address is the config's base domain, its delete path segment and the card id, joined
        // by slashes.
        val link: String = "https://${esc.apiConfig.baseDomain}/${esc.apiConfig.deleteExecutorCard}/$cardId"

        when (
            val response: NetworkResult = deleteExecutorCard.execute(
                link,
                card.serviceType
            )
        ) {
            is NetworkResult.Error -> return Result2.Error(response.networkError)
            is NetworkResult.Success -> Unit
        }

        debugLog(dataLocker, "DataLocker, before lock", "DataStore")
        // Removal and reselection run in one locked section, so other code that takes this lock
        // never sees the card removed while its id is still selected.
        try {
            dataLocker.lock()
            debugLog(dataLocker, "DataLocker, before block", "DataStore")
            cardsRepository.update { removeCard(card, this) }

            // The deleted card was selected: select the first remaining one instead
            val currentEditor = editorRepository.get()!!
            if (currentEditor.selectedCardId == cardId) {
                val cardList = cardsRepository.get()!!
                // firstOrNull yields null when no cards remain, which clears the selection.
                val newId = cardList.cardList.firstOrNull()?.id
                editorRepository.update { setCardId(newId, this) }
            }
            debugLog(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            debugLog(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debugLog(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return Result2.Success
    }

    private fun setCardId(cardId: Long?, editor: OfferEditorEntity) {
        editor.selectedCardId = cardId
    }

    private fun removeCard(card: CardItem, list: ExecutorCardList) {
        // List minus drops the first element equal to card, using CardItem's equality.
        list.cardList = list.cardList - card
    }
}
