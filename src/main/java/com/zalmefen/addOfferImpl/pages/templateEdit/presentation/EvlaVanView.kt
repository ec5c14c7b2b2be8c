/*
 * Contract the presenter drives: progress visibility and the save button's enabled state.
 */
package com.zalmefen.addOfferImpl.pages.templateEdit.presentation

interface EvlaVanView {
    fun showProgress(isVisible: Boolean)
    fun setSaveButtonEnabled(isVisible: Boolean)
}
