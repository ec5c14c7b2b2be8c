/*
 * Reads answers from the stored chat-dialogs entity while holding the injected DataLocker for the
 * whole read. Each method locks, fetches the entity, computes its result and unlocks in finally.
 */
package com.zalmefen.chatDialogsImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import chat.dialogs.ChatDialogsDataSource2
import chat.dialogs.ChatDialogsEntity

class GetChatDialogsInfo(
    private val locker: DataLocker,
    private val repository: ChatDialogsDataSource2
) {
    suspend fun getContactName(contactId: Long): String {
        locker.debug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.debug("DataLocker, before block", "DataStore")
            val entity: ChatDialogsEntity? = repository.get()
            // This takes the first dialog whose contactId matches; the safe calls make the result
            // null when no entity or list is stored.
            val storedDialog = entity?.chatDialogs?.first {
                it.contactId == contactId
            }
            locker.debug("DataLocker, after block", "DataStore")
            // This returns the matched dialog's name, or an empty string when the null chain
            // produced nothing.
            return storedDialog?.name ?: ""
        } finally {
            locker.debug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debug("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun getHasDialogs(): Boolean {
        locker.debug("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.debug("DataLocker, before block", "DataStore")
            val entity: ChatDialogsEntity? = repository.get()
            locker.debug("DataLocker, after block", "DataStore")
            // Comparing with true turns a missing entity or list into false instead of null.
            return entity?.chatDialogs?.isNotEmpty() == true
        } finally {
            locker.debug("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.debug("DataLocker, after unlock", "DataStore")
        }
    }
}
