/*
 * Turns the application event stream into a signal for task changes that affect locally stored
 * onboarding tasks. Each TaskChanged event triggers a repository read under the DataLocker lock,
 * and the event passes only if its taskId matches a stored task; every other event kind is
 * dropped.
 */
package com.zalmefen.createTaskImpl.startCreatingWithOnboarding.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.fcm.domain.ApplicationEvent
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.utils.log
import data.onboarding.StartCreatingWithOnboardingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class StartCreatingWithOnboardingGetTaskChangeFromPush(
    private val shortNotificationEventBusObserver: ApplicationEventSource,
    private val dataLocker: DataLocker,
    private val repository: StartCreatingWithOnboardingRepository
) {
    // Emits once for every pushed task change that concerns a task held by the repository.
    suspend fun execute(): Flow<Unit> {
        return shortNotificationEventBusObserver.eventFlow()
            .filter { event ->
                when (val eventInfo = event.info) {
                    is ApplicationEvent.EventInfo.TaskChanged -> {
                        log(dataLocker, "DataLocker, before lock", "DataStore")
                        // The read runs again for each event, so the match uses the tasks stored
                        // at that moment; the finally block unlocks even if the repository read
                        // throws.
                        val tasks = try {
                            dataLocker.lock()
                            log(dataLocker, "DataLocker, before block", "DataStore")
                            val result = repository.get()?.tasks
                            log(dataLocker, "DataLocker, after block", "DataStore")
                            result
                        } finally {
                            log(dataLocker, "DataLocker, before unlock", "DataStore")
                            dataLocker.unlock()
                            log(dataLocker, "DataLocker, after unlock", "DataStore")
                        }
                        // A null repository value or a null task list counts as no match, so the
                        // event is dropped.
                        tasks?.any { it.taskId == eventInfo.taskId } ?: false
                    }
                    else -> false
                }
            }
            .map { }
    }
}
