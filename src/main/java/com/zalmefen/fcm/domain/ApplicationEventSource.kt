/*
 * Read side of the event bus, where consumers collect events as a Flow.
 */
package com.zalmefen.fcm.domain

import kotlinx.coroutines.flow.Flow

interface ApplicationEventSource {

    fun eventFlow(): Flow<ApplicationEvent>
}
