package app.draneZa.presentation

import app.draneZa.analytics.DraneZaAnalytics
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import kotlin.coroutines.CoroutineContext

/**
 * The payment directly page: its one button chooses the offer without protection and closes the
 * variants screen with [DraneZaViaVariantsPaymentResult.DirectlyScreenClose], which the callers turn
 * into the cash choice of the executor.
 */
class DraneZaController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val draneZaAnalytics: DraneZaAnalytics,
    private val request: DraneZaViaVariantsPaymentRequest,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    fun onMainButtonClick() {
        // Tracked before finishing, as the with-protection page does.
        draneZaAnalytics.trackOfferChosen(request.launchSource, request.offerId, request.userId)
        finishActivityWithSuccess(DraneZaViaVariantsPaymentResult.DirectlyScreenClose(request.offerId))
    }
}
