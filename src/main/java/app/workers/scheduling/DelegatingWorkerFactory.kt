/*
 * Creates WorkManager workers by matching the requested class against a map of per-worker factory
 * providers, and reports any failure to crash analytics instead of throwing.
 */
package app.workers.scheduling

import analytics.CrashAnalytics
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider
import javax.inject.Inject

class DelegatingWorkerFactory @Inject constructor(
    private val workerFactories: @JvmSuppressWildcards Map<Class<out CoroutineWorker>, Provider<ChildWorkerFactory>>,
    private val crashAnalytics: CrashAnalytics,
) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        try {
            // Throws ClassNotFoundException for an unknown name, which the catch below reports.
            val workerClass = Class.forName(workerClassName)
            // The Galvenor worker is never matched here, so null is returned for it
            workerFactories.entries.find { (key, _) ->
                workerClass.isAssignableFrom(key) && workerClassName != ONE_TIME_EVENT_WORKER_CLASS_NAME
            }?.let { (_, factoryProvider) ->
                factoryProvider.get()
                    ?.create(appContext, workerParameters)
                    ?.let { return it }
            }
            // Reached when nothing matches or the provider or factory gives null, so every miss
            // takes the same report-and-return-null path.
            throw IllegalArgumentException("unknown worker class name: $workerClassName")
        } catch (ex: Exception) {
            crashAnalytics.onError(ex)
            // Null lets WorkManager fall back to its default worker creation.
            return null
        }
    }

    companion object {
        private const val ONE_TIME_EVENT_WORKER_CLASS_NAME = "cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker"
    }
}
