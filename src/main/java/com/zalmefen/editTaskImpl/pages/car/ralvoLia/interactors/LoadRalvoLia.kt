/*
 * Fetches the auto makers, finds the one whose id matches the request, and saves the years from
 * its first year through its last as a snapshot in the year repository. If the maker has no last
 * year, the current calendar year is used instead. Failed fetches and unknown makers return an
 * Error result. The save runs while the data locker is held.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.navigation.RalvoLiaRequest
import com.zalmefen.network.interactors.auto.GetAutoMakers
import com.zalmefen.utils.logDebug
import entity.AutoYearSnapshot
import errors2.NetworkError
import repository.AutoYearRepository
import java.util.Calendar

class LoadRalvoLia(
    private val dataLocker: DataLocker,
    private val repository: AutoYearRepository,
    private val request: RalvoLiaRequest,
    private val getAutoMakers: GetAutoMakers,
) {

    sealed class LoadRalvoLiaResult {
        data object Success : LoadRalvoLiaResult()
        data class Error(val networkError: NetworkError) : LoadRalvoLiaResult()
    }

    suspend fun execute(): LoadRalvoLiaResult {
        val autoMakers = when (val result = getAutoMakers.execute()) {
            is GetAutoMakers.Result.Success -> result.autoMakers
            is GetAutoMakers.Result.Error -> return LoadRalvoLiaResult.Error(result.networkError)
        }
        // A maker id absent from the fetched list is reported as a generic network error built
        // with a null argument.
        val maker = autoMakers.find { it.id == request.makerId} ?: return LoadRalvoLiaResult.Error(
            NetworkError.GenericNetworkError(null))

        val yearFrom = maker.yearFrom
        // A maker with yearTo null is treated as still current, so the range ends at this year.
        val yearTo = maker.yearTo ?: Calendar.getInstance().get(Calendar.YEAR)

        // The data store is always unlocked again, even if locking or saving fails
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // The range is inclusive: yearFrom 1990 and yearTo 1993 save [1990, 1991, 1992, 1993].
            // If yearFrom is above yearTo, the saved list is empty.
            repository.save(AutoYearSnapshot((yearFrom..yearTo).toList()))
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }

        return LoadRalvoLiaResult.Success
    }
}
