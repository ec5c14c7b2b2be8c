/*
 * Sealed set of view actions for map settings: progress start and stop, location becoming
 * available or unavailable, and a settings update request.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.presentation

import actions.ViewAction

internal sealed class MapSettingsEvent : ViewAction {
    data object ProgressStarted : MapSettingsEvent()

    data object ProgressStopped : MapSettingsEvent()

    data object LocationAvailable : MapSettingsEvent()

    data object LocationUnavailable : MapSettingsEvent()

    /**
     * Carries a centre point, a radius in kilometres and a flag for immediate update.
     */
    data class UpdateSettingsMapRequest(
        val isUpdateImmediately: Boolean,
        val latitude: Double,
        val longitude: Double,
        val radiusKm: Float
    ) : MapSettingsEvent()
}
