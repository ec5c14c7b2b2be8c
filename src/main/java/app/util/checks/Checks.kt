/*
 * Helpers that throw argument, state and index errors.
 */
package app.util.checks

/**
 * Throws an [IllegalArgumentException] with the given [message].
 */
fun throw_illegal_argument(message: String) {
    throw IllegalArgumentException(message)
}

/**
 * Because it returns Nothing, a call can stand where a value is expected, such as after ?:. The
 * throw_ forms return Unit.
 */
fun illegal_argument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throw_illegal_state(message: String) {
    throw IllegalStateException(message)
}

fun illegal_state(message: String): Nothing {
    throw IllegalStateException(message)
}

fun throw_index_out_of_bounds(message: String) {
    throw IndexOutOfBoundsException(message)
}
