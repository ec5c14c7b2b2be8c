/*
 * Reads the stored conversation from the repository while holding the data lock, then turns its
 * task info into a result that the caller can match on. Locking and loading happen first, and the
 * lock is released before any mapping.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.messagingImpl.conversation.domain.ConversationEntity
import com.zalmefen.utils.AppLogger
import app.messaging.ConversationRepository

internal class GetTaskInfo(
    private val repository: ConversationRepository,
    private val dataLocker: DataLocker
) {

    /**
     * A caller gets either all three ids together or none of them.
     */
    sealed class TaskInfoResult {
        data class Success(
            val taskId: Long,
            val offerId: Long,
            val executorId: Long
        ) : TaskInfoResult()

        data object Empty : TaskInfoResult()
    }

    suspend operator fun invoke(): TaskInfoResult {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        // The lock is released even when locking or loading fails
        val conversationRepositoryResult: ConversationEntity? = try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // The value read here is the only one returned from the locked section, so it may be
            // null.
            val result = repository.get()
            AppLogger.debug(dataLocker, "DataLocker, after block", "DataStore")
            result
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }

        val taskInfo = conversationRepositoryResult?.taskInfo
        // Empty covers both a null conversation and a conversation without task info. Success
        // takes executorId from contactInfo.userId, not from the task info.
        return when (taskInfo) {
            null -> TaskInfoResult.Empty
            else -> TaskInfoResult.Success(
                taskId = taskInfo.taskId,
                offerId = taskInfo.offerId,
                executorId = conversationRepositoryResult.contactInfo.userId
            )
        }
    }

}
