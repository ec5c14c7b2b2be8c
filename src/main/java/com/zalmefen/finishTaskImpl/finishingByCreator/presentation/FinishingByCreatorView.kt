/*
 * What the presenter drives: visibility of the progress indicator and the buttons.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.presentation

interface FinishingByCreatorView {
    fun setProgressVisible(isVisible: Boolean)
    fun setButtonsVisible(isVisible: Boolean)
}
