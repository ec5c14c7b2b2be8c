/*
 * Builds a Google Maps directions URL from optional origin, destination and waypoints, adding only
 * the parameters that have a value.
 */
package com.zalmefen.utils

import com.google.android.gms.maps.model.LatLng
import java.net.URLEncoder

object MapUtils {
    /**
     * Every argument defaults to null, and with none given only the base URL is returned. An empty
     * waypoint list joins to "" and is skipped like null.
     */
    fun createGoogleMapDirectionRequest(
        origin: LatLng? = null,
        destination: LatLng? = null,
        wayPoints: List<LatLng>? = null
    ): String {
        return buildDirectionUrl(
            originCoordinates = origin?.let { it.latitude.formatCoordinates(it.longitude) },
            destinationCoordinates = destination?.let { it.latitude.formatCoordinates(it.longitude) },
            wayPointCoordinates = wayPoints?.joinToString("|") { it.latitude.formatCoordinates(it.longitude) }
        )
    }

    private fun buildDirectionUrl(
        originCoordinates: String?,
        destinationCoordinates: String?,
        wayPointCoordinates: String?
    ): String {
        return buildString {
            append("https://www.google.com/maps/dir/?api=1")

            // Values are URL-encoded, so origin (1.5, 2.0) becomes "&origin=1.5%2C2.0".
            if (!originCoordinates.isNullOrBlank()) {
                append("&origin=${urlEncode(originCoordinates)}")
            }
            if (!destinationCoordinates.isNullOrBlank()) {
                append("&destination=${urlEncode(destinationCoordinates)}")

            }

            // The "|" between joined waypoints is encoded as "%7C".
            if (!wayPointCoordinates.isNullOrBlank()) {
                append("&waypoints=${urlEncode(wayPointCoordinates)}")
            }
        }
    }

    private fun urlEncode(url: String): String {
        return URLEncoder.encode(url, "UTF-8")
    }

    /**
     * The receiver is the latitude. Double.toString ignores locale, so the decimal separator is
     * always a dot.
     */
    private fun Double.formatCoordinates(lng: Double): String {
        return "$this,$lng"
    }
}
