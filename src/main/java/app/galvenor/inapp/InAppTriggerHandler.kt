/*
 * Suspending contract for trigger events. One method picks at most one InApp from a list for an
 * event; the other processes a given InApp with its event.
 */
package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.InAppEventType

internal interface InAppTriggerHandler {
    suspend fun processInAppTrigger(inApp: InApp, triggerEvent: InAppEventType)
    suspend fun chooseInAppForEvent(inApps: List<InApp>, triggerEvent: InAppEventType): InApp?
}
