/*
 * Narrows the application event flow to SBR reservation result events, emitting only each event's
 * info payload.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.interactor

import com.zalmefen.fcm.domain.ApplicationEvent
import com.zalmefen.fcm.domain.ApplicationEventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class GetSbrReservationResultChannel(
    private val shortNotificationEventBusObserver: ApplicationEventSource
) {

    fun execute(): Flow<ApplicationEvent.EventInfo.SbrReservationResult> {
        return shortNotificationEventBusObserver
            .eventFlow()
            .filter {
                // Events whose info is of any other kind are dropped here, which is why the cast
                // in map cannot fail.
                it.info is ApplicationEvent.EventInfo.SbrReservationResult
            }
            .map {
                it.info as ApplicationEvent.EventInfo.SbrReservationResult
            }
    }
}
