/*
 * Holds a replaying shared flow of Unit signals. Collectors receive the latest signal as soon as
 * they subscribe.
 */
package com.zalmefen.myTasksImpl.interactors

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class MyTasksObserver {
    private val updates = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    fun getUpdates(): Flow<Unit> = updates

    suspend fun emitUpdate(){
        updates.emit(Unit)
    }
}
