/*
 * Runs image uploads through one actor coroutine that alone owns the list of in-flight uploads, so
 * that list is only read and changed from a single coroutine. Callers send messages to the actor.
 * An upload request launches a worker coroutine that uploads the image by URI, and a list query
 * gets a snapshot back on its own reply channel. Workers report back through a shared bounded
 * channel. The actor then drops the task, stores a successful result while holding the data lock,
 * and forwards the outcome to the caller's event channel.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.wizardStep.interactor

import android.net.Uri
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog
import com.zalmefen.utils.exhaustive
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withTimeout
import errors2.NetworkError

class UploadImageScheduler(
    override val coroutineContext: CoroutineContext,
    private val uploadImageByUriToServer: UploadImageByUriToServer,
    private val dataLocker: DataLocker,
    private val addImageToStorage: AddImageToStorage
) : CoroutineScope {

    private interface Message

    /**
     * Result a worker posts back to the actor; imageUuid is the key used to find and remove the
     * matching upload entry.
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

    private sealed class ListCommand : Message {
        data class QueryUploadList(val resultChannel: SendChannel<ListResult>) : ListCommand()
    }

    private sealed class ListResult {
        data class TaskList(val uploadUuidList: List<UploadPhotoInfo>) : ListResult()
    }

    private sealed class UploadCommand : Message {
        data class UploadPhoto(
            val uri: Uri,
            val imageUuid: UUID,
            val resultChannel: SendChannel<UploadEvent>,
            val photoSessionKey: String,
            val controlName: String
        ) : UploadCommand()
    }

    /**
     * Events on the channel returned by upload: Rejected alone if the UUID is already being
     * uploaded, otherwise Started and then Success or Error once the worker finishes.
     */
    sealed class UploadEvent {
        data object Rejected : UploadEvent()
        data object Started : UploadEvent()
        data class Success(val photoId: Long) : UploadEvent()
        data class Error(val networkError: NetworkError) : UploadEvent()
    }

    data class UploadPhotoInfo(val uuid: UUID, val uri: Uri)

    private data class WorkerInfo(
        val imageUuid: UUID,
        val uri: Uri,
        val eventChannel: SendChannel<UploadEvent>
    )

    /**
     * Capacity 10 lets up to ten workers post results without suspending while the actor is busy
     * with another message.
     */
    private val workerChannel by lazy {
        Channel<WorkerEvent>(10)
    }

    /**
     * Lazy, so the actor coroutine only starts on the first call to getUploadList or upload.
     */
    private val actorChannel by lazy {
        actorBuilder()
    }

    private fun actorBuilder(): SendChannel<Message> {
        return actor<Message>(capacity = 10) {
            // Replaced with a new list on each change and touched only inside this actor, so no
            // further synchronization is used.
            var uploads = listOf<WorkerInfo>()

            while (isActive) {
                // Handles whichever arrives first, a caller message or a worker result, one at a
                // time.
                select<Unit> {
                    onReceive { msg ->
                        when (msg) {
                            is UploadCommand.UploadPhoto -> {
                                val resultChannel = msg.resultChannel

                                // A second request for a UUID that is still in flight gets
                                // Rejected and launches no worker.
                                if (uploads.any { it.imageUuid == msg.imageUuid }) {
                                    resultChannel.send(UploadEvent.Rejected)
                                } else {
                                    uploads = uploads + WorkerInfo(msg.imageUuid, msg.uri, resultChannel)
                                    // The channel from upload has no buffer, so the actor suspends
                                    // here until the caller receives Started.
                                    resultChannel.send(UploadEvent.Started)

                                    // The entry is added before the worker starts, so the worker's
                                    // result finds it when looked up by UUID.
                                    launchWorker(msg)
                                }
                            }

                            is ListCommand.QueryUploadList -> {
                                val res =
                                    uploads.map { UploadPhotoInfo(it.imageUuid, it.uri) }

                                msg.resultChannel.send(ListResult.TaskList(res))
                            }

                            else -> throw IllegalStateException()
                        }
                    }

                    // The entry is removed before the outcome is forwarded, so the same UUID can
                    // be submitted again once its result has arrived.
                    workerChannel.onReceive { msg ->
                        val task = uploads.first { it.imageUuid == msg.imageUuid }
                        val resultChannel = task.eventChannel

                        uploads = uploads.filter { it.imageUuid != msg.imageUuid }

                        when (msg) {
                            is WorkerEvent.Success -> {
                                // Store the uploaded image while holding the data lock
                                dataLocker.debugLog("DataLocker, before lock", "DataStore")
                                try {
                                    dataLocker.lock()
                                    dataLocker.debugLog("DataLocker, before block", "DataStore")
                                    // A storage failure reaches the caller as
                                    // GenericNetworkError(null), the same type as a network
                                    // failure. The reply is sent while the lock is held, so the
                                    // lock stays held until the caller receives it.
                                    when (addImageToStorage.execute(msg.controlName, msg.imageId, msg.imageUuid)) {
                                        is AddImageToStorage.Result.Success -> resultChannel.send(UploadEvent.Success(msg.imageId))
                                        is AddImageToStorage.Result.Error -> resultChannel.send(UploadEvent.Error(NetworkError.GenericNetworkError(null)))
                                    }
                                    dataLocker.debugLog("DataLocker, after block", "DataStore")
                                } finally {
                                    dataLocker.debugLog("DataLocker, before unlock", "DataStore")
                                    // Inside finally, so the lock is released even if storing or
                                    // sending throws.
                                    dataLocker.unlock()
                                    dataLocker.debugLog("DataLocker, after unlock", "DataStore")
                                }
                            }

                            is WorkerEvent.Error -> resultChannel.send(UploadEvent.Error(msg.networkError))
                        }
                    }
                }
            }
        }
    }

    /**
     * Only posts the upload outcome, with the server id on success, to workerChannel; the actor
     * does all bookkeeping.
     */
    private fun launchWorker(arg: UploadCommand.UploadPhoto) = launch(coroutineContext) {
        val uploadToFS = uploadImageByUriToServer(arg.uri, arg.photoSessionKey)

        when (uploadToFS) {
            is UploadImageByUriToServer.Result.Success -> workerChannel.send(
                WorkerEvent.Success(uploadToFS.id, arg.imageUuid, arg.controlName)
            )
            is UploadImageByUriToServer.Result.Error -> workerChannel.send(
                WorkerEvent.Error(uploadToFS.networkError, arg.imageUuid, arg.controlName)
            )
        }.exhaustive
    }

    suspend fun getUploadList(): List<UploadPhotoInfo> {
        // Buffered, so the actor's reply doesn't suspend if the caller has already timed out.
        val resultChannel = Channel<ListResult>(1)
        actorChannel.send(ListCommand.QueryUploadList(resultChannel))

        // Throws TimeoutCancellationException if the actor has not replied within 2000 ms.
        val data = withTimeout(2000) {
            resultChannel.receive()
        }

        // Closes the reply channel once its single answer has been read.
        resultChannel.cancel()

        // TaskList is the only ListResult subclass, so this cast cannot fail.
        return (data as ListResult.TaskList).uploadUuidList
    }

    suspend fun upload(uri: Uri, photoUuid: UUID, photoSessionKey: String, controlName: String): ReceiveChannel<UploadEvent> {
        // Unbuffered, so the caller must keep receiving from it, or the actor stays suspended on
        // its next send.
        val resultChannel = Channel<UploadEvent>()
        actorChannel.send(UploadCommand.UploadPhoto(uri, photoUuid, resultChannel, photoSessionKey, controlName))
        return resultChannel
    }
}
