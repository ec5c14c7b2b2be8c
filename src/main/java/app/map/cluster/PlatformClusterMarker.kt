/*
 * Holds the icon and title that PlatformClusterRenderer copies onto a marker.
 */
package app.map.cluster

import android.graphics.Bitmap

data class PlatformClusterMarker(
    val icon: Bitmap,
    val title: String
)
