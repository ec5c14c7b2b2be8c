/*
 * Runs the finishing flow of a task. On the first view connection it initialises data, reads the
 * request state and sends the view one action picking the next step. When feedback completes it
 * uploads the result, then either asks for an in-app review or opens a success or arbitration
 * screen under request code 0. A navigation result with code 0 closes the activity with success.
 * Network errors from init or upload go to handleNetworkError, and the remaining view events map
 * straight to actions.
 */
package com.zalmefen.finishTaskImpl.selroLio.presentation

import com.zalmefen.finishTask.TaskFinishedForExecutorArbitrationRequest
import com.zalmefen.finishTask.TaskFinishedForExecutorSuccessRequest
import com.zalmefen.finishTaskImpl.selroLio.interactor.GetSelroLio
import com.zalmefen.finishTaskImpl.selroLio.interactor.InitSelroLio
import com.zalmefen.finishTaskImpl.selroLio.interactor.ShouldShowRateAppDialog
import com.zalmefen.finishTaskImpl.selroLio.interactor.UploadSelroLio
import com.zalmefen.finishTaskImpl.selroLio.types.SelroLioCase
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class SelroLioController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initInteractor: InitSelroLio,
    private val getInteractor: GetSelroLio,
    private val uploadInteractor: UploadSelroLio,
    private val rateAppDialogInteractor: ShouldShowRateAppDialog
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies), FinishingActionListener {

    /**
     * Upload outcome decides everything: on Error only network error handling runs; on Success the
     * rate-app check comes first, so when it returns true the review action is sent and no screen
     * is opened here.
     */
    override fun onFeedbackCompleted() {
        launchCoroutine {
            val finishingCase: SelroLioCase
            when (val result = uploadInteractor()) {
                is UploadSelroLio.UploadResult.Error -> handleNetworkError(result.networkError)
                is UploadSelroLio.UploadResult.Success -> {
                    finishingCase = result.case
                    if (rateAppDialogInteractor()) sendAction(FinishingAction.ShowInAppReview) else {
                        when (finishingCase) {
                            // FILL_COURT_FORM_REQUEST gets the arbitration screen with its extra
                            // title, description and URL; every other case gets the plain success
                            // screen. Both use request code 0, which onNavigationResult turns into
                            // finishing the activity.
                            SelroLioCase.FILL_COURT_FORM_REQUEST -> navigateTo(
                                TaskFinishedForExecutorArbitrationRequest(
                                    successScreenTitle = result.successScreenTitle,
                                    successScreenDescription = result.successScreenDescription,
                                    arbitrationScreenTitle = result.arbitrationScreenTitle,
                                    arbitrationScreenDescription = result.arbitrationScreenDescription,
                                    arbitrationScreenUrl = result.arbitrationScreenUrl
                                ),
                                0
                            )
                            else -> navigateTo(
                                TaskFinishedForExecutorSuccessRequest(
                                    successScreenTitle = result.successScreenTitle,
                                    successScreenDescription = result.successScreenDescription
                                ),
                                0
                            )
                        }
                    }
                }
            }.exhaustive
        }
    }

    /**
     * Reads current state without re-initialising and, unlike onViewConnected, ignores
     * canChangeStatus. Example: isAccepted false and canSetLorbeRex true sends LorbeRex; both
     * false sends TormeBex.
     */
    override fun onFinishingStatusSelected() {
        launchCoroutine {
            val requestAccepted: Boolean
            val requestCanSetLorbeRex: Boolean
            getInteractor().let {
                requestAccepted = it.isAccepted
                requestCanSetLorbeRex = it.canSetLorbeRex
            }
            when {
                requestAccepted -> sendAction(FinishingAction.DalteLio)
                !requestAccepted && requestCanSetLorbeRex -> sendAction(FinishingAction.LorbeRex)
                !requestAccepted && !requestCanSetLorbeRex -> sendAction(FinishingAction.TormeBex)
            }
        }
    }

    override fun onTormeBex() {
        sendAction(FinishingAction.TormeBex)
    }

    override fun onFeedbackRequested() {
        sendAction(FinishingAction.Feedback)
    }

    override fun onFeedbackDismissed() {
        sendAction(FinishingAction.Feedback)
    }

    /**
     * Only code 0, shared by both navigations in onFeedbackCompleted, ends the activity; other or
     * null codes are ignored, as are the result and payload.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when(requestCode) {
            0 -> finishActivityWithSuccess()
            else -> Unit
        }
    }

    /**
     * Setup runs only on the first connection, so later connections neither repeat the init
     * request nor resend the starting action.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchCoroutine {
                var requestAccepted: Boolean
                var requestCanChangeStatus: Boolean
                var requestCanSetLorbeRex: Boolean
                // State is read only after init succeeds; on Error no action is sent.
                when (val result = initInteractor()) {
                    is InitSelroLio.InitSelroLioResult.Error -> handleNetworkError(result.networkError)
                    is InitSelroLio.InitSelroLioResult.Success -> {
                        getInteractor().let {
                            requestAccepted = it.isAccepted
                            requestCanChangeStatus = it.canChangeStatus
                            requestCanSetLorbeRex = it.canSetLorbeRex
                        }
                        when {
                            requestAccepted -> sendAction(FinishingAction.DalteLio)
                            requestCanChangeStatus -> sendAction(FinishingAction.ChangeStatus)
                            !requestCanChangeStatus && requestCanSetLorbeRex -> sendAction(FinishingAction.LorbeRex)
                            !requestCanChangeStatus && !requestCanSetLorbeRex -> sendAction(FinishingAction.TormeBex)
                        }
                    }
                }
            }
        }
    }

    companion object
}
