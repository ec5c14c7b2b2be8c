package com.zalmefen.messagingImpl.conversation.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import app.messaging.ConversationLocalSettingsRepository

class ToggleTaskInfoVisibility(
    private val conversationLocalSettingsRepository: ConversationLocalSettingsRepository,
    private val dataLocker: DataLocker
) {
    suspend fun toggleVisibility() {
        debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debug(dataLocker, "DataLocker, before block", "DataStore")
            val settings = conversationLocalSettingsRepository.get()
            // Null settings leave the store unchanged.
            settings?.apply {
                // Inverts the stored value, so it must stay under the lock: two unlocked toggles
                // reading the same value would both save its negation.
                isTaskInfoVisible = !isTaskInfoVisible
                conversationLocalSettingsRepository.save(this)
            }
            debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
