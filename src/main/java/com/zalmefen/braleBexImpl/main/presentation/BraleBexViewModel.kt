/*
 * Drives a paged BraleBex screen whose pages are keyed by a page type and a page subtype. The
 * constructor builds a Dagger component, injects the interactors and starts the first load. UI
 * events arrive through handleEvent and call interactors that change shared screen state, and
 * updateUi then republishes that state. Other screens and dialogs are opened with request codes 0
 * (edit review), 1 (hide confirmation) and 2 (support chat), and their results come back to
 * onNavigationResult. The loadMoreJobs map stops two loads of the same page from running at the
 * same time.
 */
package com.zalmefen.braleBexImpl.main.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.registration6.ReviewStrings
import app.resources.ResourceProvider
import app.task.entity.Media
import appservices.ServiceAccess
import com.zalmefen.app.navigation.OpenExternalBrowserRequest
import com.zalmefen.data.utils.ServerUrlResolver
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogRequest
import com.zalmefen.designSystem.dialogs.ComposeInfoDialogResult
import com.zalmefen.ralvoNia.EditReviewRequest
import com.zalmefen.ralvoNia.EditReviewResult
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.photoPager.PhotoPagerRequest
import com.zalmefen.presentation.compose.BaseComposeScreenViewModel
import com.zalmefen.presentation.compose.ComposeRootDependencies
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBex.BraleBexResult
import com.zalmefen.braleBexImpl.main.interactors.ChangeReviewVisibility
import com.zalmefen.braleBexImpl.main.interactors.GetBraleBex
import com.zalmefen.braleBexImpl.main.interactors.InitBraleBex
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBex
import com.zalmefen.braleBexImpl.main.interactors.LoadBraleBexCount
import com.zalmefen.braleBexImpl.main.interactors.UpdateBraleBex
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.braleBexImpl.types.BraleBexVisibilityAction
import com.zalmefen.supportChat.SupportChatRequest
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.userProfile.UserProfileRequest
import app.di2.AppComponent
import bralebex.di.DaggerBraleBexComponent
import bralebex.di.BraleBexModule
import supportchat.SupportChatManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable
import javax.inject.Inject

/**
 * The request is not stored as a field; it is only handed to BraleBexModule during injection in
 * init.
 */
class BraleBexViewModel(
    request: BraleBexRequest
) : BaseComposeScreenViewModel<BraleBexState, BraleBexEvent>() {

    companion object {
        /**
         * Each create call builds a new BraleBexViewModel around the same request.
         */
        fun provideFactory(request: BraleBexRequest): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // modelClass is ignored, so this factory must only be asked for
                // BraleBexViewModel; any other class fails the cast.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    BraleBexViewModel(request) as T
            }
    }

    /**
     * Being a data class, two keys with the same type and subtype are equal, so map lookups find
     * the job already started for that page.
     */
    private data class LoadMoreKey(
        val pageType: BraleBexPageType,
        val pageSubtype: BraleBexPageSubtype
    )

    /**
     * These lateinit fields are filled only by inject in init; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    override lateinit var uiStateReducer: BraleBexUiStateReducer
    @Inject
    override lateinit var screenResources: ComposeRootDependencies

    @Inject
    lateinit var initInteractor: InitBraleBex
    @Inject
    lateinit var loadCountInteractor: LoadBraleBexCount
    @Inject
    lateinit var loadReviewsInteractor: LoadBraleBex
    @Inject
    lateinit var updateInteractor: UpdateBraleBex
    @Inject
    lateinit var reviewsInteractor: GetBraleBex
    @Inject
    lateinit var changeVisibilityInteractor: ChangeReviewVisibility

    @Inject
    lateinit var stringResolver: ResourceProvider

    /**
     * Used only to refresh the support chat context before the chat is opened.
     */
    @Inject
    lateinit var reviewActions: SupportChatManager

    // Running load-more job per page, so the same page is not loaded twice at once
    private val loadMoreJobs = mutableMapOf<LoadMoreKey, Job>()

    /**
     * Routes each event to one handler; the when is exhaustive, so adding an event type forces a
     * branch here.
     */
    override fun handleEvent(event: BraleBexEvent) {
        when (event) {
            is BraleBexEvent.ButtonSelectedEvent -> onButtonSelected(selectedButton = event.selectedButton)
            is BraleBexEvent.EditReviewClickEvent -> onEditReview(
                taskId = event.taskId,
                reviewId = event.reviewId,
                pageType = event.pageType,
                pageSubtype = event.pageSubtype
            )
            is BraleBexEvent.LoadMoreReviewsEvent -> loadMoreReviews(
                pageType = event.pageType,
                pageSubtype = event.pageSubtype,
                isReload = event.isReload
            )
            is BraleBexEvent.PageChangedEvent -> onPageChanged(pageType = event.pageType)
            is BraleBexEvent.ReviewVisibilityActionClickEvent -> onReviewVisibilityActionClick(
                reviewId = event.reviewId,
                visibilityAction = event.visibilityAction,
                pageType = event.pageType,
                pageSubtype = event.pageSubtype
            )
            BraleBexEvent.ReloadClickEvent -> reload()
            // A chat that is not available shows a dialog with request code 2, whose button
            // presses are handled in onNavigationResult. A failure shows the error, and a
            // successful context update opens the support chat directly.
            BraleBexEvent.OnSupportChatClick -> launchTaskWithProgress {
                when (val checkResult = reviewActions.updateChatContext()) {
                    is SupportChatManager.UpdateChatContextResult.Unavailable -> requestDialog(
                        dialogRequest = ComposeInfoDialogRequest(
                            message = stringResolver.getString(stringRes = ReviewStrings.SUPPORT_CHAT_DIALOG_MESSAGE),
                            negativeButtonLabel = stringResolver.getString(stringRes = ReviewStrings.SUPPORT_CHAT_DIALOG_NEGATIVE_BUTTON),
                            neutralButtonLabel = stringResolver.getString(stringRes = ReviewStrings.SUPPORT_CHAT_DIALOG_NEUTRAL_BUTTON)
                        ),
                        requestCode = 2
                    )
                    is SupportChatManager.UpdateChatContextResult.Failed -> showError(error = checkResult.error)
                    is SupportChatManager.UpdateChatContextResult.Updated -> requestActivity(activityRequest = SupportChatRequest)
                }
            }
            is BraleBexEvent.TaskClickEvent -> onTaskClick(taskId = event.taskId, title = event.taskName)
            is BraleBexEvent.UserClickEvent -> onUserClick(userId = event.userId)
            is BraleBexEvent.ReviewPhotoClickEvent -> {
                requestActivity(PhotoPagerRequest(photosIds = event.photos, initialIndex = event.index))
            }
        }
    }

    /**
     * Request codes are matched to results by the requests sent elsewhere in this class. Any other
     * combination of code and result falls through the when and is ignored.
     */
    override fun onNavigationResult(
        requestCode: Int?,
        requestResult: NavigationResult,
        payload: Serializable?
    ) {
        when {
            // Code 1 is the hide-review confirmation, and hiding is applied only when its negative
            // button is pressed.
            requestCode == 1 &&
                requestResult is ComposeInfoDialogResult &&
                requestResult.action == ComposeInfoDialogResult.Action.NegativePressed -> {
                // The cast relies on code 1 always being sent with a
                // ChangeReviewVisibilityPayload, as onReviewVisibilityActionClick does.
                val changeReviewVisibilityPayload = payload as ChangeReviewVisibilityPayload
                changeReviewVisibility(
                    reviewId = changeReviewVisibilityPayload.reviewId,
                    pageType = changeReviewVisibilityPayload.pageType,
                    pageSubtype = changeReviewVisibilityPayload.pageSubtype
                )
            }
            // Code 0 is returned from the edit screen. The payload says which review and page to
            // update, and the result carries the new scores, feedback and media.
            requestCode == 0 && requestResult is EditReviewResult -> {
                launchTaskAndUpdate {
                    (payload as EditReviewPayload).run {
                        with(requestResult) {
                            updateInteractor.updateReview(
                                reviewId = reviewId,
                                pageType = pageType,
                                pageSubtype = pageSubtype,
                                politenessScore = politenessScore ?: 0,
                                punctualityScore = punctualityScore ?: 0,
                                adequacyScore = adequacyScore ?: 0,
                                qualityScore = qualityScore ?: 0,
                                priceScore = priceScore ?: 0,
                                feedback = feedback,
                                media = media.map { item ->
                                    Media(
                                        id = item.id,
                                        contentType = item.contentType,
                                        isAvatar = item.isAvatar,
                                        youtubeId = item.youtubeId
                                    )
                                }
                            )
                        }
                    }
                }
            }
            // Code 2 is the support-chat dialog. Only its neutral button (Support chat) opens the
            // support chat URL in an external browser.
            requestCode == 2 && requestResult is ComposeInfoDialogResult &&
                requestResult.action == ComposeInfoDialogResult.Action.NeutralPressed ->
                requestActivity(activityRequest = OpenExternalBrowserRequest(url = ServerUrlResolver.supportChatUrl()))
        }
    }

    /**
     * Order matters here: init first, then updateUi so the initialized state is shown, then the
     * count is loaded, all under one progress task.
     */
    private fun initAndLoad() {
        launchTaskWithProgress {
            initInteractor.execute()
            updateUi()
            loadCountInteractor.execute()
        }
    }

    private fun changeReviewVisibility(
        reviewId: Long,
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ) {
        // Only a Failure is surfaced, as an error; any other result ends here without further
        // handling.
        launchTaskWithProgress {
            when (val result = changeVisibilityInteractor.execute(
                reviewId = reviewId,
                pageType = pageType,
                pageSubtype = pageSubtype
            )) {
                is ChangeReviewVisibility.Result.Failure -> showError(error = result.error)
                else -> Unit
            }
        }
    }

    /**
     * Repeated requests for a page are dropped while its job is active. For example, two
     * LoadMoreReviewsEvent for the same type and subtype in quick succession start one load. A
     * finished job stays in the map, but isActive is false, so the next request replaces it.
     */
    private fun loadMoreReviews(
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype,
        isReload: Boolean
    ) {
        val loadKey = LoadMoreKey(pageType = pageType, pageSubtype = pageSubtype)
        val existingJob = loadMoreJobs[loadKey]
        if (existingJob?.isActive == true) return

        loadMoreJobs[loadKey] = launch {
            val canLoadMore = reviewsInteractor.getCanLoadMore(
                pageType = pageType,
                pageSubtype = pageSubtype
            )
            // Only a false value stops the load; anything else continues.
            if (canLoadMore == false) return@launch

            // The progress flag is set and shown before loading and cleared after it, so the page
            // shows a progress state for exactly the duration of the load.
            updateInteractor.updateHasProgress(
                pageType = pageType,
                pageSubtype = pageSubtype,
                hasProgress = true
            )
            // On reload the page's earlier error is cleared before loading, so the progress state
            // is not shown alongside the old error.
            if (isReload) {
                updateInteractor.clearPageError(pageType = pageType, pageSubtype = pageSubtype)
            }
            updateUi()
            loadReviewsInteractor.execute(pageType = pageType, pageSubtype = pageSubtype)
            updateInteractor.updateHasProgress(
                pageType = pageType,
                pageSubtype = pageSubtype,
                hasProgress = false
            )
            updateUi()
        }
    }

    private fun onButtonSelected(selectedButton: BraleBexPageSubtype) {
        launchTaskAndUpdate {
            updateInteractor.updateSelectedButton(selectedButton = selectedButton)
        }
    }

    private fun onEditReview(
        taskId: Long,
        reviewId: Long,
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ) {
        // The payload travels with request code 0 and comes back in onNavigationResult, which
        // needs the page type and subtype to update the right page.
        requestActivity(
            activityRequest = EditReviewRequest(reviewId = reviewId, taskId = taskId),
            requestCode = 0,
            payload = EditReviewPayload(
                reviewId = reviewId,
                pageType = pageType,
                pageSubtype = pageSubtype
            )
        )
    }

    private fun onPageChanged(pageType: BraleBexPageType) {
        launchTaskAndUpdate {
            updateInteractor.updateSelectedPage(pageType = pageType)
        }
    }

    private fun reload() {
        initAndLoad()
    }

    /**
     * A review that CAN_BE_HIDDEN first needs confirmation through dialog code 1. Any other action
     * changes visibility at once.
     */
    private fun onReviewVisibilityActionClick(
        reviewId: Long,
        visibilityAction: BraleBexVisibilityAction,
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ) {
        launchTask {
            if (visibilityAction == BraleBexVisibilityAction.CAN_BE_HIDDEN) {
                requestDialog(
                    dialogRequest = ComposeInfoDialogRequest(
                        title = stringResolver.getString(stringRes = ReviewStrings.HIDE_REVIEW_DIALOG_TITLE),
                        message = stringResolver.getString(stringRes = ReviewStrings.HIDE_REVIEW_DIALOG_MESSAGE),
                        positiveButtonLabel = stringResolver.getString(stringRes = ReviewStrings.HIDE_REVIEW_DIALOG_POSITIVE_BUTTON),
                        negativeButtonLabel = stringResolver.getString(stringRes = ReviewStrings.HIDE_REVIEW_DIALOG_NEGATIVE_BUTTON)
                    ),
                    requestCode = 1,
                    payload = ChangeReviewVisibilityPayload(
                        reviewId = reviewId,
                        pageType = pageType,
                        pageSubtype = pageSubtype
                    )
                )
            } else {
                // changeReviewVisibility starts its own progress task, so this launchTask only
                // chooses the branch.
                changeReviewVisibility(
                    reviewId = reviewId,
                    pageType = pageType,
                    pageSubtype = pageSubtype
                )
            }
        }
    }

    private fun onTaskClick(taskId: Long, title: String) {
        launchTask {
            requestActivity(
                activityRequest = TaskCardRequest(taskId = taskId, title = title)
            )
        }
    }

    /**
     * When userId equals the value returned by ServiceAccess.readLong(), MyProfileActivityRequest
     * is opened; any other id opens UserProfileRequest for that id.
     */
    private fun onUserClick(userId: Long) {
        requestActivity(
            activityRequest = when (userId) {
                ServiceAccess.readLong() -> MyProfileActivityRequest()
                else -> UserProfileRequest(id = userId)
            }
        )
    }

    /**
     * The result for the caller is taken from reviewsInteractor.getRandomReviewUpdate() and posted
     * as BraleBexResult.
     */
    fun handleOnBackPressed() {
        // The result is posted from a launched task, so it is produced after this method returns.
        launchTask {
            val reviewUpdate = reviewsInteractor.getRandomReviewUpdate()
            postActivityResult(activityResult = BraleBexResult(randomReview = reviewUpdate))
        }
    }

    /**
     * Injection must come before initAndLoad, which uses the lateinit interactors. Because init is
     * placed after the property declarations, initializers such as loadMoreJobs have already run.
     */
    init {
        DaggerBraleBexComponent.factory()
            .create(BraleBexModule(request = request), AppComponent.get())
            .inject(this)
        initAndLoad()
    }

    /**
     * The payload is Serializable so it can be passed as a navigation payload and returned with
     * request code 1.
     */
    private data class ChangeReviewVisibilityPayload(
        val reviewId: Long,
        val pageType: BraleBexPageType,
        val pageSubtype: BraleBexPageSubtype
    ) : Serializable

    /**
     * This has the same fields as ChangeReviewVisibilityPayload but is a separate type;
     * onNavigationResult casts to it only for request code 0.
     */
    private data class EditReviewPayload(
        val reviewId: Long,
        val pageType: BraleBexPageType,
        val pageSubtype: BraleBexPageSubtype
    ) : Serializable
}
