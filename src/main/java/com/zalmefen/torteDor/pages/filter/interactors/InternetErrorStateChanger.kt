package com.zalmefen.torteDor.pages.filter.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debug
import tasks.filter.model.InternetErrorEntity
import repositoriesimpl.InternetErrorStateRepository

internal class InternetErrorStateChanger(
    private val internetErrorStateRepository: InternetErrorStateRepository,
    private val dataLocker: DataLocker,
) {
    suspend fun execute(isError: Boolean) {
        debug(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            debug(dataLocker, "DataLocker, before block", "DataStore")
            // The flag is saved exactly as passed, so false is written too rather than skipped.
            val entity = InternetErrorEntity(isError)
            internetErrorStateRepository.save(entity)
            debug(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            debug(dataLocker, "DataLocker, before unlock", "DataStore")
            // Runs in finally so a throwing save still releases the locker shared with the other
            // interactors.
            dataLocker.unlock()
            debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
