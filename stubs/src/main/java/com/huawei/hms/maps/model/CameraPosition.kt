// Stand-in for Huawei Map Kit's camera position (com.huawei.hms.maps.model.CameraPosition).
package com.huawei.hms.maps.model

/** Where the map looks: its centre and zoom level. */
data class CameraPosition(val target: LatLng, val zoom: Float) {
    class Builder {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 0f

        fun target(target: LatLng): Builder = apply { this.target = target }

        fun zoom(zoom: Float): Builder = apply { this.zoom = zoom }

        fun build(): CameraPosition = CameraPosition(target, zoom)
    }
}
