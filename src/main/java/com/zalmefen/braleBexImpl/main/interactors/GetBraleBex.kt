/*
 * Answers two questions about the cached review state while holding the DataLocker: whether a
 * chosen page and subtype can load more, and which cached review matches the request's visible
 * review id. Each method locks, reads repository.get() once, and unlocks in a finally block, so
 * the lock is released on every return or exception. Any state other than a success state yields
 * null.
 */
package com.zalmefen.braleBexImpl.main.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.braleBex.BraleBexRequest
import com.zalmefen.braleBex.BraleBexResult
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.utils.AppLogger.d
import app.bralebex.BraleBexCacheRepository
import app.profile.reviews.BraleBexState

class GetBraleBex(
    private val dataLocker: @JvmSuppressWildcards DataLocker,
    private val repository: @JvmSuppressWildcards BraleBexCacheRepository,
    private val request: BraleBexRequest
) {

    /**
     * Returns null when the state is not a success, when either argument is NONE, or when the
     * chosen page is absent. Otherwise it returns that page's positive or negative canLoadMore
     * flag.
     */
    suspend fun getCanLoadMore(
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype
    ): Boolean? {
        d(dataLocker, "DataLocker, before lock", tag = "DataStore")

        try {
            // the lock is taken inside try, so a failed lock still reaches unlock()
            dataLocker.lock()

            d(dataLocker, "DataLocker, before block", tag = "DataStore")

            return (repository.get() as? BraleBexState.SuccessState)?.let { state ->
                val page = when (pageType) {
                    // A null page exits only the lambda, through return@let null, so the method
                    // still returns null.
                    BraleBexPageType.NONE -> null
                    BraleBexPageType.FROM_CUSTOMERS -> state.customersReviewsPage
                    BraleBexPageType.FROM_EXECUTORS -> state.executorsReviewsPage
                } ?: return@let null

                // Because let is inline, this return exits getCanLoadMore directly, and the
                // finally block still runs. For example, FROM_EXECUTORS with NEGATIVE gives
                // executorsReviewsPage.negativeInfo.canLoadMore.
                return when (pageSubtype) {
                    BraleBexPageSubtype.NONE -> null
                    BraleBexPageSubtype.POSITIVE -> page.positiveInfo.canLoadMore
                    BraleBexPageSubtype.NEGATIVE -> page.negativeInfo.canLoadMore
                }
            }
        } finally {
            d(dataLocker, "DataLocker, before unlock", tag = "DataStore")

            dataLocker.unlock()

            d(dataLocker, "DataLocker, after unlock", tag = "DataStore")
        }
    }

    /**
     * Returns null for a missing state, an error state, or when no cached review has
     * request.visibleReviewId.
     */
    suspend fun getRandomReviewUpdate(): BraleBexResult.Review? {
        d(dataLocker, "DataLocker, before lock", tag = "DataStore")

        try {
            dataLocker.lock()

            d(dataLocker, "DataLocker, before block", tag = "DataStore")

            val review = when (val state = repository.get()) {
                null -> null
                is BraleBexState.SuccessState -> {

                    // Reviews are gathered in a fixed order: customers negative, customers
                    // positive, executors negative, executors positive. Absent pages or lists are
                    // skipped.
                    val allReviews = mutableListOf<BraleBexState.SuccessState.Review>()
                    state.customersReviewsPage?.negativeInfo?.reviews?.let { allReviews.addAll(it) }
                    state.customersReviewsPage?.positiveInfo?.reviews?.let { allReviews.addAll(it) }
                    state.executorsReviewsPage?.negativeInfo?.reviews?.let { allReviews.addAll(it) }
                    state.executorsReviewsPage?.positiveInfo?.reviews?.let { allReviews.addAll(it) }

                    // find takes the first match, so an id present in several lists resolves to
                    // the earliest list in that order.
                    allReviews
                        .find { it.reviewId == request.visibleReviewId }
                        ?.let {
                            // reviewText becomes feedback, and the id and five scores are copied
                            // unchanged.
                            BraleBexResult.Review(
                                reviewId = it.reviewId,
                                politenessScore = it.politenessScore,
                                qualityScore = it.qualityScore,
                                adequacyScore = it.adequacyScore,
                                priceScore = it.priceScore,
                                punctualityScore = it.punctualityScore,
                                feedback = it.reviewText,
                                media = it.media.map {

                                    // Media items map one to one, keeping the same four fields.
                                    BraleBexResult.Media(
                                        id = it.id,
                                        contentType = it.contentType,
                                        isAvatar = it.isAvatar,
                                        youtubeId = it.youtubeId
                                    )
                                }
                            )
                        }
                }
                is BraleBexState.Error -> null
            }

            d(dataLocker, "DataLocker, after block", tag = "DataStore")

            return review
        } finally {
            d(dataLocker, "DataLocker, before unlock", tag = "DataStore")

            dataLocker.unlock()

            d(dataLocker, "DataLocker, after unlock", tag = "DataStore")
        }
    }
}
