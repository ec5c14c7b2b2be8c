/*
 * Lets a presenter show or hide progress without knowing the view.
 */
package com.zalmefen.changeCardImpl.forExecutor.pages.infoPage.presentation

interface ChangeCardFormProgressView {
    fun showProgress(isVisible: Boolean)
}
