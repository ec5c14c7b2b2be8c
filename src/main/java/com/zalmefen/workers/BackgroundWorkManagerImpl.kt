/*
 * Schedules and cancels two background jobs through WorkManager: a periodic location-tracking job
 * and a one-time push-token upload. Each job is enqueued under a unique name with the KEEP policy,
 * so repeated calls do not stack duplicates. Both jobs wait for a connected network. cancelAll
 * cancels by those same unique names, so the name strings in the enqueue and cancel calls must
 * stay identical.
 */
package com.zalmefen.workers

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import app.workers.scheduling.WorkScheduler

import com.zalmefen.workers.location.TrackLocationWorker
import com.zalmefen.workers.push.SendPushTokenWorker

import java.util.concurrent.TimeUnit

class BackgroundWorkManagerImpl(
    context: Context
) : WorkScheduler {
    /**
     * Lazy, so WorkManager is first fetched on the first schedule or cancel call rather than at
     * construction.
     */
    private val workManager by lazy { WorkManager.getInstance(context) }

    override fun schedulePeriodicLocationTracking() {
        // Runs every 10 minutes. On retry, exponential backoff starts at 3 minutes, so waits grow
        // as 3, 6, 12 minutes and so on.
        val req = PeriodicWorkRequest.Builder(TrackLocationWorker::class.java, 10, TimeUnit.MINUTES)
            .addTag("TrackLocationWorker")
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 3, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // With KEEP, if "trackLocationWork" is already enqueued the new request is dropped, so
        // calling again does not restart the 10-minute period.
        workManager.enqueueUniquePeriodicWork(
            "trackLocationWork",
            ExistingPeriodicWorkPolicy.KEEP,
            req
        )
    }

    override fun scheduleFcmTokenSync() {
        // Linear backoff adds 1 minute per retry, giving waits of 1, 2, 3 minutes and so on.
        val req = OneTimeWorkRequest.Builder(SendPushTokenWorker::class.java)
            .addTag("SendPushTokenWorker")
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MINUTES)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // KEEP ignores this request while a pending or running "sendFcmTokenWork" exists.
        workManager.enqueueUniqueWork(
            "sendFcmTokenWork",
            ExistingWorkPolicy.KEEP,
            req
        )
    }

    /**
     * Work is cancelled by unique name, not by the added tags.
     */
    override fun cancelAll() {
        workManager.cancelUniqueWork("sendFcmTokenWork")
        workManager.cancelUniqueWork("trackLocationWork")
    }

    companion object
}
