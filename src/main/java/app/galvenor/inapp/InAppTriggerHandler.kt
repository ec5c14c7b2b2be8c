package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.b_2

internal interface InAppTriggerHandler {
    suspend fun processInAppTrigger(inApp: InApp, triggerEvent: b_2)
    /**
     * Returns null when no in-app in the list is chosen for the event.
     */
    suspend fun chooseInAppForEvent(inApps: List<InApp>, triggerEvent: b_2): InApp?
}
