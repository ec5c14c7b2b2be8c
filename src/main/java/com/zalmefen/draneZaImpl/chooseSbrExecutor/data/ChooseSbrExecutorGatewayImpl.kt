/*
 * Builds the data for choosing an executor for a task offer by running four loads in order: escrow
 * config, task, escrow terms, then cards. The first failure stops the run and returns GatewayError
 * with that load's network error. The config must come first because its apiConfig supplies the
 * URL for the cards request. If the task has no offer with the given id, the run returns
 * GatewayNoOffer. Otherwise the offer, the first card and two SBR states are combined into a
 * ChooseSbrExecutorEntity wrapped in GatewaySuccess.
 */
package com.zalmefen.draneZaImpl.chooseSbrExecutor.data

import com.zalmefen.draneZaImpl.chooseSbrExecutor.domain.ChooseSbrExecutorEntity
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.domain.tasks.entities.TaskEntity
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.network.interactors.tasks.GetEscrowTerms
import com.zalmefen.network.interactors.tasks.GetTask
import com.zalmefen.types.SbrState
import com.zalmefen.utils.NameFormatter
import com.zalmefen.utils.nonZeroOrNull
import app.util.DateTimeUtils2
import app.config.EscrowConfigEntity
import app.data.results.EscrowConfigLoader
import featuring.FeaturingManager
import sbrexecutor.ChooseSbrExecutorGateway
import app.draneZa.formatLinks

class ChooseSbrExecutorGatewayImpl(
    private val getEscrowConfig: EscrowConfigLoader,
    private val getCards: GetCards,
    private val getTask: GetTask,
    private val getEscrowTerms: GetEscrowTerms,
    private val featuringManager: FeaturingManager,
) : ChooseSbrExecutorGateway {

    /**
     * Replaces every ordinary space with U+00A0 so the shortened name does not wrap across lines.
     */
    private fun String.toNonBreakingSpaces(): String {
        return replace(' ', '\u00A0', ignoreCase = true)
    }

    private fun buildEscrowUrl(escrowConfigDto: EscrowConfigEntity, urlLastSegment: String): String =
        "https://${escrowConfigDto.apiConfig.baseDomain}/$urlLastSegment"

    override suspend fun getChooseSbrExecutorEntity(taskId: Long, offerId: Long): ChooseSbrExecutorGateway.GatewayResult {
        val escrowConfigDto: EscrowConfigEntity = when (val result = getEscrowConfig.load()) {
            is EscrowConfigLoader.EscrowConfigResult.Success -> result.escrowConfig
            is EscrowConfigLoader.EscrowConfigResult.Error -> return ChooseSbrExecutorGateway.GatewayResult.GatewayError(
                result.networkError
            )
        }

        // Deleted and private tasks are treated the same as network errors: each one ends the run
        // with its own networkError.
        val taskDto: TaskEntity = when (val result = getTask.execute(taskId)) {
            is GetTask.Result.Success -> result.entity
            is GetTask.Result.Error -> return ChooseSbrExecutorGateway.GatewayResult.GatewayError(result.networkError)
            is GetTask.Result.TaskDeleted -> return ChooseSbrExecutorGateway.GatewayResult.GatewayError(result.networkError)
            is GetTask.Result.TaskIsPrivate -> return ChooseSbrExecutorGateway.GatewayResult.GatewayError(result.networkError)
        }

        // The offer is looked up only among the loaded task's offers; a missing id is reported
        // separately from load errors.
        val offerDto = taskDto.offers.firstOrNull { it.id == offerId } ?: return ChooseSbrExecutorGateway.GatewayResult.GatewayNoOffer

        val executorName = NameFormatter.abbreviateName(offerDto.creator.firstName, offerDto.creator.lastName).toNonBreakingSpaces()

        // TaskNotFound does not stop the run and leaves the notice empty; only Error aborts.
        val legalNoticeSpanned = when (val result = getEscrowTerms.execute(taskId)) {
            is GetEscrowTerms.Result2.TaskNotFound -> ""
            is GetEscrowTerms.Result2.Success -> formatLinks(result.entity)
            is GetEscrowTerms.Result2.Error -> return ChooseSbrExecutorGateway.GatewayResult.GatewayError(result.networkError)
        }

        val escrowApiUrl = buildEscrowUrl(escrowConfigDto, escrowConfigDto.apiConfig.getAuthorCards)

        // The availability check is requested only while the SBR_CHECK_AVAILABILITY_V2 feature is
        // enabled.
        val sbrStateLoadRequest = getCards.fetchCards(
            url = escrowApiUrl,
            taskId = taskId,
            withSbrCheck = featuringManager.isEnabled(FeatureType.SBR_CHECK_AVAILABILITY_V2)
        )

        val cards = when (sbrStateLoadRequest) {
            is GetCards.Result.Error -> return ChooseSbrExecutorGateway.GatewayResult.GatewayError(sbrStateLoadRequest.networkError)
            is GetCards.Result.Success -> sbrStateLoadRequest
        }

        // A null sbrState in the cards response keeps this null, so the state checks below treat
        // it as not DISABLED.
        val randomSber = cards.sbrState?.let { SbrState.findByCode(it.toInt()) }

        // Only the first returned card is used; an empty list falls back to NewBankCard.
        val currentCard = cards.entity.firstOrNull()
        val bankCard = currentCard?.let {
            with(currentCard) {
                ChooseSbrExecutorEntity.BankCard.Card(
                    it.cardSystem.code,
                    mask,
                    id
                )
            }
        } ?: ChooseSbrExecutorEntity.BankCard.NewBankCard()

        // A missing expiration date leaves the duration null instead of failing.
        val creationTimeInMillis =
            offerDto.creator.insuranceExpirationDate?.let { DateTimeUtils2.parseDigitsToLong(it) }

        val finalActualityTimeInHours: Float?
        if (creationTimeInMillis != null) {
            // The divisions by 1000, 60, 60 and 24 turn milliseconds into days: an expiration
            // 172,800,000 ms ahead gives 2.0, and a past date gives a negative value.
            finalActualityTimeInHours =
                (creationTimeInMillis - System.currentTimeMillis()).toFloat() / 1_000 / 60 / 60 / 24
        } else {
            finalActualityTimeInHours = null
        }

        val chooseSbrExecutorOfferEntity = with(offerDto) {
            // A null description becomes an empty string.
            ChooseSbrExecutorEntity.Offer(
                totalPrice = priceDetails.totalPrice,
                description = description ?: "",
                version = version,
                actualityDate = dateActual?.nonZeroOrNull(),
                sbrState = sbrState,
                insuranceDurationDays = finalActualityTimeInHours,
            )
        }

        // Combines the offer's state with the cards-response state. For example, if the offer is
        // DISABLED and the cards state is null, the result is OFFER_SBR_UNAVAILABLE; if neither is
        // DISABLED, it is BOTH_AVAILABLE.
        val taskSbrState = when {
            SbrState.findByCode(chooseSbrExecutorOfferEntity.sbrState.code) == SbrState.DISABLED
                    && randomSber == SbrState.DISABLED -> ChooseSbrExecutorEntity.TaskSbrState.BOTH_UNAVAILABLE
            SbrState.findByCode(chooseSbrExecutorOfferEntity.sbrState.code) == SbrState.DISABLED
                    && randomSber != SbrState.DISABLED -> ChooseSbrExecutorEntity.TaskSbrState.OFFER_SBR_UNAVAILABLE
            SbrState.findByCode(chooseSbrExecutorOfferEntity.sbrState.code) != SbrState.DISABLED
                    && randomSber == SbrState.DISABLED -> ChooseSbrExecutorEntity.TaskSbrState.SELECT_OFFER_UNAVAILABLE
            else -> ChooseSbrExecutorEntity.TaskSbrState.BOTH_AVAILABLE
        }

        // Commission comes from the same priceDetails as the offer's total price.
        return ChooseSbrExecutorGateway.GatewayResult.GatewaySuccess(
            ChooseSbrExecutorEntity(
                taskPrice = offerDto.priceDetails.totalPrice,
                commissionPrice = offerDto.priceDetails.commission,
                totalPrice = offerDto.priceDetails.totalPrice,
                executorName = executorName,
                legalNotice = legalNoticeSpanned,
                bankCard = bankCard,
                offer = chooseSbrExecutorOfferEntity,
                taskSbrState = taskSbrState
            )
        )
    }
}
