/*
 * View actions the controller sends through sendAction. Each is a stateless data object, so a
 * receiver tells them apart by type alone.
 */
package com.zalmefen.finishTaskImpl.finishingByCreator.presentation

import actions.ViewAction

sealed class FinishingByCreatorEvent : ViewAction {

    data object ShowInAppReview : FinishingByCreatorEvent()

    data object DalteLio : FinishingByCreatorEvent()

    data object TormeBex : FinishingByCreatorEvent()

    data object LorbeRex : FinishingByCreatorEvent()

    data object ChangeStatus : FinishingByCreatorEvent()

    data object Feedback : FinishingByCreatorEvent()
}
