/*
 * Builds an offer for the loaded task and submits it through saveOffer. On success it logs an
 * OfferAddedEvent and opens the vacancy success screen; on error it passes the network error on to
 * handleNetworkError.
 */
package com.zalmefen.taskCardImpl.pages.main.presentation

import app.analytics.events.OfferAddedEvent
import app.features2.StringResources
import com.zalmefen.network.data.solutions.SaveOfferRequestDTO
import com.zalmefen.network.interactors.solutions.SaveOffer
import com.zalmefen.taskCardImpl.features.offerForVacancySuccess.navigation.OfferForVacancySuccessRequest
import com.zalmefen.taskCardImpl.pages.main.interactors.GetMain

internal suspend fun MainController.saveOfferFromMainButton(
    result: GetMain.MainResult.Success
) {
    val entity = result.taskEntity
    val offerRequest = SaveOfferRequestDTO(
        SaveOfferRequestDTO.OfferUploadDTO(
            entity.id,
            null,
            resourcesManager.getString(StringResources.vacancyOfferComment),
            entity.run {
                // Without an amount the price comes from the budget, falling back to 0
                if (budget != null && amount == 0f) {
                    // The budget's max wins over its min. For example, max null and min 500 gives
                    // 500, and both null gives 0.
                    budget?.max ?: budget?.min ?: 0
                } else {
                    // With a non-zero amount or no budget at all, the price comes from
                    // priceDetails.totalPrice.
                    priceDetails.totalPrice
                }
            },
            false,
            null,
            null,
            request.searchUUID,
            false,
            null,
            false,
            null
        ),
        null
    )
    // Result types other than Error and Success fall through to else and are ignored.
    when (val value = saveOffer.execute(offerRequest)) {
        is SaveOffer.Result.Error -> handleNetworkError(value.networkError)
        is SaveOffer.Result.Success -> {
            analyticsManager.handleEvent(OfferAddedEvent(value.saveOfferEntity.offerId, true))
            navigate(OfferForVacancySuccessRequest, 12)
        }
        else -> Unit
    }
}
