// Stand-in for Huawei Map Kit's marker settings and marker (com.huawei.hms.maps.model.MarkerOptions / Marker).
package com.huawei.hms.maps.model

class MarkerOptions {
    var position: LatLng? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var title: String? = null
        private set

    fun position(position: LatLng): MarkerOptions = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?): MarkerOptions = apply { this.icon = icon }

    fun title(title: String?): MarkerOptions = apply { this.title = title }
}

/** A marker on the map. */
class Marker internal constructor(val position: LatLng, val icon: BitmapDescriptor?, val title: String?)
