/*
 * Runs the bound-card payment screen. On pay, it clears the validation error list held in the
 * injected Container and runs UploadBoundCard inside a progress task. Each outcome becomes a view
 * action, a network-error handling call, or an in-place update of that error list. For 3-D Secure,
 * the order is saved through SaveBoundCard before the view is told to open the bank page.
 */
package com.zalmefen.cardpaymentImpl.pages.boundCard.presentation

import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.SaveBoundCard
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard.UploadError
import com.zalmefen.cardpaymentImpl.pages.boundCard.interactors.UploadBoundCard.UploadResult
import com.zalmefen.data.container.Container
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import app.payment.card.BoundCardEntity

class BoundCardPaymentController(
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val saveBoundCard: SaveBoundCard,
    private val uploadBoundCard: UploadBoundCard,
    private val validationErrors: Container<MutableList<UploadError>>
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Refreshes the UI on every connection, not only the first one.
        updateUi()
    }

    fun onPayClick(securityCode: String){
        // Drops errors from an earlier attempt; this runs in its own coroutine, apart from the
        // payment task below.
        launch { validationErrors.getValue().clear() }
        launchTaskWithProgress {
            val result = uploadBoundCard.invoke(securityCode)
            when(result) {
                is UploadResult.NetworkFailure -> handleNetworkError(result.error)
                is UploadResult.InvalidCard -> sendViewAction(BoundCardPaymentResult.InvalidCard)
                is UploadResult.Success -> sendViewAction(BoundCardPaymentResult.Success(result.orderId))
                is UploadResult.NeedThreeDs -> {
                    // The order id is stored before the view leaves for 3-D Secure.
                    saveBoundCard(BoundCardEntity(result.orderId))
                    sendViewAction(
                        BoundCardPaymentResult.NeedThreeDs(
                            orderId = result.orderId,
                            url = result.url,
                            body = result.body,
                            successUrl = result.successUrl,
                            failUrl = result.failUrl
                        )
                    )
                }
                is UploadResult.ValidationFailure -> {
                    // Clearing before adding leaves only this attempt's errors, e.g. a single
                    // WrongSecurityCodeLengthError for a two-digit code.
                    validationErrors.getValue().clear()
                    validationErrors.getValue().addAll(result.errors)
                }
            }
        }
    }

    /**
     * Sends Failure directly, without calling the interactor.
     */
    fun showFailure() = sendViewAction(BoundCardPaymentResult.Failure)

    /**
     * Submitting the form behaves exactly like pressing pay.
     */
    fun onSubmit(securityCode: String) = onPayClick(securityCode)

}
