/*
 * Passes the RefreshTrigger's events flow through unchanged, so callers can collect refresh
 * signals.
 */
package com.zalmefen.taskCardImpl.pages.details.interactors

import app.taskcard.state.RefreshTrigger
import kotlinx.coroutines.flow.Flow

class TaskFlowProvider(
    private val taskObserver: RefreshTrigger
) {
    fun events(): Flow<Unit> = taskObserver.events
}
