/*
 * Hands out the FeaturingManager under the featureFlags name.
 */
package app.di2

import featuring.FeaturingManager

interface FeatureFlagDependencies {
    val featureFlags: FeaturingManager
}
