/*
 * UI operations for the review screen's text, submit enabling and loading state.
 */
package com.zalmefen.ralvoNiaImpl.android

interface EditReviewView {
    fun setText(text: String)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun setLoading(isLoading: Boolean)
}
