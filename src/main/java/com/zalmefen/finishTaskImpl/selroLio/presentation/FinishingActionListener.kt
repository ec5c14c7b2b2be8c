package com.zalmefen.finishTaskImpl.selroLio.presentation

/**
 * View events in the finishing flow, handled by SelroLioController.
 */
interface FinishingActionListener {
    fun onFinishingStatusSelected()
    fun onTormeBex()
    fun onFeedbackRequested()
    fun onFeedbackDismissed()
    fun onFeedbackCompleted()
}
