package com.zalmefen.taskCardImpl.pages.details.interactors

import app.taskcard.state.RefreshTrigger
import kotlinx.coroutines.flow.c_2

class TaskFlowProvider(
    private val taskObserver: RefreshTrigger
) {
    /**
     * Returns the observer's event stream unchanged; subscribers see each emitted Unit.
     */
    fun events(): c_2<Unit> = taskObserver.events
}
