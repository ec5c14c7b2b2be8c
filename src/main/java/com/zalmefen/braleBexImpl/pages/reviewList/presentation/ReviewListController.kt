/*
 * Runs a review list screen. When the view connects, it loads reviews through InitReviews, then
 * sends user actions to the interactors and to navigation. A visibility change first looks up the
 * review through GetReviewInfo. Reviews that can be hidden need approval in an info dialog, and
 * that approval returns to onRequestResult under request code 1 with the review id as payload.
 * Edits open an edit screen under request code 0, and the edited values are written back through
 * UpdateReviews. Paging runs under a Mutex, so only one load-more runs at a time.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.presentation

import com.zalmefen.designSystem.dialogs.InfoDialogRequest
import com.zalmefen.designSystem.dialogs.InfoDialogResult
import com.zalmefen.ralvoNia.EditReviewRequest
import com.zalmefen.ralvoNia.EditReviewResult
import com.zalmefen.myProfile.MyProfileActivityRequest
import com.zalmefen.navigation.results.NavigationResult
import com.zalmefen.presentation.controller.BaseController2
import com.zalmefen.presentation.controller.BaseControllerDependencies
import com.zalmefen.presentation.updater.UiUpdater
import com.zalmefen.braleBexImpl.pages.reviewList.interactors.ChangeReviewVisibility
import com.zalmefen.braleBexImpl.pages.reviewList.interactors.GetReviewInfo
import com.zalmefen.braleBexImpl.pages.reviewList.interactors.InitReviews
import com.zalmefen.braleBexImpl.pages.reviewList.interactors.LoadMoreReviews
import com.zalmefen.braleBexImpl.pages.reviewList.interactors.UpdateReviews
import com.zalmefen.braleBexImpl.types.VisibilityActions
import com.zalmefen.taskCard.TaskCardRequest
import com.zalmefen.userProfile.UserProfileRequest
import config.AppConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import resources.ResourcesManager
import strings.ProfileStrings
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class ReviewListController(
    baseControllerDependencies: BaseControllerDependencies,
    defaultCoroutineContext: CoroutineContext,
    uiUpdater: UiUpdater,
    private val resourcesManager: ResourcesManager,
    private val initReviews: InitReviews,
    private val getReviewInfo: GetReviewInfo,
    private val updateReviews: UpdateReviews,
    private val changeReviewVisibility: ChangeReviewVisibility,
    private val loadMoreReviews: LoadMoreReviews
) : BaseController2(defaultCoroutineContext, uiUpdater, baseControllerDependencies) {

    /**
     * Held for the whole of loadMore, so page loads never interleave their load-more flag updates.
     */
    private val mutex: Mutex = Mutex()

    /**
     * On connect, vm() follows only a successful init, and a failure shows the network error
     * instead. On disconnect, vm() is called without loading anything.
     */
    override fun onViewConnected(isConnected: Boolean) {
        if (isConnected) {
            cLaunch {
                when (val result = initReviews.execute()) {
                    is InitReviews.Result.Success -> vm()
                    is InitReviews.Result.Error -> showError(result.networkError)
                }
            }
        } else {
            vm()
        }
    }

    /**
     * Only the error result is acted on; any other result is ignored here.
     */
    private fun changeReviewVisibility(id: Long) {
        cLaunch {
            when (val result = changeReviewVisibility.execute(id)) {
                is ChangeReviewVisibility.ChangeReviewResult.ChangeReviewResultError -> {
                    showError(result.networkError)
                }
                else -> {}
            }
        }
    }

    fun loadMore(): Job = launch {
        // A call made while a load is running returns at once instead of queueing, so repeated
        // calls during a load are dropped. The lock still serialises two calls that pass this
        // check together.
        if (mutex.isLocked) return@launch

        mutex.withLock {
            // The load-more flag is set before the fetch and cleared after it, with vm() called
            // after each change.
            updateReviews.updateLoadMore(true)
            vm()

            loadMoreReviews.execute()

            updateReviews.updateLoadMore(false)
            vm()
        }
    }

    fun openUserProfile(userId: Long) {
        navigateTo(
            when (userId) {
                // Opening your own id goes to your own profile screen. For example, with current
                // user 42, userId 42 gives MyProfileActivityRequest and 43 gives
                // UserProfileRequest(43).
                AppConfig.currentUserId() -> MyProfileActivityRequest()
                else -> UserProfileRequest(userId)
            }
        )
    }

    fun openTaskCard(taskId: Long, taskTitle: String) {
        navigateTo(TaskCardRequest(taskId, taskTitle))
    }

    // Request code 0: the result comes back to onRequestResult as EditReviewResult
    fun openEditReview(reviewId: Long, taskId: Long) {
        navigateTo(EditReviewRequest(taskId, reviewId), 0)
    }

    fun onReviewVisibilityActionClick(reviewId: Long) {
        launchAction {
            // Only a successful lookup leads anywhere; any other result does nothing.
            when (val result = getReviewInfo.execute(reviewId)) {
                is GetReviewInfo.GetReviewInfoResult.GetReviewInfoSuccess -> {
                    if (result.visibilityAction == VisibilityActions.CAN_BE_HIDDEN) {
                        // Hiding needs confirmation; request code 1 carries the review id as payload
                        routeDialogRequest(
                            request = InfoDialogRequest(
                                title = resourcesManager.getString(
                                    ProfileStrings.my_profile_empty_reviews_change_visibility_title
                                ),
                                description = resourcesManager.getString(
                                    ProfileStrings.my_profile_empty_reviews_change_visibility_body
                                ),
                                buttonCancelText = resourcesManager.getString(
                                    ProfileStrings.my_profile_empty_reviews_change_visibility_no
                                ),
                                buttonApproveText = resourcesManager.getString(
                                    ProfileStrings.my_profile_empty_reviews_change_visibility_yes
                                )
                            ),
                            requestCode = 1,
                            payload = reviewId
                        )
                    } else {
                        // Visibility actions other than CAN_BE_HIDDEN are applied at once, with no
                        // dialog.
                        changeReviewVisibility(reviewId)
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onRequestResult(
        requestCode: Int?,
        result: NavigationResult,
        payload: Serializable?
    ) {
        when {
            // Cancel, or any other dialog action under code 1, matches no branch, so visibility
            // stays unchanged.
            requestCode == 1 &&
                    result is InfoDialogResult &&
                    result.action == InfoDialogResult.Action.APPROVE -> {
                // The payload is the Long review id sent along with request code 1, so the cast
                // matches what that dialog carries.
                changeReviewVisibility(payload as Long)
            }
            // Results under code 0 that are not EditReviewResult are ignored.
            requestCode == 0 -> when (result) {
                is EditReviewResult -> {
                    launchTask {
                        // Missing scores are stored as 0. For example, rate null and q2 = 4 give
                        // rating 0 and q2 4.
                        updateReviews.updateReview(
                            reviewId = result.reviewId,
                            message = result.message,
                            rating = result.rate ?: 0,
                            q1 = result.q1 ?: 0,
                            q2 = result.q2 ?: 0,
                            q3 = result.q3 ?: 0,
                            q4 = result.q4 ?: 0
                        )
                    }
                }
            }
        }
    }

    companion object
}
