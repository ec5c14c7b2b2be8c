/*
 * Turns user actions on a list of saved bank cards into CardListEvent view actions, and edits the
 * list when a card is removed. A card tap looks the card up through GetCardList. A card that needs
 * no secure code is uploaded at once, and the upload result chooses the event. Removal spans two
 * calls: onCardRemove opens a confirmation dialog with a request code and payload, and
 * onNavigationResult reads them back to remove the card. The list itself is loaded from
 * notifyConnected.
 */
package com.zalmefen.cardpaymentImpl.pages.cardList.presentation

import com.zalmefen.cardpaymentImpl.pages.cardList.data.InitInfo
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.EditCardList
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.GetCardList
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.InitCardList
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.SaveUploadedCard
import com.zalmefen.cardpaymentImpl.pages.cardList.interactors.UploadBoundCard
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.resources.ResourceProvider
import app.payment.cards.UploadedCardEntity
import resource.ids.StringIds

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class CardListController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val initCardList: InitCardList,
    private val getCardList: GetCardList,
    private val editCardList: EditCardList,
    private val uploadBoundCard: UploadBoundCard,
    private val saveUploadedCard: SaveUploadedCard,
    private val initInfo: InitInfo,
    private val resourcesManager: ResourceProvider
) : BaseController2(
    defaultCoroutineContext,
    updater,
    baseControllerDependencies
) {

    /**
     * A null uuid stands for the new-card entry. Any other uuid must match a card in the current
     * list, or the non-null assertion throws.
     */
    fun onCardClick(cardUuid: String?) {
        launch {
            when (cardUuid) {
                // new card
                null -> sendViewAction(
                    CardListEvent.NewCard(initInfo.paymentAmount)
                )

                else -> {
                    val card = getCardList().cards.firstOrNull { it.uuid == cardUuid }!!
                    // A card that needs a secure code goes to the view to collect it, along with
                    // its system and number tail for display. Any other card is charged directly
                    // through UploadBoundCard.
                    when (card.isSecureCodeNecessary) {
                        true -> sendViewAction(
                            CardListEvent.BoundCard(
                                paymentAmount = initInfo.paymentAmount,
                                cardSystem = card.cardSystem,
                                cardNumberTail = card.numberTail,
                                cardUuid = card.uuid
                            )
                        )
                        false -> launch {
                            when (val result = uploadBoundCard(cardUuid)) {
                                is UploadBoundCard.UploadResult.NetworkFailure -> handleNetworkError(result.error)
                                is UploadBoundCard.UploadResult.InvalidCard -> sendViewAction(
                                    CardListEvent.InvalidCard
                                )
                                is UploadBoundCard.UploadResult.NeedThreeDs -> {
                                    // The card uuid and order id are saved before NeedThreeDs is
                                    // sent, so the pair is already stored when the view starts the
                                    // 3-DS step.
                                    saveUploadedCard(
                                        entity = UploadedCardEntity(
                                            uuid = cardUuid,
                                            orderId = result.orderId
                                        )
                                    )
                                    sendViewAction(
                                        CardListEvent.NeedThreeDs(
                                            result.orderId,
                                            result.url,
                                            result.body,
                                            result.successUrl,
                                            result.failUrl
                                        )
                                    )
                                }
                                is UploadBoundCard.UploadResult.Success -> sendViewAction(
                                    CardListEvent.Success(
                                        orderId = result.orderId
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This only asks for confirmation. The uuid travels with the dialog as CardPayload, so the
     * removal can run once the answer arrives.
     */
    fun onCardRemove(cardUuid: String) {
        launch {
            // Both button labels are upper-cased, while the title is used as stored.
            val infoDialogRequest = InfoDialogRequest(
                title = resourcesManager.getString(StringIds.removeCardTitle),
                positiveButtonLabel = resourcesManager
                    .getString(StringIds.removeCardPositive).uppercase(),
                negativeButtonLabel = resourcesManager
                    .getString(StringIds.removeCardNegative).uppercase(),
            )
            requestDialog(
                request = infoDialogRequest,
                requestCode = CARD_REMOVE_REQUEST_CODE,
                payload = CardPayload(cardUuid = cardUuid)
            )
        }
    }

    fun onFailure() = sendViewAction(
        CardListEvent.Failure
    )

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        extra: Serializable?
    ) {
        // Results of other requests, non-dialog results and any action other than the positive
        // button are ignored. For example, a negative press leaves the card in place.
        if (requestCode == CARD_REMOVE_REQUEST_CODE)
            (requestResult as? InfoDialogResult)
                ?.takeIf { it.action == InfoDialogResult.Action.PositivePressed }
                ?.let {
                    launch {
                        // extra is expected to be the CardPayload sent with the dialog, and any
                        // other type throws ClassCastException. A successful removal needs no
                        // further action here.
                        when (
                            val result = editCardList
                                .removeCard((extra as CardPayload).cardUuid)
                        ) {
                            is EditCardList.Result.Error -> handleNetworkError(
                                error = result.networkError
                            )
                            is EditCardList.Result.Success -> Unit
                        }
                    }
                }
    }

    /**
     * Only the first connection loads the list. On later ones takeIf yields null, so initCardList
     * is not called.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        launchTaskAndUpdate {
            isFirstConnection
                .takeIf { it }
                ?.run { initCardList() }
        }
    }

    companion object {
        /**
         * Tags the removal dialog so that onNavigationResult can pick out its result.
         */
        private const val CARD_REMOVE_REQUEST_CODE = 3492
    }

    /**
     * Serializable so it can go out as the dialog payload and be cast back from extra in
     * onNavigationResult.
     */
    data class CardPayload(val cardUuid: String) : Serializable
}
