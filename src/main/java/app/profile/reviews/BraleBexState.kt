/*
 * Models the reviews screen as either a loaded SuccessState or an Error that carries a
 * NetworkError. SuccessState holds two optional pages, for customers and for executors. Each page
 * has positive and negative PageInfo, and each PageInfo tracks its own reviews, count, page
 * number, progress flag and error. SuccessState also holds the selected page type and subtype.
 */
package app.profile.reviews

import app.task.entity.Media
import com.zalmefen.braleBexImpl.types.BraleBexPageSubtype
import com.zalmefen.braleBexImpl.types.BraleBexPageType
import com.zalmefen.braleBexImpl.types.BraleBexVisibilityAction
import com.zalmefen.types.Sex
import errors2.NetworkError

sealed class BraleBexState {
    /**
     * Either page may be null on its own; selectedPage and selectedButton are var, so the
     * selection can change without building a new state.
     */
    data class SuccessState(
        val customersReviewsPage: PageState?,
        val executorsReviewsPage: PageState?,

        var selectedPage: BraleBexPageType,
        var selectedButton: BraleBexPageSubtype
    ) : BraleBexState() {
        data class PageState(
            val positiveInfo: PageInfo,
            val negativeInfo: PageInfo
        )

        /**
         * All fields are var, so a PageInfo can be updated in place, and its data-class equality
         * follows the current values.
         */
        data class PageInfo(
            var count: Int,
            var reviews: List<Review>,
            var canLoadMore: Boolean,
            var hasProgress: Boolean,
            var error: NetworkError?,
            var page: Int
        )

        /**
         * Text, scores, visibility and media are var, while identity, author and task fields stay
         * val.
         */
        data class Review(
            val userId: Long,
            val reviewId: Long,
            val avatarUrl: String?,
            val isOnline: Boolean,
            val firstName: String?,
            val lastName: String?,
            val positiveReviewsCount: Int,
            val negativeReviewsCount: Int,
            val isB2b: Boolean,
            val isBusinessExecutor: Boolean,
            val isBusinessAuthor: Boolean,
            val companyName: String?,
            val validationText: String?,
            val badges: List<Badge>,
            val sex: Sex,
            val taskName: String,
            val taskId: Long,
            var reviewText: String,
            var priceScore: Int,
            var qualityScore: Int,
            var adequacyScore: Int,
            var politenessScore: Int,
            var punctualityScore: Int,
            var visibilityAction: BraleBexVisibilityAction,
            val date: Long?,
            val canEditReview: Boolean,
            val canBeEditedForDays: Int,
            var media: List<Media>
        )

        data class Badge(
            val url: String,
            val text: String?
        )
    }

    data class Error(val error: NetworkError) : BraleBexState()
}
