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
import caltarix.TrialInfo

/**
 * Handles a tap on a trial tariff. Every card payment it emits carries the order id from initInfo,
 * never one from the upload result.
 */
class CytaRixController(
    baseControllerDependencies: BaseControllerDependencies,
    updater: UiUpdater,
    defaultCoroutineContext: CoroutineContext,
    private val getTariff: GetTariff,
    private val uploadOffer: UploadOffer,
    private val initInfo: ProlongationStatus
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onTariffClick(tariffId: Long) {
        launchCoroutine {
            // The tariff is fetched before the upload call so the card-binding branch can take its
            // days, offers and price from it.
            val tariff: TrialInfo.Tariff = getTariff.getTariff(tariffId)
            val result: UploadOffer.UploadResult = uploadOffer.getCurrentTariff()
            when (result) {
                is UploadOffer.UploadResult.SensitiveDataRequired -> {
                    // Nothing to do for this result
                }

                is UploadOffer.UploadResult.NeedsCardBinding -> {
                    // Days, offers and price are taken from the selected tariff
                    emitViewAction(
                        PaymentResult.CardPayment(
                            initInfo.orderId,
                            result.amount,
                            tariff.daysCount,
                            tariff.offerCount,
                            tariff.price,
                            result.tariffId,
                            result.discount
                        )
                    )
                }

                is UploadOffer.UploadResult.NeedsProlongation -> {
                    // For prolongation, days, offers and price come from the result rather than
                    // from the tariff the user tapped.
                    emitViewAction(
                        PaymentResult.CardPayment(
                            initInfo.orderId,
                            result.amount,
                            result.daysCount,
                            result.offerCount,
                            result.price,
                            result.tariffId,
                            result.discount
                        )
                    )
                }

                is UploadOffer.UploadResult.NetworkError -> {
                    // A network failure goes to the base error handling, and no view action is
                    // emitted.
                    handleError(result.error)
                }

                is UploadOffer.UploadResult.TariffUploaded -> {
                    // Only this result reports success to the view.
                    emitViewAction(PaymentResult.SuccessPayment)
                }
            }.exhaustive
        }
    }

    /**
     * Refreshes on every connection, the first one included.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        refresh()
    }
}
