/*
 * Builds a Google Maps directions URL from an optional origin, destination and waypoints. Each
 * point becomes "latitude,longitude", waypoints are joined with "|", and each present value is
 * URL-encoded and appended as its own query parameter after the fixed api=1 prefix.
 */
package com.zalmefen.utils

import com.google.android.gms.maps.model.LatLng
import java.net.URLEncoder

object MapsUrlBuilder {

    fun buildDirectionsUrl(
        origin: LatLng? = null,
        destination: LatLng? = null,
        wayPoints: List<LatLng>? = null
    ): String {
        return buildUrl(
            origin?.formatCoordinates(), destination?.formatCoordinates(),
            wayPoints?.joinToString(separator = "|") { it.formatPoint() }
        )
    }

    private fun buildUrl(
        originCoordinates: String?, destinationCoordinates: String?, wayPointCoordinates: String?
    ): String {
        // A null or blank value adds no parameter, so with no arguments only the base URL remains;
        // e.g. origin (1.5, 2.0) adds "&origin=1.5%2C2.0", because URLEncoder encodes the comma.
        return StringBuilder()
            .append("https://www.google.com/maps/dir/?api=1")
            .append(if (originCoordinates.isNullOrBlank()) "" else originCoordinates.formatParam("origin"))
            .append(if (destinationCoordinates.isNullOrBlank()) "" else destinationCoordinates.formatParam("destination"))
            .append(if (wayPointCoordinates.isNullOrBlank()) "" else wayPointCoordinates.formatParam("waypoints"))
            .toString()
    }

    private fun LatLng.formatPoint() = formatCoordinates(latitude, longitude)
    private fun LatLng.formatCoordinates() = formatCoordinates(latitude, longitude)
    private fun formatCoordinates(latitude: Double, longitude: Double): String = "$latitude,$longitude"

    private fun String.encodeUrlParam() = URLEncoder.encode(this, "UTF-8")
    private fun String.formatParam(paramKey: String) = "&$paramKey=${encodeUrlParam()}"
}
