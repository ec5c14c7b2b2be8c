/*
 * Flips the stored task-info visibility flag using the same lock, read, save and unlock sequence
 * as SetTaskInfoVisibility.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import app.messaging.ConversationLocalSettingsRepository

class ToggleTaskInfoVisibility(
    private val conversationLocalSettingsRepository: ConversationLocalSettingsRepository,
    private val dataLocker: DataLocker
) {
    suspend fun toggleVisibility() {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            // The lock matters most here: two unlocked toggles that both read true would both save
            // false, and one flip would be lost.
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            val settings = conversationLocalSettingsRepository.get()
            // When no settings are stored, there is nothing to toggle and nothing is saved.
            settings?.apply {
                isTaskInfoVisible = !isTaskInfoVisible
                conversationLocalSettingsRepository.save(this)
            }
            dataLocker.debug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.debug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
