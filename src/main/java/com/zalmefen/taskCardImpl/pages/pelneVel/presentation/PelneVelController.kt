/*
 * Runs a task's details page: it turns taps into navigation, dialogs and review-visibility
 * changes, and keeps the page fresh. On creation it subscribes to a task change flow, and each
 * event reloads the details and then redraws the UI. Edit actions first fetch the task's form
 * metadata, then open the edit flow. Navigation and dialog results come back through
 * onNavigationResult, which branches on the request codes in the companion object. Hiding a review
 * goes through a confirmation dialog whose payload carries the review id back, while showing one
 * runs at once.
 */
package com.zalmefen.taskCardImpl.pages.pelneVel.presentation

import analytics.core.EventHandler
import androidx.annotation.StringRes
import app.features2.StringResources
import app.resources.ResourceProvider
import app.analytics.events.TapProsAccountDetailsEvent
import app.taskcard.state.SuspendRunner
import appservices.ServiceAccess
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.ralvoNia.EditReviewRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.ixsaRa.IxsaRaResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCard.TaskMapRequest
import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider
import com.zalmefen.taskCardImpl.pages.pelneVel.data.GetPelneVel
import com.zalmefen.taskCardImpl.pages.pelneVel.data.UpdatePelneVel
import com.zalmefen.taskCardImpl.pages.pelneVel.interactors.PelneVelGetReview
import com.zalmefen.userProfile.CloseProfileAfterContactDialogResult
import com.zalmefen.userProfile.UserProfileRequest
import com.zalmefen.utils.const_.NavigationConst
import kotlinx.coroutines.launch
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

/**
 * Most handlers start work through launchCoroutine. The progress wrapper parentProgressDelegate is
 * used only around the review-visibility network call.
 */
class PelneVelController(
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    baseControllerDependencies: BaseControllerDependencies,
    private val updateDetails: UpdatePelneVel,
    private val getTaskChangeChannel: TaskFlowProvider,
    private val request: TaskCardRequest,
    private val getPelneVel: GetPelneVel,
    private val resourcesManager: ResourceProvider,
    private val changeReviewVisibility: ChangeReviewVisibility,
    private val parentProgressDelegate: SuspendRunner,
    private val analyticsManager: EventHandler,
    private val pelneVelGetReview: PelneVelGetReview,
) : BaseController2(
    defaultCoroutineContext = defaultCoroutineContext,
    uiUpdater = uiUpdater,
    baseControllerDependencies = baseControllerDependencies
) {

    /**
     * The collection runs as long as the controller's scope lives. updateDetails.execute() runs
     * before updateUi() on every event, so the redraw comes after the refreshed details are in
     * place.
     */
    init {
        launch {
            getTaskChangeChannel.events().collect {
                updateDetails.execute()
                updateUi()
            }
        }
    }

    /**
     * Shares launchEditStep with onEditStepWithIds. Here the payload is passed through untyped and
     * may be null.
     */
    fun onEditStep(stepName: String, controlName: String, payload: Any?) {
        launchEditStep(stepName = stepName, controlName = controlName, payload = payload)
    }

    /**
     * Whatever result comes back under RC_EDIT_REVIEW, onNavigationResult asks for a task update,
     * even if the edit was abandoned.
     */
    fun onEditReviewClick(reviewId: Long) {
        launchCoroutine {
            navigate(
                EditReviewRequest(
                    reviewId = reviewId,
                    taskId = request.taskId,
                ),
                RC_EDIT_REVIEW
            )
        }
    }

    /**
     * Runs synchronously without a coroutine. It opens the fixed insurance help URL, titled with
     * the localized help string.
     */
    fun onInsuranceHelpClick() {
        @StringRes
        val titleId = StringResources.insuranceHelpTitle
        val title = resourcesManager.getString(titleId)
        val url = NavigationConst.ConstantUrls.INSURANCE_HELP_URL.url
        navigate(OpenYoudoUrlRequest(url, title))
    }

    /**
     * Marks the details as already scrolled, so the stored state records that the focus step has
     * happened.
     */
    fun onItemFocused() {
        launchCoroutine {
            updateDetails.setAlreadyScrolled(alreadyScrolled = true)
        }
    }

    fun onTaskMapClick() {
        navigate(TaskMapRequest(request.taskId))
    }

    /**
     * The list of ids becomes the controlPayload of the edit request, unchanged.
     */
    fun onEditStepWithIds(stepName: String, controlName: String, ids: List<Long>) {
        launchEditStep(stepName = stepName, controlName = controlName, payload = ids)
    }

    /**
     * If the review lookup returns null, nothing happens. Otherwise the pager gets every media id
     * of the review plus the tapped index unchanged. For media ids 10, 11 and 12 with photoIndex
     * 1, it opens on the list [10, 11, 12] at index 1.
     */
    fun onReviewPhotoClick(reviewId: Long, photoIndex: Int) {
        launchCoroutine {
            val photo = pelneVelGetReview.execute(reviewId)
            if (photo != null) {
                val mediasIds: List<Long> = photo.media.map { it.id }
                navigate(PhotoPagerRequest(mediasIds, photoIndex))
            }
        }
    }

    /**
     * Only hiding asks for confirmation. The review id and the flag ride along as the dialog
     * payload, so the result handler can redo the call without keeping any state in the
     * controller.
     */
    fun onChangeReviewVisibility(reviewId: Long, hideReview: Boolean) {
        when {
            hideReview -> {
                val confirmAction: InfoDialogRequest = createConfirmOperationDialog()
                requestDialog(
                    request = confirmAction,
                    requestCode = RC_CONFIRM_CHANGE_REVIEW_VISIBILITY,
                    payload = ChangeReviewVisibilityInfoHolder(reviewId, hideReview)
                )
            }

            else -> {
                // Making a review visible skips the dialog and goes straight to the network call.
                changeReviewVisibility(reviewId, hideReview)
            }
        }
    }

    /**
     * The analytics event fires only when the tapped profile is not the id from
     * ServiceAccess.readLong(). Navigation to the profile happens in both cases.
     */
    fun onUserProfileClick(userId: Long) {
        launchCoroutine {
            val me = ServiceAccess.readLong()
            if (userId != me) {
                analyticsManager.handleEvent(TapProsAccountDetailsEvent(userId = userId))
            }
            navigate(
                request = UserProfileRequest(userId, taskId = request.taskId),
                requestCode = RC_USER_PROFILE
            )
        }
    }

    fun onWarningMessageCloseClick() {
        // This uses launchSafely rather than launchCoroutine, unlike the other handlers here.
        launchSafely {
            updateDetails.setWarningMessageClosed()
        }
    }

    /**
     * Any request code not listed here, null included, falls through with no action.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult?,
        payload: Serializable?
    ) {
        when (requestCode) {
            // A success asks for a task update. An error shows a dialog under RC_TASK_EDIT_ERROR,
            // and closing that dialog also asks for a task update, so both outcomes end in a
            // refresh.
            RC_EDIT_STEP -> {
                when (requestResult) {
                    is IxsaRaResult.TaskEditSuccess -> dispatchViewAction(TaskDetailsAction.RequestTaskUpdate)
                    is IxsaRaResult.TaskEditError -> showEditError(requestResult)
                    else -> Unit
                }
            }

            RC_TASK_EDIT_ERROR -> {
                dispatchViewAction(TaskDetailsAction.RequestTaskUpdate)
            }

            // A profile closed after the contact dialog also closes this screen's activity. Any
            // other profile result is ignored.
            RC_USER_PROFILE -> {
                when (requestResult) {
                    is CloseProfileAfterContactDialogResult -> cancelActivity()
                    else -> Unit
                }
            }

            RC_EDIT_REVIEW -> {
                dispatchViewAction(TaskDetailsAction.RequestTaskUpdate)
            }

            // The visibility change runs only on NegativePressed. The positive button and any
            // other action leave the review as it is.
            RC_CONFIRM_CHANGE_REVIEW_VISIBILITY -> {
                when (requestResult) {
                    is InfoDialogResult -> {
                        when (requestResult.action) {
                            InfoDialogResult.Action.NegativePressed -> {
                                // This cast depends on the payload set in
                                // onChangeReviewVisibility. Any other payload type under this code
                                // would throw a ClassCastException.
                                payload as ChangeReviewVisibilityInfoHolder
                                changeReviewVisibility(payload.reviewId, payload.hideReview)
                            }

                            InfoDialogResult.Action.PositivePressed -> Unit
                            else -> Unit
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * The first connection is skipped. Each later reconnection redraws the UI.
     */
    override fun notifyConnected(isFirstConnection: Boolean) {
        if (isFirstConnection.not()) {
            updateUi()
        }
    }

    /**
     * The network call runs inside parentProgressDelegate.runBlock. Success asks for a task
     * update, and an Error passes its networkError to the shared handleNetworkError.
     */
    private fun changeReviewVisibility(reviewId: Long, hideReview: Boolean) {
        launchCoroutine {
            parentProgressDelegate.runBlock {
                val result = changeReviewVisibility.execute(reviewId, hideReview)
                when (result) {
                    is ChangeReviewVisibility.Result.Success -> {
                        dispatchViewAction(TaskDetailsAction.RequestTaskUpdate)
                    }

                    is ChangeReviewVisibility.Result.Error -> {
                        handleNetworkError(result.networkError)
                    }
                }
            }
        }
    }

    /**
     * Every label comes from string resources at call time, so the dialog follows the current
     * locale.
     */
    private fun createConfirmOperationDialog(): InfoDialogRequest {
        return InfoDialogRequest(
            title = resourcesManager.getString(StringResources.hideReviewDialogTitle),
            message = resourcesManager.getString(StringResources.hideReviewDialogMessage),
            positiveButtonLabel = resourcesManager.getString(StringResources.hideReviewDialogPositiveButton),
            negativeButtonLabel = resourcesManager.getString(StringResources.hideReviewDialogNegativeButton),
        )
    }

    /**
     * The edit request needs the category, subcategory, form and hasOffers values from
     * getPelneVel. That is why it is built only after that fetch.
     */
    private fun launchEditStep(
        stepName: String,
        controlName: String,
        payload: Any?,
    ) {
        launchCoroutine {
            val result = getPelneVel.execute()
            // Any result other than Success ends the edit attempt silently, with no
            // navigation and no error shown.
            if (result is GetPelneVel.FetchResult.Success) {
                navigate(
                    request = IxsaRaRequest.EditTask(
                        categoryId = result.categoryId,
                        subcategoryId = result.subcategoryId,
                        formId = result.formId,
                        taskId = request.taskId,
                        stepName = stepName,
                        controlNameSelected = controlName,
                        controlPayload = payload,
                        hasOffers = result.hasOffers
                    ),
                    requestCode = RC_EDIT_STEP
                )
            }
        }
    }

    /**
     * Shows the message carried by the edit error with a single positive button. Its result
     * arrives under RC_TASK_EDIT_ERROR.
     */
    private fun showEditError(error: IxsaRaResult.TaskEditError) {
        showInfoDialog(
            request = InfoDialogRequest(
                message = error.message,
                positiveButtonLabel = resourcesManager.getString(StringResources.errorDialogPositiveButton)
            ),
            requestCode = RC_TASK_EDIT_ERROR
        )
    }

    /**
     * Each code ties one navigation or dialog to its branch in onNavigationResult, so the values
     * must stay distinct within this controller.
     */
    companion object {
        private const val RC_USER_PROFILE = 2003
        private const val RC_EDIT_STEP = 2001
        private const val RC_TASK_EDIT_ERROR = 2002
        private const val RC_EDIT_REVIEW = 2004
        private const val RC_CONFIRM_CHANGE_REVIEW_VISIBILITY = 2005
    }

    /**
     * Implements Serializable because it travels as the dialog payload and comes back as the
     * Serializable payload in onNavigationResult.
     */
    private data class ChangeReviewVisibilityInfoHolder(
        val reviewId: Long,
        val hideReview: Boolean,
    ) : Serializable
}
