/*
 * Tells callers whether the map feature should be shown.
 */
package com.zalmefen.platform.map

interface PlatformMapDisplayManager {

    suspend fun isMapEnabled(): Boolean

}
