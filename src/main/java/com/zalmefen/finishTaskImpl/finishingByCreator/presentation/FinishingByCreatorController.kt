/*
 * Runs the creator's task-finishing screen. On the first view connection it initialises the data
 * through initInteractor, reads the screen status through getInteractor and sends one view event
 * that picks which state to show. When feedback is completed it uploads through uploadInteractor,
 * then either asks for an in-app review or opens a success or arbitration result screen under
 * request code ROUTE_REQUEST_UPLOAD_FINISHING. When that screen returns a result, the whole first
 * load runs again. Network errors from the init and upload steps go to handleNetworkError.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.presentation

import com.zalmefen.finishTask.TaskFinishedForCreatorArbitrationRequest
import com.zalmefen.finishTask.TaskFinishedForCreatorSuccessRequest
import com.zalmefen.finishTaskImpl.finishingByCreator.domain.FinishingByCreatorEntity
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.GetFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.InitFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.ShouldShowRateAppDialog
import com.zalmefen.finishTaskImpl.finishingByCreator.interactor.UploadFinishingByCreator
import com.zalmefen.finishTaskImpl.finishingByCreator.types.FinishingByCreatorCase
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.utils.exhaustive
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class FinishingByCreatorController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val initInteractor: InitFinishingByCreator,
    private val getInteractor: GetFinishingByCreator,
    private val uploadInteractor: UploadFinishingByCreator,
    private val rateDialogInteractor: ShouldShowRateAppDialog,
    private val taskId: Long
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies),
    FinishingByCreatorActions {

    companion object {
        /**
         * Request code for both result-screen navigations; onNavigationResult matches it to
         * trigger a reload.
         */
        const val ROUTE_REQUEST_UPLOAD_FINISHING = 0
    }

    /**
     * Public way to force a full reload; it takes the same path as a first connection.
     */
    fun reloadData() {
        loadContent()
    }

    // The first load (the task from the server, then the first page) again.
    private fun loadContent() = onViewConnected(isFirstConnection = true)

    /**
     * Work happens only when isFirstConnection is true; later reconnections keep the state already
     * shown and send nothing.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        if (isFirstConnection) {
            launchInScope {
                val initFinishingResult = initInteractor.execute()

                // An init error ends the coroutine before getInteractor runs, so no status event
                // is sent in that case.
                when (initFinishingResult) {
                    is InitFinishingByCreator.Result.Success -> Unit
                    is InitFinishingByCreator.Result.Error -> {
                        handleNetworkError(initFinishingResult.networkError)
                        return@launchInScope
                    }
                }

                val screenStatus = getInteractor.execute()
                val isAcceptScoreStatusVisible = screenStatus.canChangeStatus
                val isDeclineStatusVisible = screenStatus.canSetLorbeRex

                // Branch order matters: a status of ACCEPTED gives DalteLio and DECLINED gives
                // LorbeRex, whatever the flags say. Otherwise canChangeStatus true gives
                // ChangeStatus. With canChangeStatus false, canSetLorbeRex true gives LorbeRex and
                // false gives TormeBex. So every combination sends exactly one event.
                if (screenStatus.finishingStatus == FinishingByCreatorEntity.FinishingStatus.ACCEPTED) {
                    sendAction(FinishingByCreatorEvent.DalteLio)
                } else if (screenStatus.finishingStatus == FinishingByCreatorEntity.FinishingStatus.DECLINED) {
                    sendAction(FinishingByCreatorEvent.LorbeRex)
                } else if (isAcceptScoreStatusVisible) {
                    sendAction(FinishingByCreatorEvent.ChangeStatus)
                } else if (!isAcceptScoreStatusVisible && isDeclineStatusVisible) {
                    sendAction(FinishingByCreatorEvent.LorbeRex)
                } else if (!isAcceptScoreStatusVisible && !isDeclineStatusVisible) {
                    sendAction(FinishingByCreatorEvent.TormeBex)
                }
            }
        }
    }

    override fun onFeedbackCompleted() {
        launchInScope {
            // The when is used as an expression and passed to exhaustive, so every ExecutionResult
            // subtype has to appear as a branch.
            when (val result = uploadInteractor.execute()) {
                is UploadFinishingByCreator.ExecutionResult.Success -> {
                    // The rate-app check comes first. When it returns true, only ShowInAppReview
                    // is sent and no result screen is opened here.
                    if (rateDialogInteractor()) {
                        sendAction(FinishingByCreatorEvent.ShowInAppReview)
                    } else {
                        // FILL_COURT_FORM_REQUEST opens the arbitration request with both the
                        // success and the arbitration texts and URL. Every other case opens the
                        // success request with only the success title and description.
                        when (result.case) {
                            FinishingByCreatorCase.FILL_COURT_FORM_REQUEST -> {
                                navigateTo(
                                    TaskFinishedForCreatorArbitrationRequest(
                                        taskId,
                                        result.successScreenTitle,
                                        result.successScreenDescription,
                                        result.arbitrationScreenTitle,
                                        result.arbitrationScreenDescription,
                                        result.arbitrationScreenUrl
                                    ),
                                    ROUTE_REQUEST_UPLOAD_FINISHING
                                )
                            }
                            else -> {
                                navigateTo(
                                    TaskFinishedForCreatorSuccessRequest(
                                        taskId,
                                        result.successScreenTitle,
                                        result.successScreenDescription
                                    ),
                                    ROUTE_REQUEST_UPLOAD_FINISHING
                                )
                            }
                        }
                    }
                }
                is UploadFinishingByCreator.ExecutionResult.LocalError -> Unit
                is UploadFinishingByCreator.ExecutionResult.Error -> handleNetworkError(result.networkError)
            }.exhaustive
        }
    }

    /**
     * Reads the status again but takes the accept flag from the ACCEPTED status, not from
     * canChangeStatus, so no branch here sends ChangeStatus.
     */
    override fun onFinishingStatusSelected() {
        launchCoroutine {
            val screenStatus = getInteractor.execute()
            val isAcceptScoreStatusVisible =
                screenStatus.finishingStatus == FinishingByCreatorEntity.FinishingStatus.ACCEPTED
            val isDeclineStatusVisible = screenStatus.canSetLorbeRex

            // ACCEPTED is handled first. The later branches therefore always see the accept flag
            // as false and choose only by canSetLorbeRex.
            if (screenStatus.finishingStatus == FinishingByCreatorEntity.FinishingStatus.ACCEPTED) {
                sendAction(FinishingByCreatorEvent.DalteLio)
            } else if (screenStatus.finishingStatus == FinishingByCreatorEntity.FinishingStatus.DECLINED) {
                sendAction(FinishingByCreatorEvent.LorbeRex)
            } else if (!isAcceptScoreStatusVisible && isDeclineStatusVisible) {
                sendAction(FinishingByCreatorEvent.LorbeRex)
            } else if (!isAcceptScoreStatusVisible && !isDeclineStatusVisible) {
                sendAction(FinishingByCreatorEvent.TormeBex)
            }
        }
    }

    override fun onTormeBex() {
        // Sends TormeBex right away without reading the status.
        sendAction(FinishingByCreatorEvent.TormeBex)
    }

    override fun onFeedbackClicked() {
        sendAction(FinishingByCreatorEvent.Feedback)
    }

    /**
     * A dismissal sends the same Feedback event as a click.
     */
    override fun onFeedbackDismissed() {
        sendAction(FinishingByCreatorEvent.Feedback)
    }

    /**
     * Only ROUTE_REQUEST_UPLOAD_FINISHING triggers a reload, so returning from either result
     * screen runs init and status selection again. Other or null codes are ignored, and so are
     * requestResult and payload.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            ROUTE_REQUEST_UPLOAD_FINISHING -> loadContent()
        }
    }
}
