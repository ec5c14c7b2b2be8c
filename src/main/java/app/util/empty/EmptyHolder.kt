/*
 * Singleton holder exposing one shared marker instance for an empty state.
 */
package app.util.empty

object EmptyHolder {

    object EmptyState

    val emptyState: EmptyState = EmptyState
}
