/*
 * Takes input from the new-card screen. Field edits are forwarded to EditNewCard. A pay tap runs
 * UploadNewCard, and its result becomes a NewCardEvent, a network-error call or stored validation
 * errors. InitNewCard runs only on the first connection. validationErrors is a shared container
 * that is cleared before each upload and filled when validation fails.
 */
package com.zalmefen.cardpaymentImpl.pages.newCard.presentation

import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.EditNewCard
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.InitNewCard
import com.zalmefen.cardpaymentImpl.pages.newCard.interactors.UploadNewCard
import com.zalmefen.data.container.Container
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

class RaltaNoController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val editNewCard: EditNewCard,
    private val uploadNewCard: UploadNewCard,
    private val initNewCard: InitNewCard,
    private val validationErrors: Container<MutableList<UploadNewCard.ValidationError>>
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun notifyConnected(isFirstConnection: Boolean) {
        // The update task runs on every connection, but initialisation runs only on the first, so
        // reconnecting does not repeat it.
        launchTaskAndUpdate {
            if (isFirstConnection)
                initNewCard()
        }
    }

    /**
     * Field edits run in plain coroutines, without the progress indicator the pay flow uses.
     */
    fun onExpirationDateChanged(expirationDate: String) {
        launchCoroutine { editNewCard.changeExpirationDate(expirationDate) }
    }

    fun onNumberChanged(cardNumber: String) {
        launchCoroutine { editNewCard.changeNumber(cardNumber) }
    }

    fun onPayButtonClicked(securityCode: String) {
        // The clear runs in a separate coroutine from the upload task. The failure branch clears
        // again before adding, so old and new errors are never mixed, whichever coroutine finishes
        // first.
        launchCoroutine {
            validationErrors.getValue().clear()
        }

        launchTaskWithProgress {
            val result = uploadNewCard.invoke(securityCode)
            when (result) {
                is UploadNewCard.UploadResult.Success -> {
                    sendViewAction(NewCardEvent.NewCardSuccess(result.orderId))
                }
                is UploadNewCard.UploadResult.ValidationFailure -> {
                    validationErrors.getValue().clear()
                    validationErrors.getValue().addAll(result.errors)
                }
                is UploadNewCard.UploadResult.NetworkFailure -> {
                    // Network errors go to the base controller's handler rather than becoming a
                    // NewCardEvent.
                    handleNetworkError(result.error)
                }
                is UploadNewCard.UploadResult.NeedThreeDs -> {
                    // The order id is recorded before the event goes out, so it is already set
                    // when the view reacts to NeedThreeDs.
                    editNewCard.setOrderId(result.orderId)
                    sendViewAction(
                        NewCardEvent.NewCardNeedThreeDs(
                            orderId = result.orderId,
                            url = result.url,
                            body = result.body,
                            successUrl = result.successUrl,
                            failUrl = result.failUrl
                        )
                    )
                }
                is UploadNewCard.UploadResult.InvalidCard -> sendViewAction(NewCardEvent.NewCardInvalidCard)
            }
        }
    }

    /**
     * Cancelling is reported to the view as NewCardFailure and touches no upload or validation
     * state.
     */
    fun onCancelClicked() = sendViewAction(NewCardEvent.NewCardFailure)
}
