/*
 * Returns a snapshot of the stored car. It reads the repository record between dataLocker.lock()
 * and dataLocker.unlock() and copies its eight fields into a plain Result. Log lines tagged
 * "DataStore" mark each phase of the lock, so a stalled read shows which step it reached.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.interactors

import yourcar.YourCarRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

/**
 * Reads the car details from the repository under the data lock.
 */
class GetYourCar(
    private val dataLocker: DataLocker,
    private val repository: YourCarRepository,
) {

    /**
     * Field-for-field copy of the repository record. Only hasVariants is non-null, so a missing
     * maker, model, variant or year arrives as null rather than as a default.
     */
    data class Result(
        val makerId: Long?,
        val makerText: String?,
        val modelId: Long?,
        val modelText: String?,
        val variantId: Long?,
        val variantText: String?,
        val hasVariants: Boolean,
        val year: Int?,
    )

    suspend fun execute(): Result {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            // The !! requires a stored record: if get() returns null, this throws
            // NullPointerException, no Result is built, and the finally block still runs.
            val result = repository.get()!!.let {
                Result(
                    makerId = it.makerId,
                    makerText = it.makerText,
                    modelId = it.modelId,
                    modelText = it.modelText,
                    variantId = it.variantId,
                    variantText = it.variantText,
                    hasVariants = it.hasVariants,
                    year = it.year,
                )
            }
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
            return result
        } finally {
            // The lock is released even when locking or reading fails.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
