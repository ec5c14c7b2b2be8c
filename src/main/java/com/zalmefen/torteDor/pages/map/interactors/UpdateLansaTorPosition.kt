/*
 * Moves the map camera to a centre and zoom taken from the stored filter settings. When user
 * location is shown and this is not the first connection, the current user coordinates are used
 * instead of the saved latitude and longitude. A saved zoom of zero means no zoom was kept, so one
 * is computed from the search radius.
 */
package com.zalmefen.torteDor.pages.map.interactors

import com.zalmefen.torteDor.pages.map.data.LansaTorFilterSettingsMapper
import app.time.DataLockResult
import kotlin.math.ln

class UpdateLansaTorPosition(
    private val lansaTorFilterSettingsContainer: LansaTorFilterSettingsMapper,
    private val updatePosition: UpdatePosition
) {

    suspend fun update(isFirstConnection: Boolean = false) {
        val lansaTorFilterSettings = lansaTorFilterSettingsContainer.map()

        val latitude = if (
                lansaTorFilterSettings.isShowUserLocation &&
                !isFirstConnection
            ) {
                lansaTorFilterSettings.whereIsUserNowLatitude
            } else {
                lansaTorFilterSettings.latitude
        }
        val longitude = if (
                lansaTorFilterSettings.isShowUserLocation &&
                !isFirstConnection
            ) {
                lansaTorFilterSettings.whereIsUserNowLongitude
            } else {
                lansaTorFilterSettings.longitude
        }
        // Zoom is log2(20015.09 / radius) - 0.65, so a smaller radius gives a closer zoom; for
        // example, radius 10 gives log2(2001.5) ≈ 10.97, so zoom ≈ 10.32.
        val zoom = if (lansaTorFilterSettings.zoom == 0f) {
            (ln(HALF_EARTH_CIRCUMFERENCE / lansaTorFilterSettings.radius) / ln(2.0) - 0.65).toFloat()
        } else {
            lansaTorFilterSettings.zoom
        }
        updatePosition.setCameraPosition(
            DataLockResult(
                latitude,
                longitude
            ),
            zoom,
            null,
            null
        )
    }
}

private const val HALF_EARTH_CIRCUMFERENCE = 20015.086796020572
