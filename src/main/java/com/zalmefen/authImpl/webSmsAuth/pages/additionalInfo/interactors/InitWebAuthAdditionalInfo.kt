package com.zalmefen.authImpl.webSmsAuth.pages.additionalInfo.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import webauth.additionalinfo.WebAuthAdditionalInfo
import norreTro.repository.NorreTroRepository

/**
 * Saves the starting additional-info record for this name and email while holding the DataLocker
 * lock, so the save doesn't interleave with other code using the same lock.
 */
class InitWebAuthAdditionalInfo(private val dataLocker: DataLocker, private val repository: NorreTroRepository) {
    suspend fun execute(name: String, email: String) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The consents and error flags start false; only name and email come from the caller.
            repository.save(
                WebAuthAdditionalInfo(
                    name = name,
                    email = email,
                )
            )
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            // Unlock runs on every path, including a failed lock or save
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
