/*
 * Closed set of view actions for the add-offer flow; AddOfferController turns presenter calls into
 * these and hands them to sendAction. Data objects carry no payload. Data classes carry the ids,
 * flags or request the receiver needs, such as a nullable offerId for BindExecutorCard or a
 * nullable cardId for ExecutorCards.
 */
package com.zalmefen.addOfferImpl.main.presentation

import com.zalmefen.addOffer.AddOfferResult
import com.zalmefen.addOfferImpl.pages.templateEdit.navigation.EvlaVanRequest
import actions.ViewAction

sealed class AddOfferAction : ViewAction {
    data class BindExecutorCard(val taskId: Long, val offerId: Long?, val goBackAfterSuccess: Boolean) : AddOfferAction()

    data object PaymentVariant : AddOfferAction()
    data object DrareRia : AddOfferAction()
    data object EditDescription : AddOfferAction()
    data object CreateWelroBex : AddOfferAction()
    data class EvlaVan(val request: EvlaVanRequest) : AddOfferAction()

    data class ExecutorCards(val cardId: Long?) : AddOfferAction()
    data object WelvoMex : AddOfferAction()
    data object LimitedWelvoMex : AddOfferAction()
    data object Back : AddOfferAction()
    data object Close : AddOfferAction()

    data class FinishWithResult(val addOfferResult: AddOfferResult) : AddOfferAction()
}
