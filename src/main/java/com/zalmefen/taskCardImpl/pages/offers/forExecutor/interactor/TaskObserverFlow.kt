/*
 * Exposes the RefreshTrigger's event stream unchanged as a Flow of Unit signals.
 */
package com.zalmefen.taskCardImpl.pages.offers.forExecutor.interactor

import kotlinx.coroutines.flow.Flow
import app.taskcard.state.RefreshTrigger

class TaskObserverFlow(
    private val taskObserver: RefreshTrigger
) {

    fun observeTask(): Flow<Unit> = taskObserver.events
}
