/*
 * Runs image deletions through DeleteContent, routing every request and every finished deletion
 * through a single actor coroutine that alone owns the list of removals in progress. A delete call
 * gets back a status channel that receives Rejected if that id is already being removed, or
 * Started followed by exactly one outcome. Each accepted request launches a worker that posts its
 * result on an internal event channel. The actor consumes that event, drops the entry, forwards
 * the status and, on success, calls removeImageFromStorage. getRemovingList asks the same actor
 * for a snapshot of the pending ids.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import com.zalmefen.network.interactors.service.DeleteContent
import com.zalmefen.utils.exhaustive
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeout

/**
 * The actor and every worker are launched in the supplied coroutineContext, so their lifetime
 * follows that context.
 */
class RemoveImageScheduler(
    override val coroutineContext: CoroutineContext,
    private val deleteContent : DeleteContent,
    private val removeImageFromStorage: RemoveImageFromStorage
) : CoroutineScope {
    /**
     * Common input type of the actor's mailbox, so removal requests and list queries are handled
     * in arrival order by one coroutine.
     */
    private sealed interface Message

    private sealed class Request : Message {
        data class RemoveImage(
            val controlName: String,
            val imageId : Long,
            val resultChannel: SendChannel<RemoveStatus>
        ) : Request()
    }

    private sealed class ListRequest : Message {
        data class QueryUploadList(val resultChannel: SendChannel<ListResult>) : RemoveImageScheduler.ListRequest()
    }

    private data class WorkerInfo(
        val imageId: Long,
        val eventChannel: SendChannel<RemoveStatus>,
    )

    /**
     * Messages from workers to the actor, keyed by imageId so the actor can find the caller's
     * channel for that removal.
     */
    private sealed class RemoveEvent {
        abstract val imageId: Long

        data class Success(override val imageId: Long, val controlName: String) : RemoveEvent()
        data class Error(
            override val imageId: Long, val controlName: String, val throwable : Throwable
        ) : RemoveEvent()

        data class NetworkError(
            override val imageId: Long, val controlName: String, val networkError : errors2.NetworkError
        ) : RemoveEvent()
    }

    sealed class RemoveStatus {
        data object Started : RemoveStatus()
        data object Rejected : RemoveStatus()
        data object Success : RemoveStatus()
        data class Error(val throwable: Throwable) : RemoveStatus()
        data class NetworkError(val networkError: errors2.NetworkError) : RemoveStatus()
    }

    data class RemovingPhotoInfo(val imageId: Long)

    private sealed class ListResult {
        data class TaskList(val removeInfoList: List<RemovingPhotoInfo>) : ListResult()
    }

    /**
     * Both are created on first use, so the actor starts with the first delete or getRemovingList
     * call.
     */
    private val commandActor by lazy { createCommandActor() }
    private val eventChannel by lazy { createEventChannel() }

    // Serializes incoming requests and worker results; workers holds the removals in progress.
    private fun createCommandActor() = actor<Message>(capacity = 10) {
        var workers = emptyList<WorkerInfo>()
        while (isActive) {
            select<Unit> {
                channel.onReceive { message ->
                    when (message) {
                        is Request.RemoveImage -> {
                            val resultChannel = message.resultChannel
                            // At most one removal per id runs at a time. For example, a second
                            // delete for id 5 while id 5 is pending gets Rejected, and the first
                            // caller still receives its own outcome.
                            if (workers.any { it.imageId == message.imageId}) {
                                resultChannel.send(RemoveStatus.Rejected)
                                return@onReceive
                            }
                            // The entry is added before the worker starts, so the lookup when its
                            // event arrives always finds it.
                            workers = workers + WorkerInfo(message.imageId, resultChannel)
                            resultChannel.send(RemoveStatus.Started)
                            launchRemoveWorker(message.imageId, message.controlName)
                        }
                        is ListRequest.QueryUploadList -> {
                            val resultChannel = message.resultChannel
                            val list = workers.map { RemovingPhotoInfo(it.imageId)}
                            resultChannel.send(ListResult.TaskList(list))
                        }
                        else -> throw IllegalStateException()
                    }
                }
                eventChannel.onReceive { event ->
                    val worker = workers.first { it.imageId == event.imageId }
                    val resultChannel = worker.eventChannel
                    workers = workers.filter {
                        it.imageId != event.imageId
                    }
                    when(event) {
                        is RemoveEvent.Error -> {
                            resultChannel.send(RemoveStatus.Error(event.throwable))
                        }
                        is RemoveEvent.NetworkError -> {
                            resultChannel.send(RemoveStatus.NetworkError(event.networkError))
                        }
                        is RemoveEvent.Success -> {
                            resultChannel.send(RemoveStatus.Success)
                            // Storage removal happens only after the server-side delete succeeded
                            // and the caller was told.
                            removeImageFromStorage(event.controlName, event.imageId)
                        }
                    }
                }
            }
        }
    }

    /**
     * This channel is unbuffered, so a worker's send suspends until the actor's select takes the
     * event.
     */
    private fun createEventChannel() = Channel<RemoveEvent>()

    private fun launchRemoveWorker(imageId: Long, controlName: String): Job = launch(coroutineContext) {
        when(val result = deleteContent.execute(imageId)) {
            is DeleteContent.Result.Success -> eventChannel.send(RemoveEvent.Success(imageId, controlName))
            is DeleteContent.Result.Error -> eventChannel.send(RemoveEvent.NetworkError(imageId, controlName, result.networkError))
        }.exhaustive
    }

    suspend fun delete(controlName: String, imageId: Long) : ReceiveChannel<RemoveStatus> {
        // Each request puts at most two statuses on this channel (Rejected, or Started plus one
        // outcome), so the buffer of 10 keeps the actor's sends from suspending.
        val resultChannel = Channel<RemoveStatus>(10)
        commandActor.send(Request.RemoveImage(controlName, imageId, resultChannel))
        return resultChannel
    }

    suspend fun getRemovingList() : List<RemovingPhotoInfo> {
        // Buffered, so the actor's reply doesn't suspend if the caller has already timed out.
        val resultChannel = Channel<ListResult>(1)
        commandActor.send(ListRequest.QueryUploadList(resultChannel))
        // If the actor does not answer within 2000 ms, withTimeout throws
        // TimeoutCancellationException to the caller.
        val result = withTimeout(2000) { resultChannel.receive() }
        resultChannel.cancel()
        // TaskList is the only ListResult subtype, so this cast cannot fail.
        return (result as ListResult.TaskList).removeInfoList
    }

}
