package com.zalmefen.workers.push

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import app.prefs.SettingsStore

import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.pushes.SendPushToken

import featuring.FeaturingManager

import kotlinx.coroutines.withContext

class SendPushTokenWorker(
    appContext: Context,
    params: WorkerParameters,
    private val featuringManager: FeaturingManager,
    private val sendPushTokenToServer: SendPushToken,
    private val appPreference: SettingsStore,
    private val appDispatcher: CachedThreadPoolDispatcher,
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result = withContext(appDispatcher) {
        // Both gates return Result.retry() and skip the network call.
        if (appPreference.isPlaying.not()) return@withContext Result.retry()
        if (featuringManager.isFeaturingReady().not()) return@withContext Result.retry()

        // A failed send returns Result.failure(), unlike TrackLocationWorker, where a gateway error
        // returns Result.retry().
        when (sendPushTokenToServer.execute()) {
            SendPushToken.SendPushTokenResult.Success -> Result.success()
            SendPushToken.SendPushTokenResult.Error -> Result.failure()
        }
    }
}
