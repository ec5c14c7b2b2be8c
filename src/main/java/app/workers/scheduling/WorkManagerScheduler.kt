/*
 * Schedules and cancels two unique WorkManager jobs, a periodic location tracker and a one-time
 * push-token sender, both requiring a network connection.
 */
package app.workers.scheduling

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.zalmefen.workers.location.TrackLocationWorker
import com.zalmefen.workers.push.SendPushTokenWorker
import java.util.concurrent.TimeUnit

class WorkManagerScheduler(context: Context) : WorkScheduler {
    /**
     * WorkManager.getInstance runs on the first use of workManager, not when the scheduler is
     * constructed.
     */
    private val workManagerLazy = lazy { createWorkManager(context) }

    private val workManager by workManagerLazy

    override fun schedulePeriodicLocationTracking() {
        // Requests a 10-minute period; failed runs retry with exponential backoff from 3 minutes,
        // roughly 3, 6, then 12 minutes.
        val request = PeriodicWorkRequestBuilder<TrackLocationWorker>(10, TimeUnit.MINUTES)
            .addTag("TrackLocationWorker")
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 3, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        // KEEP leaves an already enqueued trackLocationWork in place, so repeated calls do not
        // reset its schedule.
        workManager.enqueueUniquePeriodicWork("trackLocationWork", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    override fun scheduleFcmTokenSync() {
        // Linear backoff of 15 minutes spaces retries at about 15, 30, then 45 minutes; KEEP below
        // ignores calls while a sync is still pending.
        val request = OneTimeWorkRequestBuilder<SendPushTokenWorker>()
            .addTag("SendPushTokenWorker")
            .setBackoffCriteria(BackoffPolicy.LINEAR, 15, TimeUnit.MINUTES)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .build()

        workManager.enqueueUniqueWork("sendFcmTokenWork", ExistingWorkPolicy.KEEP, request)
    }

    /**
     * Cancels only the two unique names this class enqueues, leaving other WorkManager work
     * untouched.
     */
    override fun cancelAll() {
        workManager.cancelUniqueWork("sendFcmTokenWork")
        workManager.cancelUniqueWork("trackLocationWork")
    }

    companion object {
        private fun createWorkManager(context: Context) = WorkManager.getInstance(context)
    }
}
