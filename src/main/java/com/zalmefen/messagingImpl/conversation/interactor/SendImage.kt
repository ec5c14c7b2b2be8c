/*
 * Keeps the lifecycle of an outgoing chat image in the stored message list: a local placeholder
 * entry is saved first, then the image is uploaded and sent, and its status is kept on the entry's
 * ImageUploadInfo. Every read or write of the message list or conversation happens between
 * dataLocker.lock() and an unlock() in a finally block, so each read-modify-write of the list runs
 * while the locker is held. Network calls (upload and send) run after the lock is released. The
 * usual order is addImageMessageLocal, which returns an id, then startUploading with that id.
 * getImageToUploadOnResumeInternet, removeError and showErrorForNoInternet then read or switch the
 * retry and error state of the same entries by id.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import android.content.Context
import android.net.Uri
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.conversation.interactor.dataobjects.MessageState
import com.zalmefen.network.interactors.chat.UploadImageToChat
import com.zalmefen.utils.AppLogger
import com.zalmefen.utils.BitmapLoader
import errors2.NetworkError
import app.messaging.ChatService
import app.messaging.ConversationLocalSettingsRepository
import app.messaging.ConversationRepository
import app.messaging.MessageEntity
import app.messaging.MessageRepository
import app.resources.ResourceProvider
import resourceids.mixed.ConversationStrings

class SendImage(
    private val conversationLocalSettingsRepository: ConversationLocalSettingsRepository,
    private val conversationRepository: ConversationRepository,
    private val dataLocker: DataLocker,
    private val conversationGateway: ChatService,
    private val messagesRepository: MessageRepository,
    private val uploadImageToChat: UploadImageToChat,
    private val context: Context,
    private val resourcesManager: ResourceProvider
) {
    /**
     * Success carries the placeholder's id, which callers pass to every other public method; Error
     * is returned only when the bitmap cannot be loaded.
     */
    sealed class AddImageResult {
        data class Success(val id: String) : AddImageResult()
        data object Error : AddImageResult()
    }

    /**
     * Error covers a missing uri, a failed upload, a missing conversation or user id, and a failed
     * send.
     */
    sealed class UploadResult {
        data object Success : UploadResult()
        data object Error: UploadResult()
    }

    suspend fun addImageMessageLocal(uri: Uri): AddImageResult {
        val image = BitmapLoader.loadOrientedBitmap(uri, context) ?: return AddImageResult.Error
        val create = System.currentTimeMillis()
        val newMessageId = uri.toString() + create
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val oldMessages = messagesRepository.getAll()
            // A null contentId marks the image as not yet uploaded, which getLocalContentId relies
            // on to decide whether startUploading must upload.
            val imageUploadInfo = MessageEntity.ImageUploadInfo(uri = uri.toString(), imageHeight = image.height, imageWidth = image.width, hasError = false, errorText = null, networkError = null, contentId = null)
            val localImageMessage = MessageEntity(
                id = newMessageId,
                isMyMessage = true,
                isRead = false,
                date = create,
                state = MessageState.NO_STATE,
                messageText = "",
                imageInfo = null,
                imageUploadInfo = imageUploadInfo,
                videoInfo = null
            )

            // The placeholder goes to index 0, so the newest message is first; saveSuccess also
            // falls back to index 0.
            val newMessages = listOf(localImageMessage) + oldMessages

            //Save the new list of messages with the local image
            messagesRepository.saveAll(newMessages)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        return AddImageResult.Success(newMessageId)
    }

    /**
     * Returns ids whose last stored error is NoConnectionError while hasError is false, which is
     * exactly the state saveError writes for a connection failure. The list is read under the lock
     * and filtered after release, on that snapshot.
     */
    suspend fun getImageToUploadOnResumeInternet(): List<String> {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val messages = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val allMessages = messagesRepository.getAll()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            allMessages
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return messages.mapNotNull { message ->
            val imageUploadInfo = message.imageUploadInfo
             if (imageUploadInfo != null &&
                        imageUploadInfo.networkError is NetworkError.NoConnectionError &&
                        !imageUploadInfo.hasError)
                            message.id
            else
                null
        }
    }

    /**
     * Clears the visible error but leaves networkError in place, so an entry last marked by
     * showErrorForNoInternet again matches getImageToUploadOnResumeInternet. An unknown id saves
     * the list unchanged. The fields are changed on the loaded objects, and saveAll then writes
     * back that same list.
     */
    suspend fun removeError(imageUploadInfoId: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val messages = messagesRepository.getAll()
            if (messages != null) {
                val messageWithError = messages.firstOrNull {
                    it.id == imageUploadInfoId
                }
                messageWithError?.imageUploadInfo?.hasError = false
                messageWithError?.imageUploadInfo?.errorText = null

                messagesRepository.saveAll(messages)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Shows the generic upload error and sets hasError, which takes the entry out of the retry
     * list. An unknown id returns early, and the finally block still unlocks.
     */
    suspend fun showErrorForNoInternet(imageUploadInfoId: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val messages = messagesRepository.getAll()
            val messageWithError = messages.firstOrNull {
                it.id == imageUploadInfoId
            } ?: return
            messageWithError.imageUploadInfo?.hasError = true
            messageWithError.imageUploadInfo?.errorText = resourcesManager.getString(ConversationStrings.uploadError)

            messagesRepository.saveAll(messages)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * A stored contentId is checked first, so an entry that already has one is sent without a new
     * upload.
     */
    suspend fun startUploading(imageUploadInfoId: String): UploadResult {
        var contentId = getLocalContentId(imageUploadInfoId)

        if (contentId == null) {
            contentId = uploadImage(imageUploadInfoId) ?: return UploadResult.Error
        }

        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val conversation = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val storedConversation = conversationRepository.get()
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            storedConversation
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        // A missing conversation or user id returns Error without recording anything on the entry.
        // The message is sent with empty text and the single content id.
        return when (val chatLoadResult = conversationGateway.sendMessage(conversation?.contactInfo?.userId ?: return UploadResult.Error, "", listOf(contentId))) {
            is ChatService.LoadResult.LoadSuccess -> {
                // The placeholder is replaced by the messages the service returns.
                saveSuccess(imageUploadInfoId, chatLoadResult.messages)

                return UploadResult.Success
            }
            is ChatService.LoadResult.LoadError -> {
                // Send failures are recorded the same way as upload failures, so a
                // NoConnectionError here also queues the entry for retry.
                saveError(imageUploadInfoId, chatLoadResult.error)

                return UploadResult.Error
            }
        }
    }

    /**
     * Returns null when the entry, its upload info or its contentId is missing, which makes
     * startUploading upload the file.
     */
    private suspend fun getLocalContentId(imageUploadInfoId: String): Long? {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val messages = messagesRepository.getAll()
            //if contentId already exists, do not upload it again
            val messageWithContent = messages?.firstOrNull {
                it.id == imageUploadInfoId
            }

            val contentId = messageWithContent?.imageUploadInfo?.contentId
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return contentId
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * The uri is read under the lock and the upload runs after unlock. A missing or blank uri
     * returns null without recording an error.
     */
    private suspend fun uploadImage(imageUploadInfoId: String): Long? {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val uriString = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val messages = messagesRepository.getAll()
            val uri = messages?.firstOrNull {
                it.id == imageUploadInfoId
            }?.imageUploadInfo?.uri
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            uri
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        if (uriString == null || uriString.isBlank())
            return null

        return when(val imageUploadResult = uploadImageToChat.execute(Uri.parse(uriString))) {
            is UploadImageToChat.Result.Success -> imageUploadResult.contentId
            is UploadImageToChat.Result.Error -> {
                // Upload failures are stored on the entry before null makes startUploading return
                // Error.
                saveError(imageUploadInfoId, imageUploadResult.networkError)
                null
            }
        }
    }

    /**
     * An unknown id returns early. The !! assumes the entry has upload info, which holds for
     * entries created by addImageMessageLocal; otherwise it throws, and the finally block still
     * releases the lock.
     */
    private suspend fun saveError(imageUploadInfoId: String, networkError: NetworkError) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val messages = messagesRepository.getAll()
            val messageWithError = messages.firstOrNull {
                it.id == imageUploadInfoId
            } ?: return

            // A NoConnectionError leaves hasError false so the entry stays retryable; any other
            // error sets it true.
            messageWithError.imageUploadInfo!!.hasError = networkError !is NetworkError.NoConnectionError
            messageWithError.imageUploadInfo!!.networkError = networkError
            // The text differs by case: noConnectionError for a lost connection, uploadError for
            // anything else.
            messageWithError.imageUploadInfo!!.errorText = if (networkError is NetworkError.NoConnectionError) {
                resourcesManager.getString(ConversationStrings.noConnectionError)
            } else {
                resourcesManager.getString(ConversationStrings.uploadError)
            }

            messagesRepository.saveAll(messages)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Replaces the placeholder in place by index, keeping order: [A, P, B] with returned [N1, N2]
     * becomes [A, N1, N2, B].
     */
    private suspend fun saveSuccess(imageUploadInfoId: String, newMessages: List<MessageEntity>) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val messages = messagesRepository.getAll().toMutableList()
            val index = messages.indexOfFirst { it.id == imageUploadInfoId }

            if (index >= 0) {
                messages.removeAt(index)
                messages.addAll(index, newMessages)
            } else messages.addAll(0, newMessages)

            messagesRepository.saveAll(messages)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
