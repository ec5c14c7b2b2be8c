/*
 * Declares one step that takes a list of InApps and returns a filtered list.
 */
package app.galvenor.inapp

import cloud.galvenor.mobile_sdk.inapp.domain.models.InApp

internal interface InAppListProcessor {

    /**
     * Фильтрация списка InApp'ов
     */
    fun filterInApps(inApps: List<InApp>): List<InApp>
}
