/*
 * The map counts as enabled exactly when FeaturingManager reports the HIDE_GOOGLE_MAP feature off.
 */
package com.zalmefen.platform.map

import com.zalmefen.featuring.FeatureType
import featuring.FeaturingManager

class PlatformMapDisplayManagerImpl(
    private val featuringManager: FeaturingManager
) : PlatformMapDisplayManager {

    override suspend fun isMapEnabled(): Boolean {
        return !featuringManager.isFeatureEnabled(FeatureType.HIDE_GOOGLE_MAP)
    }

}
