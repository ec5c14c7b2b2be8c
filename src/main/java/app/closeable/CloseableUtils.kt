package app.closeable

// Closes the resource; a failure on close is attached to the given cause, if any
inline fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> Unit
    cause == null -> close()
    else ->
        try {
            close()
        } catch (e: Throwable) {
            // The original failure stays primary; the close error is only recorded as suppressed.
            cause.addSuppressed(e)
        }
}
