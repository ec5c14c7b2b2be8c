/*
 * Sets the controller's selectionPending when a successful SbrReservationResult arrives for this
 * page's task.
 */
package com.zalmefen.taskCardImpl.pages.offers.forCreator.presentation

import com.zalmefen.fcm.domain.ApplicationEvent
import kotlinx.coroutines.flow.FlowCollector

class TaskEventCollector(private val controller: OffersForCreatorController) : FlowCollector<ApplicationEvent.EventInfo.SbrReservationResult> {

    override suspend fun emit(value: ApplicationEvent.EventInfo.SbrReservationResult) {
        // Results for other tasks or failed ones change nothing, and this collector never resets
        // the flag.
        if (value.taskId == controller.initInfo.taskId && value.isSuccessful) {
            controller.selectionPending = true
        }
    }
}
