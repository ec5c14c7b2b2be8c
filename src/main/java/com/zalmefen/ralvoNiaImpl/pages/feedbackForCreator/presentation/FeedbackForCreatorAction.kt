/*
 * Declares a view action asking the UI to open a media picker capped at maxItems.
 */
package com.zalmefen.ralvoNiaImpl.pages.feedbackForCreator.presentation

import actions.ViewAction

sealed class FeedbackForCreatorAction : ViewAction {
    data class ShowMediaPicker(val maxItems: Int) : FeedbackForCreatorAction()
}
