// Stand-in for Huawei Map Kit's camera moves (com.huawei.hms.maps.CameraUpdate / CameraUpdateFactory).
package com.huawei.hms.maps

import com.huawei.hms.maps.model.CameraPosition
import com.huawei.hms.maps.model.LatLngBounds
import kotlin.math.ln
import kotlin.math.max

/** A change of the camera, worked out from the current position and the map's size in pixels. */
class CameraUpdate internal constructor(internal val apply: (current: CameraPosition, width: Int, height: Int) -> CameraPosition)

object CameraUpdateFactory {
    private const val MIN_ZOOM = 3f
    private const val MAX_ZOOM = 20f
    private const val TILE = 256.0

    @JvmStatic
    fun newCameraPosition(position: CameraPosition): CameraUpdate = CameraUpdate { _, _, _ -> position }

    /** Centres on the box and zooms so that it fits inside the map less padding on each side. */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate = CameraUpdate { _, width, height ->
        val usableWidth = max(width - 2 * padding, 1).toDouble().takeIf { width > 0 } ?: TILE
        val usableHeight = max(height - 2 * padding, 1).toDouble().takeIf { height > 0 } ?: TILE
        val lngSpan = max(bounds.northeast.longitude - bounds.southwest.longitude, 1e-6)
        val latSpan = max(bounds.northeast.latitude - bounds.southwest.latitude, 1e-6)
        // At zoom z the world is TILE * 2^z pixels wide (360 degrees of longitude, ~170 of latitude).
        val zoomX = log2(usableWidth * 360.0 / (TILE * lngSpan))
        val zoomY = log2(usableHeight * 170.0 / (TILE * latSpan))
        CameraPosition(bounds.center, minOf(zoomX, zoomY).toFloat().coerceIn(MIN_ZOOM, MAX_ZOOM))
    }

    @JvmStatic
    fun zoomIn(): CameraUpdate = CameraUpdate { current, _, _ -> current.copy(zoom = (current.zoom + 1).coerceIn(MIN_ZOOM, MAX_ZOOM)) }

    @JvmStatic
    fun zoomOut(): CameraUpdate = CameraUpdate { current, _, _ -> current.copy(zoom = (current.zoom - 1).coerceIn(MIN_ZOOM, MAX_ZOOM)) }

    private fun log2(value: Double): Double = ln(value) / ln(2.0)
}
