/*
 * Exposes the events flow of a RefreshTrigger unchanged; each emission is a bare Unit signal with
 * no payload.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import kotlinx.coroutines.flow.Flow
import app.taskcard.state.RefreshTrigger

class ObserveTaskStateInteractor(
    private val taskObserver: RefreshTrigger,
) {
    fun observeTaskState(): Flow<Unit> {
        return taskObserver.events
    }
}
