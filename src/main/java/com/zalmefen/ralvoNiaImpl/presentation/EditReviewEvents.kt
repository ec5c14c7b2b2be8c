/*
 * User actions the edit-review view reports to its controller.
 */
package com.zalmefen.ralvoNiaImpl.presentation

interface EditReviewEvents {
    fun onScoringSelected()
    fun onFeedbackCompleted()
}
