/*
 * Models a screen of paged reviews as one of three states: nothing to show, a whole-screen network
 * failure, or loaded pages with a positive and a negative button. Each page holds its own items,
 * progress flag and optional error, so one page can show progress or a failure while the others
 * keep their content.
 */
package com.zalmefen.braleBexImpl.main.presentation

import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.braleBexImpl.types.BraleBexVisibilityAction
import errors2.NetworkError

sealed class BraleBexState {
    data object Empty : BraleBexState()

    /**
     * Whole-screen failure, separate from the per-page error held in ReviewPage.
     */
    data class Error(val networkError: NetworkError) : BraleBexState()

    /**
     * initialPageToShowIndex refers to a position in pages.
     */
    data class Success(
        val pages: List<ReviewPage>,
        val initialPageToShowIndex: Int,
        val positiveButton: Button,
        val negativeButton: Button
    ) : BraleBexState() {
        /**
         * Each button holds a pageSubtype, the same type a ReviewPage holds, so a button can be
         * matched to pages of that subtype.
         */
        data class Button(
            val icon: Int,
            val title: String,
            val isSelected: Boolean,
            val isEnabled: Boolean,
            val pageSubtype: BraleBexPageSubtype
        )

        data class ReviewPage(
            val title: String,
            val pageType: BraleBexPageType,
            val pageSubtype: BraleBexPageSubtype,
            val items: List<ReviewItem>,
            val hasProgress: Boolean,
            val error: NetworkError?
        )

        /**
         * A page's items are either full review rows or the LoadMore marker.
         */
        sealed class ReviewItem {
            /**
             * Carries no data; as a data object, every occurrence is equal to every other.
             */
            data object LoadMore: ReviewItem()

            /**
             * Counts, average score and date are already formatted Strings, while the five
             * category scores are nullable Ints, so a missing score is null rather than zero;
             * photo URLs and photo ids are kept in two separate lists.
             */
            data class Review(
                val reviewId: Long,
                val userId: Long,
                val avatarUrl: String?,
                val isOnline: Boolean,
                val name: String,
                val description: String?,
                val positiveReviewsCount: String,
                val negativeReviewsCount: String,
                val validationText: String?,
                val badges: List<Badge>,
                val badgesTitle: String?,
                val reviewFromText: String,
                val taskId: Long,
                val taskName: String,
                val isReviewIconPositive: Boolean,
                val reviewIcon: Int,
                val reviewText: String,
                val averageScore: String,
                val priceScore: Int?,
                val qualityScore: Int?,
                val adequacyScore: Int?,
                val politenessScore: Int?,
                val punctualityScore: Int?,
                val isReviewHidden: Boolean,
                val reviewVisibilityActionText: String?,
                val visibilityAction: BraleBexVisibilityAction,
                val reviewDate: String,
                val canEditReview: Boolean,
                val canEditReviewTitle: String,
                val photos: List<String>,
                val photosIds: List<Long>
            ) : ReviewItem()

            // Nested here for grouping only; not itself a list item.
            data class Badge(val url: String, val text: String?)
        }
    }
}
