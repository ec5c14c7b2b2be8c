/*
 * Every function here throws its exception with the given message unconditionally; none tests a
 * condition, so callers check first and call only on failure.
 */
package app.compose.util

object Preconditions {

    @JvmStatic
    fun checkArgument(message: String) {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun checkState(message: String) {
        throw IllegalStateException(message)
    }

    @JvmStatic
    fun failArgument(message: String): Nothing {
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    fun failIndex(message: String) {
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun failState(message: String): Nothing {
        throw IllegalStateException(message)
    }
}
