/*
 * Converts a waypoint to display text by formatting its latitude and longitude through
 * WaypointFormatter.
 */
package com.zalmefen.platform.map

object WaypointStringMapper : (Waypoint) -> (CharSequence) {
    override fun invoke(waypoint: Waypoint): CharSequence {
        return WaypointFormatter.format(WaypointFormatter.helper, waypoint.latitude, waypoint.longitude)
    }
}
