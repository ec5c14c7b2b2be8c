/*
 * Tells whether a contact offer's deadline is still ahead.
 */
package app.task.entity

import java.util.concurrent.TimeUnit

fun ContactOfferEntity.isDeadlineFuture(): Boolean {
    // A missing date counts as a future deadline.
    val targetTime = dateActual?.toLong() ?: return true
    val millisRemaining = targetTime - System.currentTimeMillis()
    // Minutes truncate, so 59 seconds left gives false and 90 seconds gives true.
    return TimeUnit.MILLISECONDS.toMinutes(millisRemaining) > 0
}
