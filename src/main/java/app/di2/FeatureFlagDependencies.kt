package app.di2

import app.featuring.FeaturingManager

/**
 * Exposes FeaturingManager to anything holding AppComponent.
 */
interface FeatureFlagDependencies {
    val featureFlags: FeaturingManager
}
