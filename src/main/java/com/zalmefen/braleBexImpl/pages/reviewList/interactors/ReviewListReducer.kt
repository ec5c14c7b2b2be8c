/*
 * Builds the review list screen state by reading the repository's list while holding a DataLocker
 * lock, then copying it into the nested state classes. reduceState takes the lock, fetches the
 * list, and releases the lock in a finally block, so the lock is held only while fetching. The
 * mapping runs afterwards, outside the lock. A null list gives Empty. Otherwise Success carries
 * the mapped reviews, the list's isLoadingMore flag and the userId given to the constructor.
 * BaseReducer is parameterized by the sealed ReviewListState declared here.
 */
package com.zalmefen.braleBexImpl.pages.reviewList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.braleBexImpl.types.VisibilityActions
import com.zalmefen.utils.DataLockLogger
import reviews.ReviewRepository

/**
 * userId is not read from the repository; the value passed in here is copied unchanged into every
 * Success state this reducer produces.
 */
class ReviewListReducer(
    private val dataLocker: DataLocker,
    private val repository: ReviewRepository,
    private val userId: Long
) : BaseReducer<ReviewListReducer.ReviewListState>() {

    /**
     * The copy into state objects happens after the lock is released, so time spent mapping a long
     * list does not hold up other users of the same DataLocker.
     */
    override suspend fun reduceState(): ReviewListState {
        // Reads the review list while holding the data lock; a missing list yields Empty.
        DataLockLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val reviewList = try {
            // Because the lock is taken inside the try, the finally below releases it on every
            // exit: the normal path, the early Empty return, and an exception thrown by
            // getReviewList.
            dataLocker.lock()
            DataLockLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // A return inside the try still runs the finally, so the Empty path unlocks before
            // returning; the "after block" log line is skipped on that path.
            val result = repository.getReviewList() ?: return ReviewListState.Empty
            DataLockLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            // These log calls run on every exit path, so the before/after unlock entries appear
            // even when the fetch failed or returned nothing.
            DataLockLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            DataLockLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // Inside with(reviewList), reviews and isLoadingMore resolve to the fetched list's
        // properties; the qualified this@ReviewListReducer keeps userId bound to the constructor
        // value and not to any same-named member of the receiver.
        return with(reviewList) {
            ReviewListState.Success(
                reviews = reviews.map {
                    // Each field is copied one to one with no conversion. map keeps the order of
                    // reviews and badges, and an empty reviews or badges list maps to an empty
                    // list.
                    ReviewListState.Success.Review(
                        reviewId = it.reviewId,
                        taskId = it.taskId,
                        isExecutorReview = it.isExecutorReview,
                        taskName = it.taskName,
                        userInfo = ReviewListState.Success.UserInfo(
                            userId = it.userInfo.userId,
                            avatar = it.userInfo.avatar,
                            firstName = it.userInfo.firstName,
                            lastName = it.userInfo.lastName,
                            isOnline = it.userInfo.isOnline,
                            negativeReviewCount = it.userInfo.negativeReviewCount,
                            positiveReviewCount = it.userInfo.positiveReviewCount,
                            isBusinessExecutor = it.userInfo.isBusinessExecutor,
                            isBusinessAuthor = it.userInfo.isBusinessAuthor,
                            companyName = it.userInfo.companyName,
                            badges = it.userInfo.badges.map { b ->
                                ReviewListState.Success.UserInfo.Badge(
                                    url = b.url,
                                    text = b.text
                                )
                            },
                            validationText = it.userInfo.validationText
                        ),
                        isSbr = it.isSbr,
                        isB2b = it.isB2b,
                        reviewText = it.reviewText,
                        visibilityAction = it.visibilityAction,
                        date = it.date,
                        canEditReview = it.canEditReview,
                        canBeEditedForDays = it.canBeEditedForDays,
                        politenessScore = it.politenessScore,
                        punctualityScore = it.punctualityScore,
                        adequacyScore = it.adequacyScore,
                        qualityScore = it.qualityScore,
                        costOfServiceScore = it.costOfServiceScore
                    )
                },
                isLoadingMore = isLoadingMore,
                userId = this@ReviewListReducer.userId
            )
        }
    }

    /**
     * Sealed, so a when over the state can cover both Success and Empty without an else branch.
     */
    sealed class ReviewListState {

        data class Success(
            val reviews: List<Review>,
            val isLoadingMore: Boolean,
            val userId: Long
        ) : ReviewListState() {

            data class Review(
                val reviewId: Long,
                val taskId: Long,
                val isExecutorReview: Boolean,
                val taskName: String,
                val userInfo: UserInfo,
                val isSbr: Boolean,
                val isB2b: Boolean,
                val reviewText: String,
                val visibilityAction: VisibilityActions,
                val date: Long,
                val canEditReview: Boolean,
                val canBeEditedForDays: Int,
                val politenessScore: Int,
                val punctualityScore: Int,
                val adequacyScore: Int,
                val qualityScore: Int,
                val costOfServiceScore: Int
            )

            /**
             * avatar, firstName, lastName and validationText pass through as null when the
             * repository has none; companyName is non-null here.
             */
            data class UserInfo(
                val userId: Long,
                val avatar: String?,
                val firstName: String?,
                val lastName: String?,
                val isOnline: Boolean,
                val negativeReviewCount: Int,
                val positiveReviewCount: Int,
                val isBusinessExecutor: Boolean,
                val isBusinessAuthor: Boolean,
                val companyName: String,
                val badges: List<Badge>,
                val validationText: String?
            ) {

                data class Badge(
                    val url: String,
                    val text: String?
                )
            }
        }

        /**
         * A singleton carrying no data; reduceState returns it only when getReviewList gives null.
         */
        object Empty : ReviewListState()
    }
}
