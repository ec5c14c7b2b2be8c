/*
 * Lists the outcomes a location request can report: a coordinate pair on success, a progress
 * marker, or one of several failure kinds.
 */
package com.zalmefen.designSystem.dialogs

import com.zalmefen.navigation.results.NavigationResult

sealed class LocationResult : NavigationResult {
    /**
     * This is the only case with data, and the constructor applies no range check to either
     * Double.
     */
    data class Coordinates(
        val latitude: Double,
        val longitude: Double,
    ) : LocationResult()

    data object ProgressStarted : LocationResult()
    data object PermissionDenied : LocationResult()
    data object PermissionPermanentlyDenied : LocationResult()
    data object ServiceUnavailable : LocationResult()
    data object LocationUnavailable : LocationResult()
}
