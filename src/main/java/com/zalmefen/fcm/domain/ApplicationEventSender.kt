/*
 * Write side of the event bus; ProcessApplicationEvent passes every event through it.
 */
package com.zalmefen.fcm.domain

interface ApplicationEventSender {

    fun send(event: ApplicationEvent)
}
