/*
 * Lets the renderer show or hide the page's progress indicator.
 */
package com.zalmefen.changeCardImpl.forCreator.pages.infoPage.presentation

interface ChangeCardForCreatorInfoView {
    fun showProgress(isVisible: Boolean)
}
