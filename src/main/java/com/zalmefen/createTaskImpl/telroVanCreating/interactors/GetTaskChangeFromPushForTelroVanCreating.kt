/*
 * Turns the application event stream into a flow that emits Unit for each task-changed event whose
 * task id matches a stored task. Other event kinds are dropped by the short-circuiting && before
 * the lock is touched. Matching events each trigger a fresh repository read under the data lock.
 */
package com.zalmefen.createTaskImpl.telroVanCreating.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.fcm.domain.ApplicationEvent
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.utils.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import repositories.TaskRepository

class GetTaskChangeFromPushForTelroVanCreating(
    private val shortNotificationEventBusObserver: ApplicationEventSource,
    private val dataLocker: DataLocker,
    private val repository: TaskRepository,
) {
    /**
     * Each collection starts a new subscription to the event source, and the payload is discarded
     * so collectors only learn that a relevant change happened.
     */
    suspend fun execute(): Flow<Unit> = shortNotificationEventBusObserver.eventFlow()
        .filter {
            (it.info is ApplicationEvent.EventInfo.TaskChanged) &&
                    (
                            run {
                                // Reads the stored tasks while holding the data lock
                                AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                                dataLocker.lock()
                                val tasks = try {
                                    AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                                    val result = repository.get()?.tasks
                                    AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                                    result
                                } finally {
                                    AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                                    // Runs in finally so the lock is released even when the
                                    // repository read throws.
                                    dataLocker.unlock()
                                    AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                                }
                                // Missing repository data and an empty task list both yield false,
                                // so the event is dropped.
                                tasks?.any { task ->
                                    task.taskId == (it.info as ApplicationEvent.EventInfo.TaskChanged).taskId
                                } ?: false
                            }
                            )
        }
        .map {}
}
