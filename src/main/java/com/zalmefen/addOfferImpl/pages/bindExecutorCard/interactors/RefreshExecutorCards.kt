/*
 * Refreshes the executor's card list after a new card is bound and marks that card as selected.
 * execute loads the escrow config, builds the card-list URL from it, and fetches the cards with a
 * dry-run flag taken from a feature toggle. It writes to the repositories only after both network
 * steps succeed; either failure returns Error before anything is written. It then saves the list
 * and sets the selection while the DataLocker is held.
 */
package com.zalmefen.addOfferImpl.pages.bindExecutorCard.interactors

import app.addoffer.pricing.SbrRepository
import app.addoffer.pricing.SbrRepositoryView
import app.offer.model.ExecutorCardList
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.utils.log
import errors2.NetworkError
import app.data.results.EscrowConfigLoader
import featuring.FeaturingManager

class RefreshExecutorCards(
    private val dataLocker: DataLocker,
    private val cardsRepository: SbrRepository,
    private val editorRepository: SbrRepositoryView,
    private val getEscrowConfig: EscrowConfigLoader,
    private val getCards: GetCards,
    private val featuringManager: FeaturingManager
) {
    sealed class RefreshResult {
        data object Success : RefreshResult()

        data class Error(val networkError: NetworkError) : RefreshResult()
    }

    suspend fun execute(newCardId: Long, taskId: Long, offerId: Long?): RefreshResult {
        val escrowConfigDto = when (val result = getEscrowConfig.load()) {
            is EscrowConfigLoader.EscrowConfigResult.Success -> result.escrowConfig
            is EscrowConfigLoader.EscrowConfigResult.Error -> return RefreshResult.Error(result.networkError)
        }

        val url = "https://${escrowConfigDto.apiConfig.baseDomain}/${escrowConfigDto.apiConfig.getExecutorCards}"

        // The feature toggle's value is passed straight through as the dry-run argument of
        // fetchCards.
        val isDryRunEnabled = featuringManager.isEnabled(FeatureType.SBR_CHECK_AVAILABILITY_V2)
        val cards = when (val result = getCards.fetchCards(url, taskId, offerId, isDryRunEnabled)) {
            is GetCards.Result.Success -> result.entity
            is GetCards.Result.Error -> return RefreshResult.Error(result.networkError)
        }

        log(dataLocker, "DataLocker, before lock", "DataStore")
        // The locker is released even when locking or the block itself fails
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            // The list is saved before the selection changes, and both writes happen inside the
            // same locked section.
            cardsRepository.save(ExecutorCardList(cards))
            editorRepository.update {
                // newCardId is set as selected even if the fetched list does not contain it.
                selectedCardId = newCardId
            }
            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Exceptions from save or update are not turned into Error; they propagate after the
        // finally block unlocks.
        return RefreshResult.Success
    }
}
