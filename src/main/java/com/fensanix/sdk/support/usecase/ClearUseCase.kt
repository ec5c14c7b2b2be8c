/*
 * Resets the SDK's client data when executed. It first overwrites the stored path, message id
 * markers, tokens, host and widget id in SharedStorage with empty strings or zero. It then calls
 * clear on each of the twelve injected repositories and logs that it has finished. The class keeps
 * no state of its own, and every step runs synchronously on the thread that calls execute.
 */
package com.fensanix.sdk.support.usecase

import com.fensanix.sdk.Jivo
import com.fensanix.sdk.logger.LogsRepository
import com.fensanix.sdk.model.repository.agent.AgentRepository
import com.fensanix.sdk.model.repository.chat.ChatStateRepository
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository
import com.fensanix.sdk.model.repository.history.HistoryRepository
import com.fensanix.sdk.model.repository.pagination.PaginationRepository
import com.fensanix.sdk.model.repository.pending.PendingRepository
import com.fensanix.sdk.model.repository.profile.ProfileRepository
import com.fensanix.sdk.model.repository.rating.RatingRepository
import com.fensanix.sdk.model.repository.send.SendMessageRepository
import com.fensanix.sdk.model.repository.typing.TypingRepository
import com.fensanix.sdk.model.repository.upload.UploadRepository
import com.fensanix.sdk.model.storage.SharedStorage

/**
 * Clear related to client SDK data.
 */
internal class ClearUseCase(
    private val storage: SharedStorage,
    private val agentRepository: AgentRepository,
    private val chatStateRepository: ChatStateRepository,
    private val historyRepository: HistoryRepository,
    private val paginationRepository: PaginationRepository,
    private val profileRepository: ProfileRepository,
    private val sendMessageRepository: SendMessageRepository,
    private val typingRepository: TypingRepository,
    private val uploadRepository: UploadRepository,
    private val pendingRepository: PendingRepository,
    private val contactFormRepository: ContactFormRepository,
    private val ratingRepository: RatingRepository,
    private val logsRepository: LogsRepository
) : UseCase {

    override fun execute() {
        storage.apply {
            // A blank path also leaves RecoveryClientIdUseCase nothing to rebuild a client id
            // from, because that use case needs a non-blank path.
            path = ""
            lastReadMsgId = 0L
            lastUnreadMsgId = 0L
            lastAckMsgId = 0L

            userToken = ""
            pushToken = ""
            host = ""
            widgetId = ""
        }
        agentRepository.clear()
        chatStateRepository.clear()
        // HistoryUseCase later compares this repository's state.lastReadMsgId with the newest
        // fetched message id to set hasUnreadMessages.
        historyRepository.clear()
        paginationRepository.clear()
        profileRepository.clear()
        sendMessageRepository.clear()
        typingRepository.clear()
        uploadRepository.clear()
        pendingRepository.clear()
        contactFormRepository.clear()
        ratingRepository.clear()
        logsRepository.clear()
        // The message is logged only after every clear call has returned.
        Jivo.i("Clear data has completed")
    }
}
