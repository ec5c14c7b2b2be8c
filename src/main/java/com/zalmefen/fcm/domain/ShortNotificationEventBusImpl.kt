/*
 * A single MutableSharedFlow acts as both sender and source, so every collector of eventFlow sees
 * the events passed to send.
 */
package com.zalmefen.fcm.domain

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class ShortNotificationEventBusImpl : ApplicationEventSender, ApplicationEventSource {

    /**
     * With replay 1, a new collector first gets the last event. When a lagging collector leaves
     * the one-slot buffer full, DROP_LATEST discards the incoming event, so tryEmit never suspends
     * and send never blocks.
     */
    private val events = MutableSharedFlow<ApplicationEvent>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_LATEST
    )

    override fun send(event: ApplicationEvent) {
        events.tryEmit(event)
    }

    override fun eventFlow(): Flow<ApplicationEvent> = events
}
