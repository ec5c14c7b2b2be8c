/*
 * Holds three independent loading-state booleans in volatile fields, so any thread sees the latest
 * write to each one.
 */
package app.flags2

class LoadingFlags {
    @Volatile
    private var loading: Boolean = false
    @Volatile
    private var refreshing: Boolean = false
    @Volatile
    private var pendingUpdate: Boolean = false
    val isLoading
        get() = loading
    val isRefreshing
        get() = refreshing
    val isPendingUpdate
        get() = pendingUpdate
    /**
     * Reads the three fields one after another, so the result is not an atomic snapshot of all
     * three flags.
     */
    val hasAnyActiveFlag
        get() = refreshing || loading || pendingUpdate

    fun setRefreshing(value: Boolean) {
        refreshing = value
    }

    fun setLoading(value: Boolean) {
        loading = value
    }

    fun setPendingUpdate(value: Boolean) {
        pendingUpdate = value
    }
}
