/*
 * Groups the review accessors for a random review, a user's reviews and their summary, and
 * changing review visibility.
 */
package app.api

import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility
import com.zalmefen.network.interactors.reviews.GetRandomReview
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary

interface ReviewInteractors {
    fun getRandomReview(): GetRandomReview
    fun getUserReviews(): GetUserReviews
    /**
     * Summary and full list are separate types, GetUserReviewsSummary and GetUserReviews.
     */
    fun getUserReviewsSummary(): GetUserReviewsSummary
    fun changeReviewVisibility(): ChangeReviewVisibility
}
