/*
 * Controls the text, enabled state and visibility of one finish button.
 */
package com.zalmefen.finishTaskImpl.selroLio.android

interface FinishingView {

    fun setButtonText(text: String)

    fun setButtonEnabled(isEnabled: Boolean)

    fun setButtonVisible(isVisible: Boolean)
}
