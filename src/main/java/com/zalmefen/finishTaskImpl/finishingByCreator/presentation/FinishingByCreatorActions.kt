/*
 * User actions on the creator's finishing screen, all five implemented by
 * FinishingByCreatorController.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.presentation

interface FinishingByCreatorActions {
    fun onFeedbackCompleted()

    fun onFinishingStatusSelected()

    fun onTormeBex()

    fun onFeedbackDismissed()

    fun onFeedbackClicked()
}
