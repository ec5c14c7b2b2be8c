// Stand-in for Huawei Map Kit's coordinate box (com.huawei.hms.maps.model.LatLngBounds).
package com.huawei.hms.maps.model

/** The smallest box holding the points given to its builder. */
data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {
    val center: LatLng
        get() = LatLng((southwest.latitude + northeast.latitude) / 2, (southwest.longitude + northeast.longitude) / 2)

    class Builder {
        private var south = Double.NaN
        private var north = Double.NaN
        private var west = Double.NaN
        private var east = Double.NaN

        // Longitude is widened by plain min and max, so the box never crosses the 180th meridian,
        // unlike Map Kit's builder, which picks the smaller way round.
        fun include(point: LatLng): Builder = apply {
            if (south.isNaN()) {
                south = point.latitude; north = point.latitude; west = point.longitude; east = point.longitude
            } else {
                south = minOf(south, point.latitude)
                north = maxOf(north, point.latitude)
                west = minOf(west, point.longitude)
                east = maxOf(east, point.longitude)
            }
        }

        fun build(): LatLngBounds {
            check(!south.isNaN()) { "no included points" }
            return LatLngBounds(LatLng(south, west), LatLng(north, east))
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
