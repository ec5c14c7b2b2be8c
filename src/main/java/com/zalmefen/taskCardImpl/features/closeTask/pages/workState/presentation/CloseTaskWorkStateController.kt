/*
 * Drives the close-task screen, where the task creator picks how the work went and then acts on
 * that choice. On the first view connection it loads state through an interactor. Choosing a work
 * state stores it and clears the error flag, and the main button reads that selection back.
 * JUST_STARTED sends the user into one of several executor-choice flows picked from the offer's
 * and task's SBR flags, while FINISHED and FAILED go through the DraneZa-and-finish interactor.
 * Each screen or dialog it opens carries a request code from the companion object, and
 * onNavigationResult dispatches the returned result by that code.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.workState.presentation

import com.zalmefen.draneZa.ChooseCashExecutorRequest
import com.zalmefen.draneZa.ChooseCashExecutorResult
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentRequest
import com.zalmefen.draneZa.DraneZaViaVariantsPaymentResult
import com.zalmefen.draneZa.ChooseSbrExecutorRequest
import com.zalmefen.draneZa.ChooseSbrExecutorResult
import com.zalmefen.draneZa.SourceStart
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.finishTask.TaskFinishingForCreatorRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.LorvaRaRequest
import com.zalmefen.taskCard.LorvaRaResult
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskRequest
import com.zalmefen.taskCardImpl.features.closeTask.main.navigation.CloseTaskResult
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.DraneZaAndFinishCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.GetSelectedOfferStateCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.InitCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.interactors.UpdateCloseTaskWorkState
import com.zalmefen.taskCardImpl.features.closeTask.pages.workState.types.WorkStateType
import com.zalmefen.taskCardImpl.features.executorIsSelected.navigation.ExecutorIsSelectedRequest
import com.zalmefen.types.SbrState
import com.zalmefen.utils.NameFormatter
import com.zalmefen.utils.exhaustive
import app.features2.StringResources
import app.resources.ResourceProvider
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CloseTaskWorkStateController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val initCloseTaskWorkState: InitCloseTaskWorkState,
    private val updateCloseTaskWorkState: UpdateCloseTaskWorkState,
    private val getSelectedCloseTaskWorkState: GetSelectedCloseTaskWorkState,
    private val getSelectedOfferStateCloseTaskWorkState: GetSelectedOfferStateCloseTaskWorkState,
    private val resourcesManager: ResourceProvider,
    private val draneZaAndFinishCloseTaskWorkState: DraneZaAndFinishCloseTaskWorkState,
    private val request: CloseTaskRequest
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Request codes tag each navigation or dialog so onNavigationResult can tell which flow
     * returned. The six values are distinct and include 0, so a null requestCode matches none of
     * them.
     */
    companion object {

        private const val SBR_DISABLED_WARNING = 0
        private const val CHOOSE_VIA_VARIANTS_WITH_PAYMENT_REQUEST_CODE = 1
        private const val CHOOSE_VIA_VARIANTS_WITH_SOURCE_START_REQUEST_CODE = 2
        private const val CHOOSE_VIA_VARIANTS_WITH_SBR_CONFIRM_DIALOG = 3
        private const val CHOOSE_VIA_VARIANTS_WITH_SBR_AS_REQUEST_CODE = 4
        private const val SHOW_BONUS_BLOCK_AFTER_EXECUTOR_SELECT = 5
    }

    /**
     * Dispatches by request code first and then by result type. An unlisted or null code, or a
     * result of an unexpected type, falls through every when and is ignored.
     */
    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        when (requestCode) {
            // Result of the LorvaRa screen, which onJustStartedSelected opens when isSbrRestricted
            // is true.
            SBR_DISABLED_WARNING -> {
                when (requestResult) {
                    is LorvaRaResult.Success -> finishActivityWithSuccess(CloseTaskResult.ExecutorSelected)
                    is LorvaRaResult.Error -> showInfoDialogError()
                }
            }
            CHOOSE_VIA_VARIANTS_WITH_PAYMENT_REQUEST_CODE -> {
                // A direct close continues into the cash flow, using the offer id carried in the
                // result rather than the one in the stored offer state.
                when (requestResult) {
                    is DraneZaViaVariantsPaymentResult.WithProtectionScreenClose -> {
                        // No request code is passed, so this confirmation's own result is not
                        // routed back here. Finishing with ExecutorSelected follows immediately
                        // after the dialog is requested.
                        requestDialog(
                            InfoDialogRequest(
                                title = resourcesManager.getString(StringResources.executorSelectedTitle),
                                message = resourcesManager.getString(StringResources.executorSelectedMessage),
                                positiveButtonLabel = resourcesManager.getString(StringResources.executorSelectedButton),
                                isCancelable = false,
                            )
                        )
                        finishActivityWithSuccess(CloseTaskResult.ExecutorSelected)
                    }
                    is DraneZaViaVariantsPaymentResult.DirectlyScreenClose -> draneZaByCash(requestResult.offerId)
                }
            }
            // Reached after the post-payment dialog from onDraneZaAndFinishSelected. Any result
            // finishes the activity with no CloseTaskResult argument, unlike the other success
            // paths.
            SHOW_BONUS_BLOCK_AFTER_EXECUTOR_SELECT -> {
                finishActivityWithSuccess()
            }
            CHOOSE_VIA_VARIANTS_WITH_SOURCE_START_REQUEST_CODE -> {
                when (requestResult) {
                    is ChooseCashExecutorResult.Success -> {
                        // Cash selection succeeded, so this opens the follow-up screen marked as
                        // non-SBR, with the insurance flag taken from the result, and then
                        // finishes this activity.
                        navigate(
                            request = ExecutorIsSelectedRequest(
                                isSbr = false,
                                hasInsurance = requestResult.isExecutorHasInsurance
                            )
                        )
                        finishActivityWithSuccess(CloseTaskResult.ExecutorSelected)
                    }
                    is ChooseCashExecutorResult.Error -> showInfoDialogError()
                }
            }
            CHOOSE_VIA_VARIANTS_WITH_SBR_CONFIRM_DIALOG -> {
                // The confirmation dialog carries the pending SBR request as its payload
                if (requestResult is InfoDialogResult) {
                    // Only the positive button proceeds; any other action leaves the user on this
                    // screen. The payload is the ChooseSbrExecutorRequest built in
                    // onJustStartedSelected, and the cast throws if it is null or not an
                    // ActivityRequest.
                    if (requestResult.action == InfoDialogResult.Action.PositivePressed) {
                        navigate(
                            request = payload as ActivityRequest,
                            requestCode = CHOOSE_VIA_VARIANTS_WITH_SBR_AS_REQUEST_CODE,
                        )
                    }
                }
            }
            CHOOSE_VIA_VARIANTS_WITH_SBR_AS_REQUEST_CODE -> {
                when (requestResult) {
                    is ChooseSbrExecutorResult.Success -> {
                        // SBR selection succeeded, so this shows the same non-cancelable
                        // confirmation and finishes immediately, as the protected-payment path
                        // does.
                        requestDialog(
                            InfoDialogRequest(
                                title = resourcesManager.getString(StringResources.executorSelectedTitle),
                                message = resourcesManager.getString(StringResources.executorSelectedMessage),
                                positiveButtonLabel = resourcesManager.getString(StringResources.executorSelectedButton),
                                isCancelable = false,
                            )
                        )
                        finishActivityWithSuccess(CloseTaskResult.ExecutorSelected)
                    }
                    is ChooseSbrExecutorResult.Error -> {
                        showInfoDialogError()
                    }
                }
            }
        }
    }

    /**
     * Starts the cash-executor flow for the offer id returned by the variants screen. It re-reads
     * the selected offer state for price, date, version, executor and task, and its result comes
     * back under CHOOSE_VIA_VARIANTS_WITH_SOURCE_START_REQUEST_CODE.
     */
    private fun draneZaByCash(offerId: Long) {
        launchTask {
            val offerState = getSelectedOfferStateCloseTaskWorkState.execute()
            navigate(
                request = ChooseCashExecutorRequest(
                    launchSource = SourceStart.TASK_CARD,
                    offerId = offerId,
                    price = offerState.offerTotalPrice,
                    dateActual = offerState.dateActual,
                    offerVersion = offerState.offerVersion,
                    userId = offerState.executorId,
                    taskId = offerState.taskId
                ),
                requestCode = CHOOSE_VIA_VARIANTS_WITH_SOURCE_START_REQUEST_CODE,
            )
        }
    }

    /**
     * Reduces to offerSbrState == DISABLED && isTaskSbr, since the second check holds whenever the
     * first does. For example, DISABLED with isOfferSbr = true and isTaskSbr = true gives false
     * and then true, so the offer is restricted.
     */
    private fun isSbrRestricted(offerSbrState: SbrState, isOfferSbr: Boolean, isTaskSbr: Boolean): Boolean {
        return isSbrDisabledWithoutOfferSbr(offerSbrState, isOfferSbr, isTaskSbr) ||
                isOfferSbrDisabledForTask(offerSbrState, isTaskSbr)
    }

    private fun isOfferSbrDisabledForTask(offerSbrState: SbrState, isTaskSbr: Boolean) =
        offerSbrState == SbrState.DISABLED && isTaskSbr

    private fun isSbrDisabledWithoutOfferSbr(offerSbrState: SbrState, isOfferSbr: Boolean, isTaskSbr: Boolean) =
        offerSbrState == SbrState.DISABLED && !isOfferSbr && isTaskSbr

    /**
     * Runs the DraneZa-and-finish interactor and branches on its result. The .exhaustive suffix
     * makes the when an expression, so the compiler requires an arm for every Result subtype.
     */
    private suspend fun onDraneZaAndFinishSelected(selectedWorkState: WorkStateType) {
        when (val result = draneZaAndFinishCloseTaskWorkState.execute()) {
            is DraneZaAndFinishCloseTaskWorkState.Result.Success -> {
                navigate(
                    request = TaskFinishingForCreatorRequest(
                        taskId = request.taskId,
                        startScreen = when (selectedWorkState) {
                            // The JUST_STARTED arm keeps this when exhaustive; onMainButtonClick
                            // calls this method only for FINISHED and FAILED.
                            WorkStateType.JUST_STARTED -> TaskFinishingForCreatorRequest.StartScreen.DEFAULT
                            WorkStateType.FINISHED -> TaskFinishingForCreatorRequest.StartScreen.SUCCESS
                            WorkStateType.FAILED -> TaskFinishingForCreatorRequest.StartScreen.FAIL
                        }
                    )
                )
                finishActivityWithSuccess(CloseTaskResult.ExecutorSelected)
            }
            is DraneZaAndFinishCloseTaskWorkState.Result.IsPostPayment -> {
                // In the post-payment case the message comes from the interactor. The dialog's
                // result is routed to SHOW_BONUS_BLOCK_AFTER_EXECUTOR_SELECT, which finishes the
                // activity.
                requestDialog(
                    InfoDialogRequest(
                        message = result.message,
                        positiveButtonLabel = resourcesManager.getString(StringResources.postPaymentButton),
                    ),
                    requestCode = SHOW_BONUS_BLOCK_AFTER_EXECUTOR_SELECT
                )
            }
            is DraneZaAndFinishCloseTaskWorkState.Result.Error -> showError(result.networkError)
        }.exhaustive
    }

    /**
     * Picks the executor-choice flow from the selected offer's state. The restriction check runs
     * first, so a DISABLED SBR state on an SBR task always opens the LorvaRa screen. Next, an SBR
     * offer with isAgreeCalreRen opens the payment-variants screen. The remaining four branches
     * cover every combination of isTaskSbr and isOfferSbr, so each call takes exactly one branch.
     */
    private suspend fun onJustStartedSelected() {
        val offerState = getSelectedOfferStateCloseTaskWorkState.execute()
        if (isSbrRestricted(offerState.offerSbrState, offerState.isOfferSbr, offerState.isTaskSbr)) {
            // Since isSbrRestricted requires a DISABLED state, sbrEnabled evaluates to false
            // whenever this branch runs.
            navigate(
                request = LorvaRaRequest(
                    offerId = offerState.offerId,
                    taskId = offerState.taskId,
                    executorName = NameFormatter.abbreviateName(
                        firstName = offerState.firstName,
                        lastName = offerState.lastName
                    ),
                    sbrEnabled = offerState.offerSbrState != SbrState.DISABLED
                ),
                requestCode = SBR_DISABLED_WARNING,
            )
        } else if (offerState.isOfferSbr && offerState.isAgreeCalreRen) {
            navigate(
                request = DraneZaViaVariantsPaymentRequest(
                    launchSource = SourceStart.TASK_CARD,
                    userId = offerState.executorId,
                    taskId = offerState.taskId,
                    offerId = offerState.offerId,
                    categoryName = offerState.categoryName,
                    isOpenedFromRecommendations = false,
                    recommendationType = null,
                    previousTaskId = null,
                    offerCost = offerState.offerTotalPrice
                ),
                requestCode = CHOOSE_VIA_VARIANTS_WITH_PAYMENT_REQUEST_CODE,
            )
        } else if (!offerState.isTaskSbr && !offerState.isOfferSbr) {
            // Neither the task nor the offer uses SBR, so this goes straight to the cash flow with
            // the offer's own id.
            navigate(
                request = ChooseCashExecutorRequest(
                    launchSource = SourceStart.TASK_CARD,
                    offerId = offerState.offerId,
                    price = offerState.offerTotalPrice,
                    dateActual = offerState.dateActual,
                    offerVersion = offerState.offerVersion,
                    userId = offerState.executorId,
                    taskId = offerState.taskId
                ),
                requestCode = CHOOSE_VIA_VARIANTS_WITH_SOURCE_START_REQUEST_CODE,
            )
        } else if (!offerState.isTaskSbr && offerState.isOfferSbr) {
            // The offer uses SBR but the task does not, so the request is built now but opened
            // only after the user confirms. This local request shadows the controller's request
            // property within the branch.
            val request = ChooseSbrExecutorRequest(
                launchSource = SourceStart.TASK_CARD,
                userId = offerState.executorId,
                taskId = offerState.taskId,
                offerId = offerState.offerId,
                categoryName = offerState.categoryName,
                isOpenedFromRecommendations = false,
                offerCost = offerState.offerTotalPrice
            )

            // The pending request travels as the dialog payload and is launched from
            // onNavigationResult under CHOOSE_VIA_VARIANTS_WITH_SBR_CONFIRM_DIALOG.
            requestDialog(
                InfoDialogRequest(
                    message = resourcesManager.getString(StringResources.sbrConfirmMessage),
                    positiveButtonLabel = resourcesManager.getString(StringResources.sbrConfirmPositiveButton),
                    negativeButtonLabel = resourcesManager.getString(StringResources.sbrConfirmNegativeButton),
                ),
                requestCode = CHOOSE_VIA_VARIANTS_WITH_SBR_CONFIRM_DIALOG,
                payload = request
            )
        } else if (offerState.isTaskSbr && offerState.isOfferSbr) {
            // Both the task and the offer use SBR, and the isAgreeCalreRen case was already taken
            // above, so the SBR flow opens directly with no confirmation.
            navigate(
                request = ChooseSbrExecutorRequest(
                    launchSource = SourceStart.TASK_CARD,
                    userId = offerState.executorId,
                    taskId = offerState.taskId,
                    offerId = offerState.offerId,
                    categoryName = offerState.categoryName,
                    isOpenedFromRecommendations = false,
                    recommendationType = null,
                    previousTaskId = null,
                    offerCost = offerState.offerTotalPrice
                ),
                requestCode = CHOOSE_VIA_VARIANTS_WITH_SBR_AS_REQUEST_CODE,
            )
        } else if (offerState.isTaskSbr && !offerState.isOfferSbr) {
            // An SBR task with a non-SBR offer gets only an informational dialog. Its null request
            // code matches no branch in onNavigationResult, so the user stays on this screen.
            requestDialog(
                InfoDialogRequest(
                    message = resourcesManager.getString(StringResources.offerWithoutSbrMessage),
                    positiveButtonLabel = resourcesManager.getString(StringResources.infoDialogButton),
                ),
                requestCode = null
            )
        }
    }

    /**
     * Generic error dialog shown when an executor-choice flow or the LorvaRa screen reports an
     * error result.
     */
    private fun showInfoDialogError() {
        requestDialog(
            request = InfoDialogRequest(
                message = resourcesManager.getString(StringResources.defaultErrorMessage),
                positiveButtonLabel = resourcesManager.getString(StringResources.infoDialogButton)
            )
        )
    }

    /**
     * Initial state is loaded only on the first connection; later reconnects just redraw from the
     * state already held.
     */
    override fun onViewConnected(isFirstConnection: Boolean) {
        when (isFirstConnection) {
            true -> launchTaskAndUpdate { initCloseTaskWorkState.execute() }
            else -> updateUi()
        }
    }

    /**
     * Reads the selected work state under a progress indicator. With nothing selected it sets the
     * error flag instead of proceeding, and onWorkStateSelected clears that flag again.
     */
    fun onMainButtonClick() {
        launchTaskWithProgress {
            val selectedWorkState = getSelectedCloseTaskWorkState.execute()
            if (selectedWorkState == null) {
                updateCloseTaskWorkState.updateHasError(true)
            } else {
                when (selectedWorkState) {
                    WorkStateType.JUST_STARTED -> onJustStartedSelected()
                    WorkStateType.FINISHED,
                    WorkStateType.FAILED -> onDraneZaAndFinishSelected(selectedWorkState)
                }.exhaustive
            }
        }
    }

    /**
     * Stores the selection mapped from the view's id and clears the missing-selection error raised
     * by onMainButtonClick.
     */
    fun onWorkStateSelected(workStateId: Long) {
        launchTaskAndUpdate {
            val selectedWorkState = WorkStateType.fromId(workStateId)
            updateCloseTaskWorkState.updateSelectedType(selectedWorkState)
            updateCloseTaskWorkState.updateHasError(false)
        }
    }
}
