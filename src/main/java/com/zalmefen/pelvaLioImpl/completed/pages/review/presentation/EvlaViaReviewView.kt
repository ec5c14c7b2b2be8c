/*
 * Display calls the presenter makes: review text, optional help text and progress visibility.
 */
package com.zalmefen.pelvaLioImpl.completed.pages.review.presentation

interface EvlaViaReviewView {


    fun setReviewText(
        review: String
    )

    fun setHelpText(
        description: String?
    )

    fun setProgressVisible(
        isVisible: Boolean
    )


}
