/*
 * Contract for scheduling location tracking and push-token sync, and cancelling both.
 */
package app.workers.scheduling

interface WorkScheduler {
    fun schedulePeriodicLocationTracking()
    fun scheduleFcmTokenSync()
    fun cancelAll()
}
