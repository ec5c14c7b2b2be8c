/*
 * Runs image uploads through a single actor coroutine that keeps the list of in-flight uploads
 * keyed by UUID. upload sends a command to the actor and returns a channel that first gets
 * StartedResult and later one Success or Error. launchWorker runs the server upload in its own
 * coroutine and reports back through workerEventChannel, which the actor selects on alongside its
 * mailbox. On success the actor stores the image while holding the DataLocker lock, then replies.
 * getUploadList asks the actor for a snapshot of the current list and waits at most two seconds.
 */
package com.zalmefen.ixsaRaImpl.pages.wizardStep.interactor

import android.net.Uri
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.DataStoreLogger
import com.zalmefen.utils.exhaustive
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeout
import errors2.NetworkError
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * The actor and every worker are launched in this scope, so cancelling the supplied context stops
 * them all.
 */
class UploadImageScheduler(
    override val coroutineContext: CoroutineContext,
    private val uploadImageByUriToServer: UploadImageByUriToServer,
    private val dataLocker: DataLocker,
    private val addImageToStorage: AddImageToStorage,
) : CoroutineScope {

    /**
     * Events that workers send to the actor; the UUID lets the actor find the matching WorkerInfo
     * and the caller's channel.
     */
    private sealed class WorkerEvent {
        abstract val imageUuid: UUID

        data class Success(
            val imageId: Long,
            override val imageUuid: UUID,
            val controlName: String,
        ) : WorkerEvent()

        data class Error(
            val networkError: NetworkError,
            override val imageUuid: UUID,
            val controlName: String,
        ) : WorkerEvent()
    }

    /**
     * With capacity 10, a finishing worker suspends on send only when ten events are already
     * waiting for the actor.
     */
    private val workerEventChannel by lazy {
        Channel<WorkerEvent>(capacity = 10)
    }

    /**
     * One entry per running upload in the actor's list; eventChannel is the channel that upload
     * returned to the caller.
     */
    private data class WorkerInfo(
        val imageUuid: UUID,
        val uri: Uri,
        val eventChannel: SendChannel<UploadResult>,
    )

    /**
     * A caller's channel gets either StartedResult followed by one Success or Error, or only
     * CancelledResult when the UUID is already uploading.
     */
    sealed class UploadResult {
        data class Success(val photoId: Long) : UploadResult()

        data class Error(val networkError: NetworkError) : UploadResult()

        object StartedResult : UploadResult()

        object CancelledResult : UploadResult()
    }

    /**
     * Common type for the actor mailbox; the actor throws on any message that is neither an upload
     * nor a query command.
     */
    private interface ActorMessage

    private sealed class UploadCommand : ActorMessage {
        data class UploadPhoto(
            val uri: Uri,
            val imageUuid: UUID,
            val resultChannel: SendChannel<UploadResult>,
            val photoSessionKey: String,
            val controlName: String,
        ) : UploadCommand()
    }

    private sealed class QueryCommand : ActorMessage {
        data class QueryUploadList(val resultChannel: SendChannel<QueryResult>) : QueryCommand()
    }

    private sealed class QueryResult {
        data class TaskList(val uploadUuidList: List<UploadPhotoInfo>) : QueryResult()
    }

    /**
     * Lazy, so the actor coroutine starts on the first call to upload or getUploadList.
     */
    private val uploadActor by lazy {
        @OptIn(ObsoleteCoroutinesApi::class)
        createUploadActor()
    }

    // Single actor owns the list of running uploads; commands and worker results are handled one at a time.
    @OptIn(ObsoleteCoroutinesApi::class)
    private fun createUploadActor(): SendChannel<ActorMessage> = this.actor(capacity = 10) {

        // Read and replaced only inside the actor coroutine, so the list needs no locking.
        var workers: List<WorkerInfo> = emptyList()

        while (isActive) {
            // Each loop pass handles exactly one item from whichever channel is ready first: a
            // caller command or a worker event.
            select<Unit> {
                channel.onReceive { msg ->
                    when (msg) {
                        is UploadCommand.UploadPhoto -> {
                            val resultChannel = msg.resultChannel
                            // A repeated UUID gets CancelledResult on the new channel and is
                            // neither registered nor started.
                            if (workers.any { it.imageUuid == msg.imageUuid }) {
                                // The channel from upload has no buffer, so this send, like the
                                // StartedResult send, suspends the actor until the caller
                                // receives.
                                resultChannel.send(UploadResult.CancelledResult)
                                return@onReceive
                            }
                            workers += WorkerInfo(
                                imageUuid = msg.imageUuid,
                                uri = msg.uri,
                                eventChannel = resultChannel
                            )
                            resultChannel.send(UploadResult.StartedResult)

                            // The worker starts only after StartedResult has been delivered, so
                            // the caller always sees StartedResult before the final result.
                            launchWorker(msg)
                        }

                        is QueryCommand.QueryUploadList -> {
                            // The query channel has capacity 1, so this reply is buffered and the
                            // actor moves on without waiting for the reader.
                            msg.resultChannel.send(
                                QueryResult.TaskList(
                                    workers.map {
                                        UploadPhotoInfo(
                                            uuid = it.imageUuid,
                                            uri = it.uri
                                        )
                                    }
                                )
                            )
                        }

                        else -> throw IllegalStateException()
                    }
                }

                workerEventChannel.onReceive { event ->
                    val worker = workers.first { it.imageUuid == event.imageUuid }
                    val resultChannel = worker.eventChannel
                    // Removed before replying, so from this point a new upload with the same UUID
                    // is accepted instead of cancelled.
                    workers = workers.filter { it.imageUuid != event.imageUuid }

                    when (event) {
                        is WorkerEvent.Success -> {
                            DataStoreLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
                            try {
                                // The lock is held across the storage write and the reply; finally
                                // releases it even if execute or send throws.
                                dataLocker.lock()
                                DataStoreLogger.log(dataLocker, "DataLocker, before block", "DataStore")
                                val saveResult = addImageToStorage.execute(
                                    event.controlName,
                                    event.imageId,
                                    event.imageUuid
                                )
                                when (saveResult) {
                                    // A failed local save is reported to the caller as an
                                    // unspecified network error.
                                    AddImageToStorage.AddImageToStorageResult.ErrorResult -> resultChannel.send(
                                        UploadResult.Error(NetworkError.UnspecifiedNetworkError(null))
                                    )
                                    AddImageToStorage.AddImageToStorageResult.SuccessResult2 -> resultChannel.send(
                                        UploadResult.Success(event.imageId)
                                    )
                                }
                                DataStoreLogger.log(dataLocker, "DataLocker, after block", "DataStore")
                            } finally {
                                DataStoreLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
                                dataLocker.unlock()
                                DataStoreLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
                            }
                        }
                        is WorkerEvent.Error -> {
                            resultChannel.send(
                                UploadResult.Error(event.networkError)
                            )
                        }
                    }

                }
            }
        }
    }

    /**
     * Runs concurrently with the actor, which keeps handling other commands while the server call
     * is in progress.
     */
    private fun launchWorker(command: UploadCommand.UploadPhoto) = launch(coroutineContext) {
        val result = uploadImageByUriToServer(
            uri = command.uri,
            photoSessionKey = command.photoSessionKey
        )
        // exhaustive makes this when an expression, so a new UploadImageResult subtype fails to
        // compile until it is handled.
        when (result) {
            is UploadImageByUriToServer.UploadImageResult.Success -> workerEventChannel.send(
                WorkerEvent.Success(
                    imageId = result.id,
                    imageUuid = command.imageUuid,
                    controlName = command.controlName
                )
            )
            is UploadImageByUriToServer.UploadImageResult.Error -> workerEventChannel.send(
                WorkerEvent.Error(
                    networkError = result.networkError,
                    imageUuid = command.imageUuid,
                    controlName = command.controlName
                )
            )
        }.exhaustive
    }

    data class UploadPhotoInfo(
        val uuid: UUID,
        val uri: Uri,
    )

    suspend fun getUploadList(): List<UploadPhotoInfo> {
        /**
         * Capacity 1 lets the actor leave its reply in the buffer even if this coroutine has not
         * yet reached receive.
         */
        val channel = Channel<QueryResult>(capacity = 1)
        uploadActor.send(QueryCommand.QueryUploadList(channel))
        /**
         * Throws TimeoutCancellationException after 2000 ms, for example while the actor is
         * suspended on an unbuffered send to a caller that has not received yet.
         */
        val result = withTimeout(2_000) {
            channel.receive()
        }
        channel.cancel()
        /**
         * The cast holds because TaskList is the only QueryResult subtype.
         */
        return (result as QueryResult.TaskList).uploadUuidList
    }

    suspend fun upload(
        uri: Uri,
        photoUuid: UUID,
        photoSessionKey: String,
        controlName: String,
    ): ReceiveChannel<UploadResult> {
        // This channel has no buffer, so the caller must keep receiving from it; otherwise the
        // actor stays suspended in send and every other upload and query waits.
        val channel = Channel<UploadResult>()
        uploadActor.send(
            UploadCommand.UploadPhoto(
                uri = uri,
                imageUuid = photoUuid,
                resultChannel = channel,
                photoSessionKey = photoSessionKey,
                controlName = controlName
            )
        )
        return channel
    }
}
