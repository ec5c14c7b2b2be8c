/*
 * Runs server-side image deletions one coroutine per image and reports each one's progress to its
 * caller. A single actor coroutine owns the list of running deletions: delete() and
 * getRemovingList() send it commands, and each worker sends its outcome back to it over a shared
 * channel. Because only the actor reads or replaces that list, a second request for an image
 * already in progress is answered with AlreadyRunningEvent instead of starting another worker.
 * After a successful server delete, the actor also calls removeImageFromStorage with the same
 * control name and image id.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.selects.select

class RemoveImageScheduler(
        override val coroutineContext: CoroutineContext,
        private val deleteContent: DeleteContent,
        private val removeImageFromStorage: RemoveImageFromStorage
) : CoroutineScope {

    /**
     * The actor is built lazily on the first delete or query, inside this scope's
     * coroutineContext.
     */
    private val schedulerActor: SendChannel<RemoveCommand> by lazy { actorBuilder() }
    /**
     * This channel has no buffer, so a worker's send suspends until the actor selects it.
     */
    private val workerEventChanel: Channel<WorkerResult> by lazy { Channel<WorkerResult>() }

    suspend fun delete(controlName: String, imageId: Long): ReceiveChannel<WorkerEvent> {
        // With capacity 10, the actor can post StartedEvent and the final event without waiting
        // for the caller to read them.
        val resultChannel = Channel<WorkerEvent>(capacity = 10)
        schedulerActor.send(RemoveImageCommand.RemoveImage(controlName, imageId, resultChannel))
        return resultChannel
    }

    suspend fun getRemovingList(): List<RemovingPhotoInfo> {
        // One-slot buffer: the actor's reply never suspends, even if the receive below has timed out.
        val resultChannel = Channel<RemovingListResult>(capacity = 1)
        schedulerActor.send(QueryCommand.QueryUploadList(resultChannel))
        // If the actor does not reply within 2,000 ms, withTimeout throws and no list is returned.
        val result = withTimeout(2_000) { resultChannel.receive() }
        resultChannel.cancel()
        // The actor only ever replies with TaskList, so this cast matches every reply.
        val taskList = (result as RemovingListResult.TaskList)
        return taskList.removeInfoList
    }

    // Single actor that owns the list of running workers and handles both commands and worker results.
    private fun actorBuilder(): SendChannel<RemoveCommand> {
        return actor(capacity = 10) {
            // This list is confined to the actor coroutine, so it is changed by reassignment with
            // no locking.
            var workers: List<WorkerInfo> = emptyList()
            while (isActive) {
                // Each pass handles exactly one item, either a new command or a finished worker's
                // result, whichever is ready first.
                select<Unit> {
                    onReceive { command ->
                        when (command) {
                            is RemoveImageCommand.RemoveImage -> {
                                // Example: if a deletion for image 42 is still listed, a second
                                // delete(…, 42) gets only AlreadyRunningEvent on its own channel.
                                if (workers.any { it.imageId == command.imageId}) {
                                    command.resultChannel.send(WorkerEvent.AlreadyRunningEvent)
                                } else {
                                    // The entry is added before the worker starts, so its result
                                    // always finds a matching entry below.
                                    workers = workers.plus(
                                            WorkerInfo(command.imageId, command.resultChannel))
                                    command.resultChannel.send(WorkerEvent.StartedEvent)
                                    launchRemoveWorker(command.imageId, command.controlName)
                                }
                            }
                            is QueryCommand.QueryUploadList -> {
                                command.resultChannel.send(RemovingListResult.TaskList(workers.map { RemovingPhotoInfo(it.imageId) }))
                            }
                            else -> throw IllegalStateException()
                        }
                    }
                    workerEventChanel.onReceive { result ->
                        val info = workers.first { it.imageId == result.imageId }
                        workers = workers.filter { it.imageId != result.imageId }
                        when (result) {
                            is WorkerResult.Success -> {
                                // On success, the caller hears CompletedEvent first, and the image
                                // is then removed from storage by control name and id.
                                info.eventChannel.send(WorkerEvent.CompletedEvent)
                                removeImageFromStorage(result.controlName, result.imageId)
                            }
                            is WorkerResult.Error ->
                                info.eventChannel.send(WorkerEvent.Error(result.throwable))
                            is WorkerResult.NetworkError ->
                                info.eventChannel.send(WorkerEvent.NetworkError(result.networkError))
                        }
                    }
                }
            }
        }
    }

    // Deletes the image on the server and reports the outcome back to the actor.
    private fun launchRemoveWorker(imageId: Long, controlName: String) =
            launch(coroutineContext) {
                // A DeleteContent error becomes WorkerResult.NetworkError, which the actor
                // forwards to the caller as WorkerEvent.NetworkError.
                deleteContent.execute(imageId)
                        .also { result ->
                            when (result) {
                                is DeleteContent.Result.Success ->
                                    workerEventChanel.send(WorkerResult.Success(imageId, controlName))
                                is DeleteContent.Result.Error ->
                                    workerEventChanel.send(WorkerResult.NetworkError(imageId, controlName, result.networkError))
                            }.exhaustive
                        }
            }

    private data class WorkerInfo(
            val imageId: Long,
            val eventChannel: SendChannel<WorkerEvent>
    )

    private sealed class WorkerResult {
        abstract val imageId: Long
        /**
         * The control name travels with each result so the actor can pass it to
         * removeImageFromStorage without keeping it in WorkerInfo.
         */
        abstract val controlName: String

        data class Success(override val imageId: Long, override val controlName: String) : WorkerResult()
        data class Error(override val imageId: Long, override val controlName: String, val throwable: Throwable) : WorkerResult()
        data class NetworkError(override val imageId: Long, override val controlName: String, val networkError: errors2.NetworkError) : WorkerResult()
    }

    data class RemovingPhotoInfo(val imageId: Long)

    /**
     * A caller of delete receives either StartedEvent followed by one completion or error event,
     * or only AlreadyRunningEvent.
     */
    sealed class WorkerEvent {
        object StartedEvent : WorkerEvent()
        object AlreadyRunningEvent : WorkerEvent()
        object CompletedEvent : WorkerEvent()
        data class Error(val throwable: Throwable) : WorkerEvent()
        data class NetworkError(val networkError: errors2.NetworkError) : WorkerEvent()
    }


    /**
     * This is the element type of the actor's mailbox and covers both the removal and the query
     * commands.
     */
    private interface RemoveCommand
    private sealed class RemoveImageCommand: RemoveCommand {
        data class RemoveImage(
                val controlName: String,
                val imageId: Long,
                val resultChannel: SendChannel<WorkerEvent>
        ): RemoveImageCommand()
    }

    private sealed class QueryCommand: RemoveCommand {
        data class QueryUploadList(val resultChannel: SendChannel<RemovingListResult>): QueryCommand()
    }

    /**
     * This is the reply type of QueryUploadList, read by getRemovingList.
     */
    private sealed class RemovingListResult {
        data class TaskList(val removeInfoList: List<RemovingPhotoInfo>) : RemovingListResult()
    }
}
