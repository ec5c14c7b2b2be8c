package remoteconfig

import featuring.FeaturingManager

/**
 * Binds the root graph's FeaturingManager as the process's source of feature flags, once the
 * graph is built at start.
 */
object FeatureFlagsBinder {

    @Volatile
    var featuringManager: FeaturingManager? = null
        private set

    fun bind(featuringManager: FeaturingManager) {
        this.featuringManager = featuringManager
    }
}
