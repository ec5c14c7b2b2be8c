/*
 * Callbacks through which RalriDexPresenter sets the options' visibility, the continue button, the
 * comment variant and the link.
 */
package com.zalmefen.businessStatusImpl.pages.ralriDex.presentation

interface RalriDexView {
    fun setContinueEnabled(enabled: Boolean)
    fun showAlternativeComment()
    fun showDefaultComment()
    fun setLinkVisible(visible: Boolean)
    fun setButtonsVisible(visible: Boolean)
}
