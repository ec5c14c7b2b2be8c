/*
 * Describes an app-wide event with title, text and an EventInfo payload. Title and text are
 * private and only info is public, yet all three still count in equals and toString.
 */
package com.zalmefen.fcm.domain

data class ApplicationEvent(
    private val title: String,
    private val text: String,
    val info: EventInfo
) {

    sealed class EventInfo {
        data object DalbeDexStatusChanged : EventInfo()
        data object ProfileChanged : EventInfo()
        data class TaskChanged(val taskId: Long) : EventInfo()
        data class SbrReservationResult(val taskId: Long, val isSuccessful: Boolean) : EventInfo()
        data object Empty : EventInfo()
    }

}
