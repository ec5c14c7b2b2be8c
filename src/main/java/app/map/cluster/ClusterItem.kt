/*
 * Describes a map item by position, optional title and snippet, and string id.
 */
package app.map.cluster

import com.zalmefen.platform.map.LatLng2

interface ClusterItem {

    fun getPosition(): LatLng2
    fun getTitle(): String?
    fun getSnippet(): String?
    fun getId(): String
}
