/*
 * Mutates the cached review-screen state held by the BraleBexCacheRepository, one operation per
 * public suspend method: clearing a page error, toggling a progress flag, rewriting one review,
 * choosing the selected subtype button, and switching the selected page. Each public method takes
 * the shared DataLocker, runs a single repository.update whose lambda receives the current
 * BraleBexState, and releases the lock in a finally block, logging each step. The private helpers
 * do the actual edits in place, and all of them change nothing unless the state is a SuccessState.
 * Page type picks the customers or executors page, and subtype picks its positive or negative
 * info.
 */
package com.zalmefen.braleBexImpl.main.interactors

import app.profile.reviews.BraleBexState
import app.profile.reviews.BraleBexState.SuccessState
import app.bralebex.BraleBexCacheRepository
import app.task.entity.Media
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.utils.logDebug

/**
 * Both collaborators are injected, and every public method serializes its write through the same
 * dataLocker, so overlapping calls apply their updates one after another.
 */
class UpdateBraleBex(
    private val dataLocker: DataLocker,
    private val repository: BraleBexCacheRepository,
) {

    /**
     * Clears the error on the positive or negative section of one page, so the next render no
     * longer shows it.
     */
    suspend fun clearPageError(pageType: BraleBexPageType, pageSubtype: BraleBexPageSubtype) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The unlock sits in finally, so the lock is released even if the repository update
        // throws.
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The lambda's receiver is the current state; the helper edits that object in place
            // rather than building a new one.
            repository.update { resetPageError(pageType, pageSubtype, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Sets the loading flag of one page section, using the same lock, update and unlock sequence
     * as clearPageError.
     */
    suspend fun updateHasProgress(
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype,
        hasProgress: Boolean
    ) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update { setPageProgress(pageType, pageSubtype, hasProgress, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Overwrites the stored fields of one review, found by reviewId, in the chosen page and
     * subtype.
     */
    suspend fun updateReview(
        reviewId: Long,
        pageType: BraleBexPageType,
        pageSubtype: BraleBexPageSubtype,
        politenessScore: Int?,
        punctualityScore: Int?,
        adequacyScore: Int?,
        qualityScore: Int?,
        priceScore: Int?,
        feedback: String?,
        media: List<Media>?
    ) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update {
                applyReviewUpdate(
                    type = pageType,
                    subtype = pageSubtype,
                    feedback = feedback,
                    politenessScore = politenessScore,
                    punctualityScore = punctualityScore,
                    adequacyScore = adequacyScore,
                    qualityScore = qualityScore,
                    priceScore = priceScore,
                    media = media,
                    reviewId = reviewId,
                    state = this
                )
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Records which subtype button is selected, with no check against the current page's counts.
     */
    suspend fun updateSelectedButton(selectedButton: BraleBexPageSubtype) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update { selectSubtype(selectedButton, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Switches the selected page and may flip the selected subtype to one that has reviews there.
     */
    suspend fun updateSelectedPage(pageType: BraleBexPageType) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            repository.update { resolveSelectedSubtype(pageType, this) }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    private fun resetPageError(
        type: BraleBexPageType,
        subtype: BraleBexPageSubtype,
        state: BraleBexState
    ) {
        // Any state other than SuccessState, such as loading or failure, is left untouched.
        if (state !is SuccessState) return

        // NONE maps to null, so the null-safe assignments below become no-ops for it.
        val pageState = when (type) {
            BraleBexPageType.NONE -> null
            BraleBexPageType.FROM_CUSTOMERS -> state.customersReviewsPage
            BraleBexPageType.FROM_EXECUTORS -> state.executorsReviewsPage
        }

        when (subtype) {
            // NONE has no section to clear, so nothing happens.
            BraleBexPageSubtype.NONE -> Unit
            BraleBexPageSubtype.POSITIVE -> pageState?.positiveInfo?.error = null
            BraleBexPageSubtype.NEGATIVE -> pageState?.negativeInfo?.error = null
        }
    }

    private fun setPageProgress(
        type: BraleBexPageType,
        subtype: BraleBexPageSubtype,
        hasProgress: Boolean,
        state: BraleBexState
    ) {
        // Same page lookup as resetPageError; a NONE type or subtype changes nothing.
        if (state !is SuccessState) return

        val pageState = when (type) {
            BraleBexPageType.NONE -> null
            BraleBexPageType.FROM_CUSTOMERS -> state.customersReviewsPage
            BraleBexPageType.FROM_EXECUTORS -> state.executorsReviewsPage
        }

        when (subtype) {
            BraleBexPageSubtype.NONE -> Unit
            BraleBexPageSubtype.POSITIVE -> pageState?.positiveInfo?.hasProgress = hasProgress
            BraleBexPageSubtype.NEGATIVE -> pageState?.negativeInfo?.hasProgress = hasProgress
        }
    }

    private fun applyReviewUpdate(
        type: BraleBexPageType,
        subtype: BraleBexPageSubtype,
        feedback: String?,
        politenessScore: Int?,
        punctualityScore: Int?,
        adequacyScore: Int?,
        qualityScore: Int?,
        priceScore: Int?,
        media: List<Media>?,
        reviewId: Long,
        state: BraleBexState
    ) {
        // Unlike the other helpers, this one returns early at each missing step, because it needs
        // a concrete review to edit.
        if (state !is SuccessState) return

        val pageState = when (type) {
            // NONE has no page, so nothing is updated.
            BraleBexPageType.NONE -> return
            BraleBexPageType.FROM_CUSTOMERS -> state.customersReviewsPage
            BraleBexPageType.FROM_EXECUTORS -> state.executorsReviewsPage
        }

        // NONE, or a page whose chosen info is null, ends the update through the trailing ?:
        // return.
        val pageInfo = when (subtype) {
            BraleBexPageSubtype.NONE -> null
            BraleBexPageSubtype.POSITIVE -> pageState?.positiveInfo
            BraleBexPageSubtype.NEGATIVE -> pageState?.negativeInfo
        } ?: return

        // Only the first review with a matching id is changed; an unknown id leaves the state as
        // it was.
        val review = pageInfo.reviews.find { it.reviewId == reviewId } ?: return

        // Every field is replaced, not merged: a null argument clears the stored value, for
        // example politenessScore null becomes 0 and media null becomes an empty list.
        review.reviewText = feedback.orEmpty()
        review.politenessScore = politenessScore ?: 0
        review.punctualityScore = punctualityScore ?: 0
        review.adequacyScore = adequacyScore ?: 0
        review.qualityScore = qualityScore ?: 0
        review.priceScore = priceScore ?: 0
        review.media = media.orEmpty()
    }

    /**
     * Non-success states ignore the selection.
     */
    private fun selectSubtype(subtype: BraleBexPageSubtype, state: BraleBexState) {
        if (state is SuccessState) {
            state.selectedButton = subtype
        }
    }

    private fun resolveSelectedSubtype(type: BraleBexPageType, state: BraleBexState) {
        if (state !is SuccessState) return

        // The selected page is stored before the counts are checked, so it changes even when the
        // new page has no reviews.
        state.selectedPage = type

        val pageState = when (type) {
            BraleBexPageType.NONE -> null
            BraleBexPageType.FROM_CUSTOMERS -> state.customersReviewsPage
            BraleBexPageType.FROM_EXECUTORS -> state.executorsReviewsPage
        }

        // A missing page or section counts as zero items.
        val negativeHasItems = (pageState?.negativeInfo?.count ?: 0) > 0
        val positiveHasItems = (pageState?.positiveInfo?.count ?: 0) > 0

        // Switch to the other subtype when the selected one has no reviews on the new page
        val selectedButton = state.selectedButton
        // Example: with POSITIVE selected, positive count 0 and negative count 3, the selection
        // becomes NEGATIVE. If both counts are 0, it still flips, so POSITIVE becomes NEGATIVE.
        // NONE always stays NONE.
        state.selectedButton = when (selectedButton) {
            BraleBexPageSubtype.NONE -> BraleBexPageSubtype.NONE
            BraleBexPageSubtype.POSITIVE -> if (positiveHasItems) {
                BraleBexPageSubtype.POSITIVE
            } else {
                BraleBexPageSubtype.NEGATIVE
            }
            BraleBexPageSubtype.NEGATIVE -> if (negativeHasItems) {
                BraleBexPageSubtype.NEGATIVE
            } else {
                BraleBexPageSubtype.POSITIVE
            }
        }
    }
}
