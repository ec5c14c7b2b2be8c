/*
 * Loads the executor's cards in two steps. It first loads the escrow config, then builds the cards
 * endpoint URL from it and calls the cards API, passing whether the SBR v2 availability feature is
 * enabled. A failure at either step becomes Error carrying that step's network error. Success
 * carries the cards and an SBR state code.
 */
package com.zalmefen.addOfferImpl.pages.editOffer.data

import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.types.SbrState
import app.data.results.EscrowConfigLoader
import featuring.FeaturingManager
import cardentities.CardItem
import errors2.NetworkError

class WalletOneGateway(
    private val getEscrowConfig: EscrowConfigLoader,
    private val getCards: GetCards,
    private val featuringManager: FeaturingManager,
) {

    suspend fun getExecutorsCards(taskId: Long, offerId: Long?): GetCardsResult {
        return when (val config = getEscrowConfig.load()) {
            is EscrowConfigLoader.EscrowConfigResult.Success -> {
                val config = config.escrowConfig
                val url = "https://${config.apiConfig.baseDomain}/${config.apiConfig.getExecutorCards}"
                val shouldSendSupportsSbrV2Param = featuringManager.isEnabled(FeatureType.SBR_CHECK_AVAILABILITY_V2)
                when (val result = getCards.fetchCards(url, taskId, offerId, shouldSendSupportsSbrV2Param)) {
                    is GetCards.Result.Success -> {
                        // A missing SBR state falls back to UNKNOWN's code, so Success always
                        // carries an Int.
                        val availableSbrStateCode = result.sbrState ?: SbrState.UNKNOWN.code
                        GetCardsResult.Success(result.entity, availableSbrStateCode)
                    }
                    is GetCards.Result.Error -> GetCardsResult.Error(result.networkError)
                }
            }
            is EscrowConfigLoader.EscrowConfigResult.Error -> {
                GetCardsResult.Error(config.networkError)
            }
        }
    }

    sealed class GetCardsResult {
        data class Success(val cards: List<CardItem>, val sbrState: Int) : GetCardsResult()
        data class Error(val networkError: NetworkError) : GetCardsResult()
    }
}
