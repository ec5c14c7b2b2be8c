/*
 * Sends the stored citizenship choice to the server at most once per stored entity. execute reads
 * the entity from the repository while the data locker is held, and the finally block releases the
 * lock even if the read throws. It then maps the network interactor's result onto this class's own
 * Success or Error.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.main.interactors

import citizenship.CitizenshipCheckRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.users.SaveCitizenship
import com.zalmefen.utils.AppLogger
import errors2.NetworkError

internal class SaveSelectedCitizenshipMain(
    private val dataLocker: DataLocker,
    private val repository: CitizenshipCheckRepository,
    private val saveCitizenship: SaveCitizenship
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend fun execute(): Result {
        // Reads the stored citizenship while the data store is locked
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        val data = try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // If the repository returns null, the !! throws; the finally block still unlocks
            // before the exception leaves execute.
            val entity = repository.get()!!
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        // An entity already marked as sent returns Success without any network call.
        if (data.alreadySend) return Result.Success
        return when (val result = saveCitizenship.execute(data.selectedCountry.id)) {
            is SaveCitizenship.Result.Success -> Result.Success
            is SaveCitizenship.Result.Error -> Result.Error(result.networkError)
        }
    }
}
