/*
 * Holds a mutable string giving the reason a task is cancelled.
 */
package cancelTask

data class CancelTaskEntity(var cancelReason: String)
