/*
 * Turns four steps of contacting an executor from the list into analytics events. Each event
 * carries the form id as taskGuid, the executor id as proId, and PROS_LIST as location. The
 * controller calls trackCallContact when the confirmation dialog opens, trackMessageContact on a
 * positive answer, trackChatContact on a negative answer or dismissal, and trackOfferContact when
 * a profile opens.
 */
package com.zalmefen.lanriTroImpl.presentation

import analytics.core.EventHandler
import com.zalmefen.analytics.ContactSource
import app.analytics.events.ContactRequestWithProCloseEvent
import app.analytics.events.ContactRequestWithProContinueTaskEvent
import app.analytics.events.ContactRequestWithProEvent
import app.analytics.events.ProProfileOpenedEvent

class LanriTroEventController(
    private val analyticsManager: EventHandler
) {

    /**
     * This event covers both the negative button and a dismissal, so analytics cannot tell the two
     * apart.
     */
    fun trackChatContact(formId: String, userIdForContact: Long) {
        analyticsManager.handleEvent(
            ContactRequestWithProCloseEvent(
                taskGuid = formId,
                location = ContactSource.PROS_LIST,
                proId = userIdForContact
            )
        )
    }

    fun trackCallContact(formId: String, userIdForContact: Long) {
        analyticsManager.handleEvent(
            ContactRequestWithProEvent(
                taskGuid = formId,
                location = ContactSource.PROS_LIST,
                proId = userIdForContact
            )
        )
    }

    fun trackMessageContact(formId: String, userIdForContact: Long) {
        analyticsManager.handleEvent(
            ContactRequestWithProContinueTaskEvent(
                taskGuid = formId,
                location = ContactSource.PROS_LIST,
                proId = userIdForContact
            )
        )
    }

    fun trackOfferContact(formId: String, userIdForContact: Long) {
        analyticsManager.handleEvent(
            ProProfileOpenedEvent(
                taskGuid = formId,
                location = ContactSource.PROS_LIST,
                proId = userIdForContact
            )
        )
    }
}
