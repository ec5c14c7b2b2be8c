/*
 * Holds a private message and an integer error type, unreadable from outside.
 */
package errors

internal class ErrorState2(private val message: String,
    private val errorType: Int
)
