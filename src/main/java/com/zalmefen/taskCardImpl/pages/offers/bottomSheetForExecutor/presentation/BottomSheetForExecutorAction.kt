/*
 * One-shot actions the executor bottom-sheet controller sends to its view: help text, a scroll to
 * similar tasks, or a task reload request.
 */
package com.zalmefen.taskCardImpl.pages.offers.bottomSheetForExecutor.presentation

import actions.ViewAction

sealed class BottomSheetForExecutorAction : ViewAction {
    data class ShowSbrHelp(val text: String) : BottomSheetForExecutorAction()
    data object ScrollToSimilarTasks : BottomSheetForExecutorAction()

    data object RequestTaskUpdate : BottomSheetForExecutorAction()
}
