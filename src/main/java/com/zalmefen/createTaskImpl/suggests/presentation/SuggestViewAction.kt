/*
 * Closed set of view actions for the suggest screen, covering page switching, progress and error
 * visibility, and the search field's text and enabled state.
 */
package com.zalmefen.createTaskImpl.suggests.presentation

import actions.ViewAction

sealed class SuggestViewAction : ViewAction {

    data class ShowPage(val pageIndex: Int) : SuggestViewAction()

    data class ShowProgressVisibility(val isVisible: Boolean, val withoutDelay: Boolean) : SuggestViewAction()

    data class ShowErrorVisibility(val isVisible: Boolean) : SuggestViewAction()

    data class SetSearchText(val text: String) : SuggestViewAction()

    data class SetSearchEnabled(val isEnabled: Boolean) : SuggestViewAction()
}
