/*
 * Operations the presenter calls to draw map settings: slider range and position, visibility of
 * controls, distance and location text, map enablement and colours. MapConstraints groups a centre
 * and radius.
 */
package com.zalmefen.torteDor.pages.filter.pages.map.presentation

interface MapSettingsView {

    data class MapConstraints(
        val latitude: Double,
        val longitude: Double,
        val radiusKm: Float
    )

    fun setProgressMax(max: Int)

    fun setProgress(progress: Int)

    fun setResetVisible(show: Boolean)

    fun setSaveVisible(isVisible: Boolean)

    fun setSliderVisible(isVisible: Boolean)

    fun setDistanceText(distance: String)

    fun setLocationName(name: String)

    fun setLocated(isLocated: Boolean)

    fun setMapEnabled(isVisible: Boolean)

    /**
     * Takes the value returned by ResourceProvider.getColor.
     */
    fun setRadiusColor(color: Int)

    fun setLocationColor(color: Int)
}
