// Stand-in for the ixrevan SNS SDK's error info (errors.DataLockLogger, as the vendored error screens name it; missing from
// the vendored SDK): what went wrong on an error screen, which the base fragment writes to the SDK's log when it opens.
package errors

sealed class DataLockLogger(val exception: Exception?) {
    /** A failure of the SDK's own (init or common error screens). */
    class Params(exception: Exception?) : DataLockLogger(exception)

    /** A failed network request. */
    class Network(exception: Exception?) : DataLockLogger(exception)
}
