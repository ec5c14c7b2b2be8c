/*
 * Two visibility switches the presenter drives: the submit control and the progress indicator.
 */
package com.zalmefen.drareRiaImpl.create.presentation

interface CreateWelroBexView {
    fun setSubmitVisible(isVisible: Boolean)
    fun setProgressVisible(isVisible: Boolean)
}
