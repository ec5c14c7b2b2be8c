/*
 * Loads bank cards for the card-picking module in two network steps: it first loads the escrow
 * config, then fetches the cards. The request's group picks which cards path from that config to
 * use, and the config host and path form an https URL that is fetched together with the request's
 * task id. A failure in either step becomes PickUpBankCardsLoadError carrying its network error.
 * On success, each CardItem is mapped to a DrasaTecEntity.Card holding its id, card system and
 * number mask.
 */
package com.zalmefen.drasaTecImpl.data

import cards.CardItem
import com.zalmefen.featuring.FeatureType
import com.zalmefen.network.interactors.config.GetCards
import com.zalmefen.drasaTec.DrasaTecRequest
import com.zalmefen.types.BankCardSystem
import app.data.results.EscrowConfigLoader
import app.data.results.EscrowConfigLoader.EscrowConfigResult
import featuring.FeaturingManager
import app.bankcards.DrasaTecEntity
import app.bankcards.PickUpBankCardsLoader
import app.bankcards.PickUpBankCardsLoader.PickUpBankCardsLoadResult
import app.bankcards.PickUpBankCardsLoader.PickUpBankCardsLoadResult.PickUpBankCardsLoadError
import app.bankcards.PickUpBankCardsLoader.PickUpBankCardsLoadResult.PickUpBankCardsLoadSuccess

internal class DrasaTecGatewayImpl(

    /**
     * Загрузчик конфигурации эскроу.
     */
    private val getEscrowConfig: EscrowConfigLoader,

    /**
     * Запрос модуля выбора банковской карты.
     */
    private val request: DrasaTecRequest,

    /**
     * Интерактор загрузки банковских карт.
     */
    private val cardsInteractor: GetCards,

    private val featuringManager: FeaturingManager
) : PickUpBankCardsLoader {

    //<editor-fold desc="Private helpers">
    private fun mapCard(card: CardItem): DrasaTecEntity.Card =
        DrasaTecEntity.Card(
            card.id,
            BankCardSystem.byCode(card.paymentSystem.code),
            card.numberMask
        )
    //</editor-fold>

    override suspend fun getCards(): PickUpBankCardsLoadResult {
        // A config error returns at once, so the cards request is never made without a loaded
        // config.
        val cdnConfig = when (val configResult = getEscrowConfig.load()) {
            is EscrowConfigResult.Success -> configResult.escrowConfig
            is EscrowConfigResult.Error -> return PickUpBankCardsLoadError(configResult.networkError)
        }
        // The executor and creator groups read different paths from the same apiConfig.
        val requestPart = when (request.bankCardGroup) {
            DrasaTecRequest.BankCardsGroup.FOR_EXECUTOR -> cdnConfig.apiConfig.executorCardsPath
            DrasaTecRequest.BankCardsGroup.FOR_CREATOR -> cdnConfig.apiConfig.creatorCardsPath
        }
        // The scheme is always https; the host and path are used as they come from the config.
        val url = "https://${cdnConfig.apiConfig.host}/$requestPart"
        val taskId = request.taskId
        // The SBR feature flag is read on each call, so a change to it applies from the next load.
        return when (val result = cardsInteractor.fetchCards(url, taskId, sbrEnabled = featuringManager.isEnabled(FeatureType.SBR_CHECK_AVAILABILITY_V2))) {
            is GetCards.Result2.Success -> PickUpBankCardsLoadSuccess(result.cards.map(::mapCard))
            is GetCards.Result2.Error -> PickUpBankCardsLoadError(result.networkError)
        }
    }
}
