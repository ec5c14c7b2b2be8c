package flags

/**
 * Whether the feature flags changed since the app last applied them. The start clears it; a
 * later feature-set update sets it again.
 */
object FeatureFlags {

    @Volatile
    var hasChanges: Boolean = false
        private set

    fun setHasChanges(hasChanges: Boolean) {
        this.hasChanges = hasChanges
    }
}
