/*
 * Drives the lorvaRa screen. It refreshes the UI on the first view connection and on reload, and
 * opens a help URL. The other action loads offer info and opens the cash executor chooser under a
 * fixed request code. When the chooser's result comes back under that code, it is turned into a
 * LorvaRaResult and the activity finishes with it.
 */
package com.zalmefen.taskCardImpl.features.lorvaRa.presentation

import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCard.LorvaRaResult
import com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor.GetOfferInfoById
import com.zalmefen.utils.const_.NavigationConst
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class LorvaRaController(
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    private val request: LorvaRaRequest,
    private val offerInfoInteractor: GetOfferInfoById
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {
    /**
     * Re-runs the same updateUi refresh that the first view connection triggers.
     */
    fun reload() {
        updateUi()
    }

    fun onHelpClicked() {
        navigateTo(OpenYoudoUrlRequest(NavigationConst.ConstantUrls.SBR_HELP_URL.url))
    }

    @Suppress("ComplexCondition")
    fun onDraneZaClicked() {
        // Offer details (price, date, version, user) come from the interactor, while the offer and
        // task ids come from this screen's request.
        launchCoroutine {
            val offerInfoResponse = (offerInfoInteractor.execute(
                request.offerId
            ) as GetOfferInfoById.Result.Success)

            navigateTo(
                ChooseCashExecutorRequest(
                    launchSource = SourceStart.TASK_CARD,
                    offerId = request.offerId,
                    price = offerInfoResponse.price,
                    dateActual = offerInfoResponse.dateActual,
                    offerVersion = offerInfoResponse.offerVersion,
                    userId = offerInfoResponse.userId,
                    taskId = request.taskId
                ),
                CHOOSE_CASH_EXECUTOR_REQUEST_CODE
            )
        }
    }

    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        // Results for any other request code, including a null one, are ignored.
        if (requestCode != CHOOSE_CASH_EXECUTOR_REQUEST_CODE) return
        // Only ChooseCashExecutorResult.Error maps to LorvaRaResult.Error. Any other result,
        // including null, is reported as Success, and the activity finishes in both cases.
        finishActivityWithSuccess(
            when (requestResult) {
                is ChooseCashExecutorResult.Error -> LorvaRaResult.Error
                else -> LorvaRaResult.Success
            }
        )
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        // Later reconnections skip the refresh and keep what the view already shows.
        if (isFirstConnection) {
            updateUi()
        }
    }

    private companion object {
        /**
         * Must match the check in onNavigationResult, and must differ from any other request code
         * this controller navigates with.
         */
        const val CHOOSE_CASH_EXECUTOR_REQUEST_CODE: Int = 0
    }
}
