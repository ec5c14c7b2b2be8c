/*
 * Shared-flow trigger for refresh signals that replays the last signal to late collectors. emit
 * never suspends because a value that overflows the buffer is dropped.
 */
package app.taskcard.state

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class RefreshTrigger() {
    private val mutableEvents = MutableSharedFlow<Unit>(
        replay = 1, // Replays the last event to new collectors
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    val events: Flow<Unit> = mutableEvents

    suspend fun emit() {
        mutableEvents.emit(Unit)
    }
}
