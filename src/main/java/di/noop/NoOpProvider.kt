/*
 * Marker interface whose companion provide() always returns null.
 */
package di.noop

interface NoOpProvider {

    companion object {
        fun provide(): NoOpProvider? {
            return null
        }
    }
}
