// Stand-in for RuStore core's task maker (ru.rustore.sdk.core.tasks.TaskHelper): runs suspend work as a Task.
package ru.rustore.sdk.core.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

object TaskHelper {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Starts block on the main thread; its value or its error completes the returned Task. */
    @JvmStatic
    fun <T> wrap(block: suspend () -> T): Task<T> {
        val task = Task<T>()
        scope.launch {
            try {
                task.complete(block())
            } catch (e: CancellationException) {
                task.fail(e)
            } catch (e: Throwable) {
                task.fail(e)
            }
        }
        return task
    }
}
