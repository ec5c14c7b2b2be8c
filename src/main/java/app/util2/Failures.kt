/*
 * Throws IllegalStateException carrying the given message on every call.
 */
package app.util2

public fun fail(message: String) {
    throw IllegalStateException(message)
}
