/*
 * One-shot actions the controller sends to the view: close, the two input errors from
 * ReasonVerifier, or an error dialog.
 */
package com.zalmefen.taskCardImpl.features.dranoFen.presentation

import actions.ViewAction as UiAction

sealed class ViewAction : UiAction {
    data object CloseScreen : ViewAction()
    data object InputErrorEmptyText : ViewAction()
    data object InputErrorTooSmallTextLength : ViewAction()
    data class ErrorDialog(val message: String) : ViewAction()
}
