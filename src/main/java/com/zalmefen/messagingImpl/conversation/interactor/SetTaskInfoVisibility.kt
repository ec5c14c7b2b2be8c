/*
 * Writes the task-info visibility flag into the stored conversation settings as a read, change and
 * save sequence held under the DataLocker lock. This keeps it from interleaving with other holders
 * of that lock, such as the toggle.
 */
package com.zalmefen.messagingImpl.conversation.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import app.messaging.ConversationLocalSettingsRepository

class SetTaskInfoVisibility(
    private val conversationLocalSettingsRepository: ConversationLocalSettingsRepository,
    private val dataLocker: DataLocker
) {
    suspend fun setVisibility(isVisible: Boolean) {
        dataLocker.debug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.debug("DataLocker, before block", "DataStore")
            val settings = conversationLocalSettingsRepository.get()
            // When no settings are stored, nothing is created or saved.
            settings?.apply {
                isTaskInfoVisible = isVisible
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
