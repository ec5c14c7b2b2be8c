package com.zalmefen.platform.map

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import ne.a_2
import ne.b_2
import ne.c_2

object MapCameraHelper {

    /**
     * Centres the camera on the point. With defaultZoom 12, a map value of 8 becomes 12, while 15
     * stays 15.
     */
    fun moveCamera(
        googleMap: c_2,
        latitude: Double,
        longitude: Double,
        isAnimated: Boolean,
        defaultZoom: Float
    ) {
        val latLng = LatLng(latitude, longitude)
        // Never zoom out below the default zoom level
        val googleMapZoom = googleMap.g().c.coerceAtLeast(defaultZoom)
        val cameraUpdate: a_2 = b_2.a(
            CameraPosition.Builder()
                .target(latLng)
                .e(googleMapZoom)
                .build()
        )
        if (isAnimated) {
            googleMap.c(cameraUpdate)
        } else {
            googleMap.j(cameraUpdate)
        }
    }

}
