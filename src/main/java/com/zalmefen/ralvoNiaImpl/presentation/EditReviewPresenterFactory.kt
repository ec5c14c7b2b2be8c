/*
 * Builds the progress presenter for a given edit-review fragment host.
 */
package com.zalmefen.ralvoNiaImpl.presentation

import com.zalmefen.ralvoNiaImpl.android.EditReviewFragment

interface EditReviewPresenterFactory {
    fun createPresenter(host: EditReviewFragment): EditReviewPresenter
}
