/*
 * Drives the task card's details page: on creation it loads the details once, then listens for
 * task changes and page actions, refreshing the details and UI or asking the view to scroll. Most
 * click handlers run a use case inside launchTask, record analytics, and then navigate to another
 * screen or show a dialog. Cancelling a task, editing a review and confirming that a review should
 * be hidden return their results through onNavigationResult, matched by request code. The
 * hide-review confirmation also carries a Serializable payload, so the review id and flag are
 * still known when the answer arrives.
 */
package com.zalmefen.taskCardImpl.pages.details.presentation

import analytics.core.EventHandler
import app.analytics.events.TapProsAccountDetailsEvent
import app.features2.StringResources
import app.resources.ResourceProvider
import app.taskcard.state.SuspendRunner
import appservices.ServiceAccess
import com.zalmefen.analytics.RecomTaskType
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.app.navigation.OpenYoudoUrlRequest
import com.zalmefen.app.navigation.PhoneCallRequest
import com.zalmefen.cancelTask.CancelTaskRequest
import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.ralvoNia.EditReviewRequest
import com.zalmefen.editTask.EditTaskRequest
import com.zalmefen.ixsaRa.IxsaRaRequest
import com.zalmefen.messaging.ConversationRequest
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.navigation.requests.ActivityRequest
import com.zalmefen.navigation.results.EmptyRequestResult
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.navigationMenu.NavigationMenuRequest
import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.taskCard.TaskMapRequest
import com.zalmefen.taskCardImpl.interactors.PageActionObserver
import com.zalmefen.taskCardImpl.pages.details.interactors.AnalyticsTracker
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCancelTaskInfo
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCreateSimilarTaskInfo
import com.zalmefen.taskCardImpl.pages.details.interactors.GetCreatorInfo
import com.zalmefen.taskCardImpl.pages.details.interactors.GetSimilarTaskInfo
import com.zalmefen.taskCardImpl.pages.details.interactors.GetTaskDetailsReview
import com.zalmefen.taskCardImpl.pages.details.interactors.InitDetails
import com.zalmefen.taskCardImpl.pages.details.interactors.TaskFlowProvider
import com.zalmefen.taskCardImpl.pages.details.interactors.UpdateDetails
import com.zalmefen.userProfile.UserProfileRequest
import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

class DetailsController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    updater: UiUpdater,
    private val resourcesManager: ResourceProvider,
    private val initDetails: InitDetails,
    private val getTaskChangeChannel: TaskFlowProvider,
    private val updateDetails: UpdateDetails,
    private val getCancelTaskInfo: GetCancelTaskInfo,
    private val getSimilarTaskInfo: GetSimilarTaskInfo,
    private val getCreatorInfo: GetCreatorInfo,
    private val detailsAnalytics: AnalyticsTracker,
    private val changeReviewVisibility: ChangeReviewVisibility,
    private val request: TaskCardRequest,
    private val parentProgressDelegate: SuspendRunner,
    private val getCreateSimilarTaskInfo: GetCreateSimilarTaskInfo,
    private val pageActionObserver: PageActionObserver,
    private val analyticsManager: EventHandler,
    private val getTaskDetailsReview: GetTaskDetailsReview
) : BaseController2(defaultCoroutineContext, updater, baseControllerDependencies) {

    /**
     * Request codes tell onNavigationResult which navigation or dialog produced a result, so the
     * three values must stay distinct.
     */
    companion object {
        private const val REQ_CODE_CANCEL_TASK = 0
        private const val REQ_CODE_EDIT_REVIEW = 1
        private const val REQ_CODE_CHANGE_REVIEW_VISIBILITY = 2
    }

    init {
        // Both steps run in order inside one task, so change events and page actions are collected
        // only after initDetails.execute() has finished.
        launchTask {
            initDetails.execute()
            subscribeForChanges()
        }
    }

    override fun onNavigationResult(requestCode: Int?, requestResult: NavigationResult?, payload: Serializable?) {
        // Only an EmptyRequestResult from the cancel screen shows the info dialog, requests a task
        // update and scrolls to the top; any other result, or a null request code, skips all three
        // branches.
        if (requestCode == REQ_CODE_CANCEL_TASK && requestResult is EmptyRequestResult) {
            requestDialog(
                InfoDialogRequest(
                    message = resourcesManager.getString(StringResources.ERROR_DIALOG_TITLE),
                    positiveButtonLabel = resourcesManager.getString(StringResources.ERROR_DIALOG_BUTTON)
                ),
                null
            )
            sendAction(DetailsAction.RequestTaskUpdate)
            sendAction(DetailsAction.ScrollToTop)
        }
        // Any result from the edit-review screen, including null, triggers a task refresh.
        if (requestCode == REQ_CODE_EDIT_REVIEW) {
            sendAction(DetailsAction.RequestTaskUpdate)
        }
        if (requestCode == REQ_CODE_CHANGE_REVIEW_VISIBILITY) {
            // In the hide-review dialog the negative button carries the confirm label, so
            // NegativePressed means the user confirmed; any other answer leaves the review
            // unchanged.
            if (requestResult is InfoDialogResult && requestResult.action == InfoDialogResult.Action.NegativePressed) {
                (payload as ChangeReviewVisibilityInfoHolder).let {
                    // The call resolves to the private member function below, not to the
                    // interactor property of the same name, so it runs with progress and error
                    // handling.
                    changeReviewVisibility(it.reviewId, it.hideReview)
                }
            }
        }
    }

    fun onItemFocused() {
        launchTask {
            // Records through updateDetails that the page has already been scrolled once the item
            // gains focus.
            updateDetails.setAlreadyScrolled(true)
        }
    }

    fun onCallToCreatorClick() {
        launchTask {
            val info = getCreatorInfo.execute()
            // Null, empty and blank phone numbers all fall through to the "phone unavailable"
            // dialog instead of starting a call.
            if (!info.phoneNumber.isNullOrBlank()) {
                navigate(PhoneCallRequest(info.phoneNumber))
            } else {
                requestDialog(
                    InfoDialogRequest(
                        message = resourcesManager.getString(StringResources.CREATOR_PHONE_UNAVAILABLE_TITLE),
                        positiveButtonLabel = resourcesManager.getString(StringResources.CREATOR_PHONE_UNAVAILABLE_MESSAGE)
                    ),
                    null
                )
            }
        }
    }

    fun onWriteToCreatorClick() {
        launchTask {
            val info = getCreatorInfo.execute()
            // A null creator name is sent as an empty userName.
            navigate(ConversationRequest(contactId = info.userId, userName = info.name ?: ""))
        }
    }

    fun onUserProfileClick(id: Long, isExecutor: Boolean) {
        // When the id equals ServiceAccess.readLong() the user's own profile opens and no
        // analytics event is sent; otherwise the event fires only for executors.
        val request: ActivityRequest = if (id == ServiceAccess.readLong()) {
            MyProfileActivityRequest()
        } else {
            if (isExecutor) {
                analyticsManager.handleEvent(TapProsAccountDetailsEvent(userId = id))
            }
            // The property is written as this.request because the local val request above shadows
            // it.
            UserProfileRequest(
                id = id,
                taskId = this.request.taskId
            )
        }
        navigate(request)
    }

    fun onCancelTaskClick() {
        launchTask {
            val info = getCancelTaskInfo.execute()
            // The cancel screen's result returns through onNavigationResult under
            // REQ_CODE_CANCEL_TASK.
            navigate(
                CancelTaskRequest(taskId = info.taskId),
                requestCode = REQ_CODE_CANCEL_TASK
            )
        }
    }

    fun onCreateSimilarTaskClick() {
        launchTask {
            val info = getCreateSimilarTaskInfo.execute()
            // The analytics event is recorded before navigating to the create-similar editor,
            // which gets the category, subcategory and task id from the same info.
            detailsAnalytics.tapCreateTaskTheSame(info.taskId)
            navigate(
                EditTaskRequest.CreateSimilar(
                    categoryId = info.categoryId,
                    subcategoryId = info.subcategoryId,
                    taskId = info.taskId
                )
            )
        }
    }

    fun onCreateNewTaskClick() {
        // Runs synchronously with no use case and always marks the navigation menu as the opening
        // source.
        navigate(
            NavigationMenuRequest(
                navigationAction = NavigationAction.CreateNewTask(NavigationAction.CreateNewTask.CreateNewTaskOpeningSource.NAVIGATION_MENU)
            )
        )
    }

    fun onTaskMapClick() {
        detailsAnalytics.tapOpenMap()
        navigate(TaskMapRequest(taskId = request.taskId))
    }

    fun onSimilarTaskClick(taskId: Long) {
        launchTask {
            val info = getSimilarTaskInfo.execute(taskId)
            // The event gets the value from ServiceAccess.readLong(), the task currently shown and
            // the tapped similar task's id.
            detailsAnalytics.taskViewFromSimilar(ServiceAccess.readLong(), info.currentTaskId, taskId)
            // The new card records the current task as previousTaskId and marks itself as opened
            // from similar-task recommendations.
            val taskCardRequest = TaskCardRequest(
                taskId = taskId,
                openingSource = TaskCardRequest.OpeningSource.RECOMMENDATIONS,
                recommendationsType = RecomTaskType.SIMILAR,
                previousTaskId = info.currentTaskId,
            )
            navigate(taskCardRequest)
        }
    }

    fun onSubcategorySelect(position: Int, categoryId: Long, categoryName: String, subcategoryId: Long, subcategoryName: String) {
        launchTask {
            // The analytics event receives the banner position and the names as well as the ids,
            // but navigation uses only the two ids.
            detailsAnalytics.tapRecommendationFloatBanner(position, categoryId, categoryName, subcategoryId, subcategoryName)
            navigate(
                IxsaRaRequest.Recommendation(
                    categoryId = categoryId,
                    subcategoryId = subcategoryId,
                )
            )
        }
    }

    fun onEditReviewClick(reviewId: Long) {
        launchTask {
            // getCancelTaskInfo is reused here only to obtain the current taskId for the review
            // editor.
            val info = getCancelTaskInfo.execute()
            navigate(EditReviewRequest(reviewId = reviewId, taskId = info.taskId), REQ_CODE_EDIT_REVIEW)
        }
    }

    fun onReviewVisibilityToggle(reviewId: Long, hideReview: Boolean) {
        // Hiding a review is confirmed through a dialog first
        if (hideReview) {
            val dialogRequest = InfoDialogRequest(
                title = resourcesManager.getString(StringResources.HIDE_REVIEW_TITLE),
                message = resourcesManager.getString(StringResources.HIDE_REVIEW_MESSAGE),
                negativeButtonLabel = resourcesManager.getString(StringResources.HIDE_REVIEW_CONFIRM_BUTTON),
                positiveButtonLabel = resourcesManager.getString(StringResources.HIDE_REVIEW_CANCEL_BUTTON),
            )
            // The holder travels with the dialog so onNavigationResult can recover the review id
            // and flag after the user answers.
            requestDialog(dialogRequest, REQ_CODE_CHANGE_REVIEW_VISIBILITY, ChangeReviewVisibilityInfoHolder(reviewId, hideReview))
        } else {
            // Making a review visible again needs no confirmation and starts the change at once.
            changeReviewVisibility(reviewId, hideReview)
        }
    }

    private fun changeReviewVisibility(reviewId: Long, hideReview: Boolean) {
        launchTask {
            // The network call runs inside the parent's progress block; success requests a task
            // update, and a network error is passed to showError.
            parentProgressDelegate.runBlock {
                when (val result = changeReviewVisibility.execute(reviewId, hideReview)) {
                    is ChangeReviewVisibility.Result.Success -> sendAction(DetailsAction.RequestTaskUpdate)
                    is ChangeReviewVisibility.Result.Error -> showError(result.networkError)
                }
            }
        }
    }

    fun onReviewPhotoClick(reviewId: Long, position: Int) {
        launchTask {
            // When no review matches the id, the task ends without navigating.
            val review = getTaskDetailsReview.execute(reviewId) ?: return@launchTask
            // Despite its name the list holds media ids, in the review's media order, and position
            // is passed on unchanged as the pager's initial index.
            val urls = arrayListOf<Long>()
            review.media.forEach { item ->
                urls.add(item.id)
            }
            navigate(PhotoPagerRequest(photosIds = urls, initialIndex = position))
        }
    }

    fun openUrl(url: String, openAsExternalBrowser: Boolean) {
        // True opens the URL in an external browser; false routes it through OpenYoudoUrlRequest.
        when (openAsExternalBrowser) {
            true -> navigate(OpenExternalBrowserRequest(url))
            else -> navigate(OpenYoudoUrlRequest(url))
        }
    }

    fun openExternalUrl(url: String) {
        navigate(OpenExternalBrowserRequest(url))
    }

    private fun subscribeForChanges() {
        // Each flow is collected in its own coroutine, so a slow update on one never delays the
        // other.
        launch {
            getTaskChangeChannel.events().collect {
                // Details are updated before updateUi so the UI always renders the state that
                // follows the latest change event.
                updateDetails.execute()
                updateUi()
            }
        }
        launch {
            pageActionObserver.actionsFlow.collect {
                // SCROLL_TO_SIMILAR is the only action handled, and it becomes a scroll to the
                // similar-tasks block.
                when (it) {
                    PageActionObserver.ActionType.SCROLL_TO_SIMILAR -> {
                        sendAction(DetailsAction.ScrollToSimilarTasks)
                    }
                }
            }
        }
    }

    /**
     * Serializable so it can be attached as the dialog payload and handed back in
     * onNavigationResult.
     */
    private data class ChangeReviewVisibilityInfoHolder(
        val reviewId: Long,
        val hideReview: Boolean
    ) : Serializable
}
