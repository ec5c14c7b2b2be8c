/*
 * Writes car details to the repository from either a YourCarRequest or a YourCarResult. Both
 * overloads follow the same steps as GetYourCar: lock, build a YourCarEntity from all eight
 * fields, save, then unlock in finally. Each overload maps the same fields by hand, so adding or
 * renaming a car field means changing both overloads and GetYourCar.Result together.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.interactors

import carentity.YourCarEntity
import yourcar.YourCarRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarRequest
import com.zalmefen.editTaskImpl.pages.car.yourCar.navigation.YourCarResult
import com.zalmefen.utils.AppLogger

/**
 * Saves updated car details to the repository under the data lock.
 */
class UpdateYourCar(
    private val dataLocker: DataLocker,
    private val repository: YourCarRepository,
) {

    /**
     * Stores the fields carried by a YourCarRequest. Nothing is checked first, so null ids or
     * texts are passed to save as they are.
     */
    suspend fun execute(request: YourCarRequest) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = YourCarEntity(
                makerId = request.makerId,
                makerText = request.makerText,
                modelId = request.modelId,
                modelText = request.modelText,
                variantId = request.variantId,
                variantText = request.variantText,
                hasVariants = request.hasVariants,
                year = request.year,
            )
            // If save throws, the "after block" log line is skipped, and the exception leaves
            // execute once the finally block has run.
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or saving fails.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Does the same steps as the request overload but reads from a YourCarResult. Every field of
     * the saved entity comes from result alone, with nothing carried over from the record already
     * stored.
     */
    suspend fun execute(result: YourCarResult) {
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            AppLogger.log(dataLocker, "DataLocker, before block", "DataStore")
            val entity = YourCarEntity(
                makerId = result.makerId,
                makerText = result.makerText,
                modelId = result.modelId,
                modelText = result.modelText,
                variantId = result.variantId,
                variantText = result.variantText,
                hasVariants = result.hasVariants,
                year = result.year,
            )
            repository.save(entity)
            AppLogger.log(dataLocker, "DataLocker, after block", "DataStore")
        } finally {
            // The lock is released even when locking or saving fails.
            AppLogger.log(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
