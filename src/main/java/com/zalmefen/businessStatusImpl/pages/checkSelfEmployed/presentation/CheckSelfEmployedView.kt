/*
 * One callback through which the presenter shows or hides the page's progress.
 */
package com.zalmefen.businessStatusImpl.pages.checkSelfEmployed.presentation

interface CheckSelfEmployedView {
    fun setProgressVisible(visible: Boolean)
}
