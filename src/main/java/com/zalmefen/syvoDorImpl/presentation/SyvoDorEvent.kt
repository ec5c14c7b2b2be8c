package com.zalmefen.syvoDorImpl.presentation

import actions.ViewAction

/**
 * Actions the controller sends to the dialog fragment's navigation handler.
 */
sealed class SyvoDorEvent : ViewAction {
    data object FinishDialog : SyvoDorEvent()
}
