/*
 * Turns server socket events and a timed loop into data refreshes. Level, status and action-status
 * events first store any new token from their payload, then launch a refresh on the shared scope
 * and dispatcher. Some events also await refreshAll directly. The remaining helpers plug into a
 * socket flow's start, error and cancellation hooks.
 */
package ru.fendatia.cbr.internal.core.data.source.dynamic

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.fendatia.cbr.internal.core.AppLogger
import ru.fendatia.cbr.internal.core.data.model.CBRMessage

internal class DataRepositoryImpl()
{

    // Refreshes the data every two minutes while the scope is active
    private suspend fun CoroutineScope.restartManualUpdateLoop() {
        while (isActive) {
            delay(120_000)
            // Re-checks cancellation after the two-minute wait so a cancelled scope stops the loop
            // before it logs or launches anything.
            ensureActive()
            AppLogger.debug("DataRepository", "Manually updating data")
            // Runs the refresh as a child coroutine, so a slow refresh does not delay the next
            // tick.
            launch  {
                refreshData(this)
            }
        }
    }

    private suspend fun socketEventHandler(message: CBRMessage.ServerMessage) =
        AppLogger.debug("DataRepository", "Socket event ${message.type2}: $message").also {
            when (message) {
                is CBRMessage.ServerMessage.ApplicantLevelChange -> {
                    // The token is stored before the refresh is launched.
                    message.payload?.newToken?.let(dataLocker::store)

                    scope.launch(dispatcher) {
                        refreshData(this)
                    }
                }

                is CBRMessage.ServerMessage.ApplicantStatusChange -> {
                    message.payload?.newToken?.let(dataLocker::store)

                    scope.launch(dispatcher) {
                        refreshData(this)
                    }
                    // Awaited here, unlike the launched refresh above, which runs on its own.
                    refreshAll()
                }

                is CBRMessage.ServerMessage.ApplicantActionStatusChange -> {
                    message.payload?.newToken?.let(dataLocker::store)

                    scope.launch(dispatcher) {
                        // This event launches refreshSync rather than refreshData.
                        refreshSync(this)
                    }
                    refreshAll()
                }

                is CBRMessage.ServerMessage.AddedIdDoc -> {
                    refreshAll()
                }

                is CBRMessage.ServerMessage.ApplicantQueueStatus -> {
                    // no action
                }

                else -> {
                    // Any other message type is logged and ignored.
                    AppLogger.debug("DataRepository", "event dropped")
                }
            }
        }

    private suspend fun socketFlowOnStart() = refreshAll()

    private fun socketFlowErrorLogger(cause: Throwable) =
        AppLogger.error("DataRepository", "socket flow exception: ${cause.message}")

    /**
     * Does nothing when no job is set.
     */
    private fun socketFlowJobCanceller() = job?.cancel()
}
