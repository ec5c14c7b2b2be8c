/*
 * Fetches the auto makers over the network and saves them to the repository as AutoMakersData
 * while holding the data lock, logging each lock step. A network error returns Result2.Error
 * before the lock or the repository is touched. On success each maker's id and title are copied,
 * saved, and Result2.Empty is returned.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.interactors

import automakerdata.AutoMakersData
import automakerdata.BriveTroRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.auto.GetAutoMakers
import com.zalmefen.utils.DataLockLogger.log
import errors2.NetworkError

class LoadBriveTro(
    private val dataLocker: DataLocker,
    private val repository: BriveTroRepository,
    private val getAutoMakers: GetAutoMakers
) {

    /**
     * Empty means the makers were saved and no data is returned; Error carries the network failure
     * unchanged.
     */
    sealed class Result2 {
        data object Empty : Result2()
        data class Error(val networkError: NetworkError) : Result2()
    }

    suspend fun execute(): Result2 {
        // The early return on error skips the lock, so a failed fetch never saves.
        val makers = when (val result = getAutoMakers.execute()) {
            is GetAutoMakers.Result.Success -> result.autoMakers
            is GetAutoMakers.Result.Error -> return Result2.Error(result.networkError)
        }
        // Save under the data lock; the lock is released even if saving fails
        log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            log(dataLocker, "DataLocker, before block", "DataStore")
            repository.save(AutoMakersData(makers.map {
                AutoMakersData.BriveTroData(it.id, it.title)
            }))
            log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
        return Result2.Empty
    }
}
