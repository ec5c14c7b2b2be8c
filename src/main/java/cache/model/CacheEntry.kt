package cache.model

/**
 * When the app version was last checked with the server (epoch milliseconds); the update check
 * runs again once it is more than seven days old.
 */
data class CacheEntry(val timestamp: Long)
