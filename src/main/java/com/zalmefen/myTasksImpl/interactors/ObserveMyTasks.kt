/*
 * Gives callers read-only access to MyTasksObserver's update signals, including the replayed
 * latest one.
 */
package com.zalmefen.myTasksImpl.interactors

import kotlinx.coroutines.flow.Flow

class ObserveMyTasks internal constructor(
    private val myTasksObserver: MyTasksObserver
) {
    fun observe(): Flow<Unit> = myTasksObserver.getUpdates()
}
