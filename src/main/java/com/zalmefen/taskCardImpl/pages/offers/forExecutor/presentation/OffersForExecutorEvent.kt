/*
 * Sealed set of view actions for this screen, holding one update-request object.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.presentation

import actions.ViewAction

sealed class OffersForExecutorEvent : ViewAction {

    data object RequestTaskUpdate : OffersForExecutorEvent()
}
