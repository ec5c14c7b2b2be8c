/*
 * Prepares and saves the payment data for one offer of a task. The invoke operator loads the
 * escrow config, the task, the escrow terms and the payer's cards in that order. It returns early
 * with an Error or NoOffer as soon as one step fails. On success it builds a CaldeVoEntity and
 * saves it through PaymentRepository while DataLocker is held.
 */
package com.zalmefen.draneZaImpl.draneZaViaVariantsPayment.pages.withProtection.interactors

import app.draneZa.formatLinks
import app.config.EscrowConfigEntity
import app.data.results.EscrowConfigLoader
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.nonZeroOrNull
import errors2.NetworkError
import featuring.FeaturingManager
import paymentrepository.PaymentRepository
import caldevo.CaldeVoEntity

class InitCaldeVoEntity(
    private val dataLocker: DataLocker,
    private val repository: PaymentRepository,
    private val getEscrowConfig: EscrowConfigLoader,
    private val getTask: GetTask,
    private val getCards: GetCards,
    private val featuringManager: FeaturingManager,
    private val getEscrowTerms: GetEscrowTerms,
) {

    /**
     * Builds an https address from the config's base domain and the given path segment, joined by
     * one slash. Neither part is trimmed, so any slashes they already contain are kept.
     */
    private fun makeEscrowFullUrlForNewSbr(
        escrowConfigEntity: EscrowConfigEntity,
        urlLastSegment: String
    ): String {
        val baseFullUrl = escrowConfigEntity.apiConfig.baseDomain
        return "https://$baseFullUrl/$urlLastSegment"
    }

    /**
     * Error carries the network failure. NoOffer means the task has no offer with the requested
     * id. Success means the entity was saved.
     */
    sealed class Result {
        data class Error(val networkError: NetworkError) : Result()
        data object NoOffer : Result() {
            override fun toString(): String = "NoOffer"
        }

        data object Success : Result() {
            override fun toString(): String = "Success"
        }
    }

    /**
     * Each load depends on the one before it, so the order matters. For example, the cards address
     * comes from the config loaded first.
     */
    suspend operator fun invoke(taskId: Long, offerId: Long): Result {
        val escrowConfig = when (val result = getEscrowConfig.load()) {
            is EscrowConfigLoader.EscrowConfigResult.Error -> return Result.Error(result.networkError)
            is EscrowConfigLoader.EscrowConfigResult.Success -> result.escrowConfig
        }

        val task = when (val result = getTask.execute(taskId)) {
            is GetTask.Result.Error -> return Result.Error(result.networkError)
            is GetTask.Result.Success -> result.entity
            is GetTask.Result.TaskDeleted -> return Result.Error(result.networkError)
            is GetTask.Result.TaskIsPrivate -> return Result.Error(result.networkError)
        }

        // Returning here skips the terms and cards requests, so nothing is fetched or saved for a
        // missing offer.
        val offer = task.offers.firstOrNull { it.id == offerId } ?: return Result.NoOffer

        // A missing task here is not a failure: the terms become an empty string and the flow
        // continues.
        val escrowTerms = when (val result = getEscrowTerms.execute(taskId)) {
            is GetEscrowTerms.Result2.Error -> return Result.Error(result.networkError)
            is GetEscrowTerms.Result2.Success -> formatLinks(result.entity)
            is GetEscrowTerms.Result2.TaskNotFound -> ""
        }

        val url = makeEscrowFullUrlForNewSbr(escrowConfig, escrowConfig.apiConfig.getAuthorCards)
        // The feature flag only switches the SBR availability check on the cards request.
        val isSLaDualOfferEnabled = featuringManager.isEnabled(FeatureType.SBR_CHECK_AVAILABILITY_V2)

        val cards = when (val result = getCards.fetchCards(url, taskId, withSbrCheck = isSLaDualOfferEnabled)) {
            is GetCards.Result.Error -> return Result.Error(result.networkError)
            is GetCards.Result.Success -> result.entity
        }

        // Only the first card is used, and an empty list yields NoCard.
        val card = cards.firstOrNull()?.let {
            CaldeVoEntity.BankCard.Card(
                it.cardSystem.code,
                it.mask,
                it.id
            )
        } ?: CaldeVoEntity.BankCard.NoCard

        // The offer's total price is stored twice, on the entity and on its Offer. A null
        // description becomes an empty string.
        val entity = CaldeVoEntity(
            offer.priceDetails.totalPrice,
            escrowTerms,
            card,
            CaldeVoEntity.Offer(
                offer.priceDetails.totalPrice,
                offer.description ?: "",
                offer.version,
                offer.dateActual?.nonZeroOrNull()
            )
        )

        // Save under the data lock, logging each step; the lock is always released
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // Reached only after save returned without throwing.
        return Result.Success
    }
}
