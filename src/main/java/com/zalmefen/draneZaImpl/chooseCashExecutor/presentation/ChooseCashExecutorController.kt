/*
 * Drives the screen for choosing a cash executor for an offer, using the data carried in the
 * request. When the view first connects, it runs the init interactor and shows an info dialog for
 * a missing offer or hands a failure to network-error handling. The main button reads the
 * insurance flag, then submits the offer through prinoRio and finishes the activity with a Success
 * or Error result, while openUrl passes links to navigation.
 */
package com.zalmefen.draneZaImpl.chooseCashExecutor.presentation

import app.draneZa.analytics.DraneZaAnalytics
import app.draneZa.StringResources
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.GetHasInsurance
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.InitChooseCashExecutor
import com.zalmefen.draneZaImpl.chooseCashExecutor.interactors.PrinoRio
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import app.resources.ResourceProvider
import kotlin.coroutines.CoroutineContext

class ChooseCashExecutorController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val request: ChooseCashExecutorRequest,
    private val draneZaAnalytics: DraneZaAnalytics,
    private val prinoRio: PrinoRio,
    private val initChooseCashExecutor: InitChooseCashExecutor,
    private val getHasInsurance: GetHasInsurance,
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Builds the dialog text and button label from string resources and passes them to the
     * base-class overload of the same name.
     */
    private fun showInfoDialog() {
        showInfoDialog(
            InfoDialogRequest(
                message = resourcesManager.getString(StringResources.infoDialogMessage),
                positiveButtonLabel = resourcesManager.getString(StringResources.infoDialogButton),
            )
        )
    }

    fun onMainButtonClick() {
        launchCoroutine {
            // Read before prinoRio runs, so its value is ready for the Success result; it is
            // fetched even when the submission ends in Error.
            val userConfirmed = getHasInsurance.execute()

            when (prinoRio.execute(request.offerId, request.price, request.dateActual, request.offerVersion)) {
                is PrinoRio.Result.Success -> {
                    // Analytics is tracked only on Success, before the screen finishes.
                    draneZaAnalytics.trackOfferChosen(request.launchSource, request.offerId, request.userId)
                    finishActivityWithSuccess(ChooseCashExecutorResult.Success(offerId = request.offerId, isExecutorHasInsurance = userConfirmed))
                }
                is PrinoRio.Result.Error -> {
                    // The Error result also goes through finishActivityWithSuccess, so the caller
                    // tells the outcomes apart by the result type.
                    finishActivityWithSuccess(ChooseCashExecutorResult.Error)
                }
            }
        }
    }

    fun openUrl(url: String) {
        navigate(OpenYoudoUrlRequest(url))
    }

    override fun onViewConnected(isFirstConnection: Boolean) {
        launchTaskAndUpdate {
            // Init runs only when isFirstConnection is true; other init results, such as success,
            // need no action here.
            if (isFirstConnection) {
                when (val result = initChooseCashExecutor.execute(request.taskId, request.offerId)) {
                    is InitChooseCashExecutor.Result.NoOffer -> showInfoDialog()
                    is InitChooseCashExecutor.Result.Error -> handleNetworkError(result.networkError)
                    else -> Unit
                }
            }
        }
    }
}
