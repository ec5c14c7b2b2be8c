package com.zalmefen.workers.push

import android.content.Context

import androidx.work.WorkerParameters

import app.prefs.SettingsStore
import app.workers.scheduling.ChildWorkerFactory

import com.zalmefen.os.CachedThreadPoolDispatcher
import com.zalmefen.platform.pushes.SendPushToken

import featuring.FeaturingManager

class SendPushTokenWorkerFactory(
    private val featuringManager: FeaturingManager,
    private val sendPushTokenToServer: SendPushToken,
    private val appPreference: SettingsStore,
    private val appDispatcher: CachedThreadPoolDispatcher,
) : ChildWorkerFactory {
    override fun create(appContext: Context, params: WorkerParameters): SendPushTokenWorker {
        // The last four arguments are positional and rely on the SendPushTokenWorker constructor
        // order; reordering its parameters would misassign or fail to compile.
        return SendPushTokenWorker(
            appContext = appContext,
            params = params,
            featuringManager,
            sendPushTokenToServer,
            appPreference,
            appDispatcher
        )
    }
}
