/*
 * Defines what the map screen offers its presenter: pins drawn with a bitmap map keyed by Long
 * like MapPin.categoryCode, clusters, a search circle, camera moves and visibility switches, plus
 * the two data types these calls carry.
 */
package com.zalmefen.torteDor.pages.map.presentation

import android.graphics.Bitmap

interface LansaTorView {

    fun showPins(pins: List<MapPin>, categoryBitmaps: Map<Long, Bitmap>)

    fun showClusters(clusters: List<MapCluster>)

    fun setProgressVisible(isVisible: Boolean)

    fun showSearchArea(latitude: Double, longitude: Double, radiusMeters: Double)

    fun hideSearchArea()

    fun moveCamera(latitude: Double, longitude: Double, zoom: Float)

    fun setMapVisible(isVisible: Boolean)

    fun setOverlayTransparent(isTransparent: Boolean)

    data class MapPin(val taskId: Long, val latitude: Double, val longitude: Double, val categoryCode: Long)

    data class MapCluster(val count: Int, val latitude: Double, val longitude: Double)
}
