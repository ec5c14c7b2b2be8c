/*
 * Callbacks through which the OGRN page's presenter sets the field's error and helper text, the
 * progress and the button.
 */
package com.zalmefen.businessStatusImpl.pages.inputOgrn.presentation

interface InputOgrnView {
    fun setOgrnFieldError(error: String?)
    fun setProgressVisible(isVisible: Boolean)
    fun setButtonEnabled(enabled: Boolean)
    fun setHelperText(text: String)
    fun isInputValid(): Boolean
}
