/*
 * Centers the camera on a point with an instant or animated move. It keeps the current zoom but
 * raises it to defaultZoom when the map is zoomed out further, so callers never land wider than
 * that level.
 */
package com.zalmefen.platform.map

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

object MapCameraHelper {

    fun moveCamera(
        googleMap: GoogleMap,
        latitude: Double,
        longitude: Double,
        isAnimated: Boolean,
        defaultZoom: Float
    ) {
        // With defaultZoom 12, a current zoom of 9.5 becomes 12 and a current zoom of 14 stays 14.
        val latLng = LatLng(latitude, longitude)
        // Never zoom out below the default zoom level
        val googleMapZoom = googleMap.cameraPosition.zoom.coerceAtLeast(defaultZoom)
        // Only target and zoom are set, so the builder leaves tilt and bearing at 0.
        val cameraUpdate: CameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition.Builder()
                .target(latLng)
                .zoom(googleMapZoom)
                .build()
        )
        if (isAnimated) {
            googleMap.animateCamera(cameraUpdate)
        } else {
            googleMap.moveCamera(cameraUpdate)
        }
    }

}
