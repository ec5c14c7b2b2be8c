package com.zalmefen.platform.map

/**
 * A point on the map, in degrees.
 */
data class LatLng2(val latitude: Double, val longitude: Double)

/**
 * The point type of the platform map fragments: the same point.
 */
typealias PlatformLatLng = LatLng2
