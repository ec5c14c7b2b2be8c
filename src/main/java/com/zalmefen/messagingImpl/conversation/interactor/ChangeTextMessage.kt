/*
 * Writes a draft message text into the stored conversation local settings, doing the read and save
 * while DataLocker is held. The lock is released in finally, and each step is logged under the
 * DataStore tag.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.messaging.ConversationLocalSettingsRepository

/**
 * Сохраняет введённый текст сообщения в локальных настройках переписки
 * под блокировкой DataLocker.
 * */
class ChangeTextMessage(
    private val conversationLocalSettingsRepository: ConversationLocalSettingsRepository,
    private val dataLocker: DataLocker
) {

    suspend operator fun invoke(messageText: String) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val conversationLocalSettingsEntity = conversationLocalSettingsRepository.get()
            // When get returns null there is no entity to update, so the text is dropped and no
            // settings are created.
            if (conversationLocalSettingsEntity != null) {
                // Mutates the object returned by get and passes that same object to save.
                conversationLocalSettingsEntity.messageText = messageText
                conversationLocalSettingsRepository.save(conversationLocalSettingsEntity)
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally so the lock is released whether get and save succeed or throw.
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
