/*
 * Turns a tap on a tariff into a one-off effect. Inside one coroutine it loads the tariff by id,
 * then runs the offer upload. Because the calls run in that order, the upload starts only after
 * the tariff has loaded. The upload result then becomes a card payment request, a success effect,
 * a network error or nothing. The base controller supplies coroutine launching, effect emission
 * and network error handling.
 */
package com.zalmefen.trialImpl.pages.tariffs.presentation

import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.trialImpl.interactors.UploadOffer
import com.zalmefen.trialImpl.pages.tariffs.interactors.GetTariff
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext
import payment.card.PaymentResult
import caltarix.ProlongationStatus
import caltarix.CaltaRixEntity

/**
 * Handles a tap on a trial tariff. Every card payment it emits carries the task id from initInfo,
 * never one from the upload result.
 */
internal class CytaRixController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val getTariff: GetTariff,
    private val uploadOffer: UploadOffer,
    private val initInfo: ProlongationStatus
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onTariffClick(tariffId: Long) {
        launchCoroutine {
            // The tariff is loaded for every result, although only the NeedCardPayment branch
            // reads it.
            val tariff: CaltaRixEntity.Tariff = getTariff(tariffId)
            val result: UploadOffer.UploadResult = uploadOffer()
            // Calling exhaustive on the when makes it an expression, so Kotlin requires a branch
            // for every result case.
            when (result) {
                is UploadOffer.UploadResult.NeedCardBinding -> {
                    // Nothing to do for this result
                }

                is UploadOffer.UploadResult.NeedCardPayment -> {
                    // Days, offers and price are taken from the selected tariff
                    emitEffect(
                        PaymentResult.CardPayment(
                            initInfo.taskId,
                            result.amount,
                            tariff.daysCont,
                            tariff.offerCount,
                            tariff.price,
                            result.objectId,
                            result.objectType
                        )
                    )
                }

                is UploadOffer.UploadResult.NeedCardPaymentWithProlongation -> {
                    // With prolongation, days, offers and price come from the upload result rather
                    // than the tariff. Both card branches take amount, objectId and objectType
                    // from the result.
                    emitEffect(
                        PaymentResult.CardPayment(
                            initInfo.taskId,
                            result.amount,
                            result.daysCont,
                            result.offerCount,
                            result.price,
                            result.objectId,
                            result.objectType
                        )
                    )
                }

                is UploadOffer.UploadResult.NetworkFailure -> {
                    // No effect is emitted; the error goes to the base controller.
                    handleNetworkError(result.error)
                }

                is UploadOffer.UploadResult.Success -> {
                    emitEffect(PaymentResult.PaymentSuccess)
                }
            }.exhaustive
        }
    }

    /**
     * isFirstConnection is not read: every connection, first or later, triggers a UI update.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        updateUi()
    }
}
