/*
 * Turns Retrofit into a ReviewsApi proxy and wraps it in four review interactors, each taking only
 * that proxy. Call provideReviewsApi first, despite its place at the end of the object.
 */
package app.di3

import com.zalmefen.network.interactors.reviews.ChangeReviewVisibility
import com.zalmefen.network.interactors.reviews.GetRandomReview
import com.zalmefen.network.interactors.reviews.GetUserReviews
import com.zalmefen.network.interactors.reviews.GetUserReviewsSummary
import retrofit2.Retrofit
import reviews.ReviewsApi

object ReviewsModule {

    fun provideChangeReviewVisibility(apiInterface: ReviewsApi): ChangeReviewVisibility {
        return ChangeReviewVisibility(apiInterface)
    }

    fun provideGetRandomReview(apiInterface: ReviewsApi): GetRandomReview {
        return GetRandomReview(apiInterface)
    }

    fun provideGetUserReviews(apiInterface: ReviewsApi): GetUserReviews {
        return GetUserReviews(apiInterface)
    }

    fun provideGetUserReviewsSummary(apiInterface: ReviewsApi): GetUserReviewsSummary {
        return GetUserReviewsSummary(apiInterface)
    }

    /**
     * A new proxy comes back on every call, so reuse one result when the interactors should share
     * it.
     */
    fun provideReviewsApi(retrofit: Retrofit): ReviewsApi {
        return retrofit.create(ReviewsApi::class.java)
    }
}
