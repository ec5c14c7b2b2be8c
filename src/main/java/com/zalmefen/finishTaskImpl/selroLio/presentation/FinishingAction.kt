/*
 * One-off actions the finishing controller sends to its view, each a stateless singleton choosing
 * what the screen shows next.
 */
package com.zalmefen.finishTaskImpl.selroLio.presentation

import actions.ViewAction

sealed class FinishingAction : ViewAction {
    data object ChangeStatus : FinishingAction()
    data object Feedback : FinishingAction()
    data object DalteLio : FinishingAction()
    data object TormeBex : FinishingAction()
    data object ShowInAppReview : FinishingAction()
    data object LorbeRex : FinishingAction()
}
