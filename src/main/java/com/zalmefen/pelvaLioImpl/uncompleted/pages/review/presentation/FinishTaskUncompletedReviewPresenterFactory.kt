/*
 * Declares how a review presenter is built for a given review fragment.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation

import com.zalmefen.pelvaLioImpl.uncompleted.pages.review.android.FinishTaskUncompletedReviewFragment

interface FinishTaskUncompletedReviewPresenterFactory {
    fun createPresenter(fragment: FinishTaskUncompletedReviewFragment): FinishTaskUncompletedReviewPresenter
}
