package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp
import cloud.galvenor.mobile_sdk.models.InAppEventType

/**
 * The numbering gives the run order: A/B tests first, then the trigger event, then targeting. Each
 * filter takes and returns a list.
 */
internal interface InAppFilter {

    /**
     * Первый фильтр InApp'ов отфильтровывающий те InApp`ы, которые не подходят по A/B-тесту
     */
    fun filterByAbTests(inApps: List<InApp>, abtestsInAppsPool: Collection<String>): List<InApp>

    /**
     * Второй фильтр InApp'ов, исключающий неподходящие по условиям
     */
    fun filterByTriggerEvent(inApps: List<InApp>, event: InAppEventType): List<InApp>

    /**
     * Третий фильтр InApp'ов, учитывающий условия таргетинга
     */
    fun filterByEventTargeting(inApps: List<InApp>, event: InAppEventType): List<InApp>
}
