/*
 * Forwards every application event to the sender first. For profile and status changes it then
 * starts a profile reload in GlobalScope on Dispatchers.IO, so onApplicationEvent returns without
 * waiting and the reload is not bound to any caller scope.
 */
package com.zalmefen.fcm.domain

import com.zalmefen.utils.exhaustive
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.ReloadCurrentProfile

class ProcessApplicationEvent(
    private val notificationSender: ApplicationEventSender,
    private val reloadCurrentProfile: ReloadCurrentProfile
) {

    fun onApplicationEvent(event: ApplicationEvent) {
        notificationSender.send(event)

        // This when is used as an expression over the sealed EventInfo, so any new subtype must be
        // listed here.
        when (event.info) {
            ApplicationEvent.EventInfo.ProfileChanged -> updateProfile()
            ApplicationEvent.EventInfo.DalbeDexStatusChanged -> updateProfile()
            is ApplicationEvent.EventInfo.SbrReservationResult,
            ApplicationEvent.EventInfo.Empty,
            is ApplicationEvent.EventInfo.TaskChanged -> {}
        }.exhaustive
    }

    private fun updateProfile() {
        GlobalScope.launch(Dispatchers.IO) { reloadCurrentProfile.execute() }
    }

}
