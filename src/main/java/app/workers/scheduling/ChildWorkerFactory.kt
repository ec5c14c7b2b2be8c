/*
 * Builds one kind of CoroutineWorker from a context and WorkManager parameters.
 */
package app.workers.scheduling

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): CoroutineWorker
}
