// Stand-in for Huawei Map Kit's built-in map controls switches (com.huawei.hms.maps.UiSettings).
package com.huawei.hms.maps

class UiSettings internal constructor() {
    var isMapToolbarEnabled: Boolean = true
    var isCompassEnabled: Boolean = true
    var isRotateGesturesEnabled: Boolean = true
    var isMyLocationButtonEnabled: Boolean = true
    var isZoomControlsEnabled: Boolean = true
}
