/*
 * Sends profile-screen analytics events through the injected EventHandler, with one method for
 * each user action. Four methods tag their event with that event type's USER_PROFILE location.
 * trackProfileOpen sends an OwnProfileOpenEvent with no arguments.
 */
package com.zalmefen.myProfileImpl.interactor

import analytics.core.EventHandler
import com.zalmefen.analytics.events.CreatedTasksOpenEvent
import com.zalmefen.analytics.events.DalbeDexIntentEvent
import com.zalmefen.analytics.events.DoneTasksOpenEvent
import com.zalmefen.analytics.events.ReferralLinkCopyIntentEvent
import app.analytics.events.OwnProfileOpenEvent

/**
 * Holds no state besides the handler, so the methods can be called in any order.
 */
class ProfileAnalytics(private val analyticsManager: EventHandler) {

    fun openDoneTasks() {
        analyticsManager.handleEvent(
            DoneTasksOpenEvent(
                location = DoneTasksOpenEvent.Location.USER_PROFILE
            )
        )
    }

    fun openCreatedTasks() {
        analyticsManager.handleEvent(
            CreatedTasksOpenEvent(
                location = CreatedTasksOpenEvent.Location.USER_PROFILE
            )
        )
    }

    fun openDalbeDex() {
        analyticsManager.handleEvent(
            DalbeDexIntentEvent(
                location = DalbeDexIntentEvent.Location.USER_PROFILE
            )
        )
    }

    fun trackProfileOpen() {
        // A new event object is created on every call, and nothing here limits how often one is
        // sent.
        analyticsManager.handleEvent(OwnProfileOpenEvent())
    }

    fun copyReferralLink() {
        analyticsManager.handleEvent(
            ReferralLinkCopyIntentEvent(
                location = ReferralLinkCopyIntentEvent.Location.USER_PROFILE
            )
        )
    }
}
