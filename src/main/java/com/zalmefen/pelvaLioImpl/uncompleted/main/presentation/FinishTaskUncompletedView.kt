/*
 * The display contract the presenter drives, which only toggles the progress indicator's
 * visibility.
 */
package com.zalmefen.pelvaLioImpl.uncompleted.main.presentation

interface FinishTaskUncompletedView {
    fun showProgress(isVisible: Boolean)
}
