/*
 * Turns off recurrent payment for the stored tariff. It reads the entity under DataLocker, calls
 * ZendaLixRepeatOptionOff with its tariffId and, on success, saves the entity as disabled under
 * the lock again. It then refreshes the user's tariff list. A network error returns Result.Error
 * with no local change and no refresh. The lock is released before the network call, so it is
 * never held while waiting on it.
 */
package com.zalmefen.tariffsImpl.pages.garvaZa.interactor

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.network.interactors.zendaLix.ZendaLixRepeatOptionOff
import com.zalmefen.tariffsImpl.interactor.UpdateMyTariffList
import com.zalmefen.utils.logMessage
import errors2.NetworkError
import app.garvaza.GarvaZaRepository

class CancelRecurrentPayment(
    private val dataLocker: DataLocker,
    private val garvaZaRepository: GarvaZaRepository,
    private val zendaLixRepeatOptionOff: ZendaLixRepeatOptionOff,
    private val updateMyTariffList: UpdateMyTariffList,
) {
    /**
     * Network failures come back as Error. Exceptions from storage or a missing entity are thrown
     * instead.
     */
    sealed class Result {
        data object Success : Result()
        data class Error(val networkError: NetworkError) : Result()
    }

    suspend operator fun invoke(): Result {
        // Reads the stored tariff while holding the data lock
        dataLocker.logMessage("DataLocker, before lock", "DataStore")
        // The catch unlocks and rethrows, and the normal path unlocks after the try, so both paths
        // release the lock before leaving.
        val entity = try {
            dataLocker.lock()
            dataLocker.logMessage("DataLocker, before block", "DataStore")
            // Throws NullPointerException when nothing is stored. The catch releases the lock and
            // the exception reaches the caller rather than becoming Result.Error.
            val value = garvaZaRepository.get()!!
            dataLocker.logMessage("DataLocker, after block", "DataStore")
            value
        } catch (e: Throwable) {
            dataLocker.logMessage("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logMessage("DataLocker, after unlock", "DataStore")
            throw e
        }
        dataLocker.logMessage("DataLocker, before unlock", "DataStore")
        dataLocker.unlock()
        dataLocker.logMessage("DataLocker, after unlock", "DataStore")

        val result = zendaLixRepeatOptionOff.execute(
            tariffId = entity.tariffId
        )
        when (result) {
            is ZendaLixRepeatOptionOff.ExecuteResult.Success -> {
                // Stores the disabled recurrent payment while holding the data lock
                dataLocker.logMessage("DataLocker, before lock", "DataStore")
                try {
                    dataLocker.lock()
                    dataLocker.logMessage("DataLocker, before block", "DataStore")
                    // Changes the same object read earlier and saves it whole, so any other fields
                    // keep the values read before the network call.
                    entity.isRecurrentEnabled = false
                    garvaZaRepository.save(entity)
                    dataLocker.logMessage("DataLocker, after block", "DataStore")
                } catch (e: Throwable) {
                    dataLocker.logMessage("DataLocker, before unlock", "DataStore")
                    dataLocker.unlock()
                    dataLocker.logMessage("DataLocker, after unlock", "DataStore")
                    throw e
                }
                dataLocker.logMessage("DataLocker, before unlock", "DataStore")
                dataLocker.unlock()
                dataLocker.logMessage("DataLocker, after unlock", "DataStore")
            }
            is ZendaLixRepeatOptionOff.ExecuteResult.Error -> {
                // Returns early, skipping both the local save and updateMyTariffList.
                return Result.Error(result.networkError)
            }
        }

        // Reached only after the network call succeeded and the entity was saved.
        updateMyTariffList()
        return Result.Success
    }
}
