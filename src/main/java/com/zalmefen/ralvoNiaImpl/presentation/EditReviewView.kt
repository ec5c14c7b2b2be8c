/*
 * View contract the presenter uses to show or hide progress.
 */
package com.zalmefen.ralvoNiaImpl.presentation

interface EditReviewView {
    fun showProgress(isVisible: Boolean)
}
