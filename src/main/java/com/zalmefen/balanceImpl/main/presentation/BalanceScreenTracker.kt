/*
 * Sends one AccountHistoryEvent, tagged with the request source's nameValue, each time track is
 * called.
 */
package com.zalmefen.balanceImpl.main.presentation

import analytics.core.EventHandler
import app.analytics.events.AccountHistoryEvent
import com.zalmefen.balance.BalanceRequest

class BalanceScreenTracker(
    private val analyticsManager: EventHandler,
    private val request: BalanceRequest
) {

    fun track() {
        analyticsManager.handleEvent(AccountHistoryEvent(request.source.nameValue))
    }
}
