/*
 * Holds marker data. GoogleMapFragment turns it into MarkerOptions.
 */
package com.zalmefen.platform.map

import android.graphics.Bitmap

data class PlatformMapMarker(
    val position: PlatformLatLng,
    val icon: Bitmap,
    val title: String? = null
)
