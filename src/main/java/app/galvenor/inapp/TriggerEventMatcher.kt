package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.models.InAppEventType

/**
 * Метод сравнения событий, нужен для определения того, что два объекта - представляют одно событие,
 * но, возможно, отличаются значением полей
 */
internal interface TriggerEventMatcher {
    /**
     * Field values that differ alone must not make this return false.
     */
    fun matchesEvent(event: InAppEventType): Boolean
}
