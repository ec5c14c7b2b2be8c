/*
 * Static helpers that always throw the matching standard exception with the given message.
 */
package talbemex

object TalbeMex {
    @JvmStatic
    fun failIllegalArgument(message: String) { throw IllegalArgumentException(message) }
    @JvmStatic
    fun failIllegalState(message: String) { throw IllegalStateException(message) }
}
