/*
 * Update reasons for map settings; Init tells whether the map feature is enabled.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.presentation

import com.zalmefen.presentation.updater.UpdateReason

internal sealed class MapUpdate : UpdateReason {
    data class Init(val isMapFeatureEnabled: Boolean) : MapUpdate()
}
