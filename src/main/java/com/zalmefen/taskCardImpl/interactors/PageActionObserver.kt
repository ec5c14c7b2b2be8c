/*
 * Publishes page actions, of which SCROLL_TO_SIMILAR is the only one, to any collector of
 * actionsFlow.
 */
package com.zalmefen.taskCardImpl.interactors

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow

class PageActionObserver {
    enum class ActionType {
        SCROLL_TO_SIMILAR
    }

    /**
     * The one-slot replay hands the last action to each new collector. DROP_LATEST means emit
     * never suspends: a new action is dropped while a subscriber still holds the previous one.
     */
    private val actions = MutableSharedFlow<ActionType>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val actionsFlow: Flow<ActionType>
        get() = actions

    suspend fun emitAction(action: ActionType) {
        actions.emit(action)
    }
}
