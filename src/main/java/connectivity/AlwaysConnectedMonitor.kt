/*
 * ConnectivityMonitor that always reports online and holds nothing to release.
 */
package connectivity

internal object AlwaysConnectedMonitor : ConnectivityMonitor {
    override val isOnline: Boolean
        get() = true

    override fun shutdown() {
        // no-op
    }
}
