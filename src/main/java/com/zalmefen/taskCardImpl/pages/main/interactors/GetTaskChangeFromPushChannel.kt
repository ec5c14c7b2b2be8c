/*
 * Turns the application event stream into a Unit signal that emits once for each TaskChanged event
 * whose taskId equals the request's taskId. All other event kinds and other tasks are dropped.
 */
package com.zalmefen.taskCardImpl.pages.main.interactors

import com.zalmefen.fcm.domain.ApplicationEvent
import com.zalmefen.fcm.domain.ApplicationEventSource
import com.zalmefen.taskCard.TaskCardRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class GetTaskChangeFromPushChannel(
    private val shortNotificationEventBusObserver: ApplicationEventSource,
    private val request: TaskCardRequest
) {

    fun execute(): Flow<Unit> {
        return shortNotificationEventBusObserver.eventFlow()
            .filter { info ->
                val eventInfo = info.info
                eventInfo is ApplicationEvent.EventInfo.TaskChanged && eventInfo.taskId == request.taskId
            }
            .map { }
    }

}
