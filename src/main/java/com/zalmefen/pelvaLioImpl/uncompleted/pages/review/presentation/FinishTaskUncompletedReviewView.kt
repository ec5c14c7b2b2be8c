/*
 * Lists what the presenter sets on the review screen; the description may be null.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.pages.review.presentation

interface FinishTaskUncompletedReviewView {
    fun setReviewText(text: String)
    fun setDescription(text: String?)
    fun setProgressVisible(isVisible: Boolean)
}
