/*
 * Keeps a private singleton flag that only markInitialized can change, and only to true.
 */
package init.state

object InitializationState {
    private val tag = InitializationState::class.java.canonicalName
    private var initialized: Boolean = false
    @JvmStatic
    fun markInitialized() {
        initialized = true
    }
}
