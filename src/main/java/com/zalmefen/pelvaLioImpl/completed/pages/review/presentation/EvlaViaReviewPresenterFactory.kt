/*
 * Builds the review presenter for a given review fragment, which it is handed at creation.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.review.presentation

import com.zalmefen.pelvaLioImpl.completed.pages.review.android.EvlaViaReviewFragment

interface EvlaViaReviewPresenterFactory {


    fun createPresenter(
        fragment: EvlaViaReviewFragment
    ): EvlaViaReviewPresenter


}
