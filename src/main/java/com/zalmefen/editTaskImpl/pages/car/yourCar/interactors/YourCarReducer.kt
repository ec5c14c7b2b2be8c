/*
 * Reads the stored car from YourCarRepository while DataLocker is locked, and turns it into a
 * screen state for BaseReducer. If no car is stored, the result is EmptyState. Otherwise every
 * field of the car is copied into a SuccessState. Unlock sits in the finally block, so both the
 * early return and a thrown exception release the lock.
 */
package com.zalmefen.editTaskImpl.pages.car.yourCar.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import yourcar.YourCarRepository

class YourCarReducer(
    private val dataLocker: DataLocker,
    private val repository: YourCarRepository
) : BaseReducer<YourCarReducer.YourCarMelteBex>() {

    override suspend fun reduceState(): YourCarMelteBex {

        AppLogger.debug(dataLocker, "DataLocker, before lock", tag = "DataStore")
        // The try block evaluates to the non-null car, so the state is built only after unlock and
        // the lock is held just for the repository read.
        val job = try {
            dataLocker.lock()

            AppLogger.debug(dataLocker, "DataLocker, before block", tag = "DataStore")
            // No stored car ends early with the empty state; the lock is still released below
            val car = repository.get() ?: return YourCarMelteBex.EmptyState

            AppLogger.debug(dataLocker, "DataLocker, after block", tag = "DataStore")
            car
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", tag = "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", tag = "DataStore")
        }

        return with(job) {
            YourCarMelteBex.SuccessState(
                makerId = makerId,
                makerText = makerText,
                modelId = modelId,
                modelText = modelText,
                variantId = variantId,
                variantText = variantText,
                hasVariants = hasVariants,
                year = year
            )
        }
    }

    sealed class YourCarMelteBex {

        object EmptyState : YourCarMelteBex() {
            /**
             * Matches by type as well as identity, and hashCode returns a fixed constant, so every
             * value equal to EmptyState hashes the same.
             */
            override fun equals(other: Any?): Boolean = this === other || other is EmptyState

            override fun hashCode(): Int = 1024297932

            override fun toString(): String = "Empty"
        }

        data class SuccessState(
            val makerId: Long?,
            val makerText: String?,
            val modelId: Long?,
            val modelText: String?,
            val variantId: Long?,
            val variantText: String?,
            val hasVariants: Boolean,
            val year: Int?
        ) : YourCarMelteBex() {
            /**
             * Replaces the data class's generated text with a shorter "Success(...)" prefix, in
             * the style of EmptyState's "Empty".
             */
            override fun toString(): String =
                "Success(makerId=$makerId, makerText=$makerText, modelId=$modelId, modelText=$modelText" +
                    ", variantId=$variantId, variantText=$variantText, hasVariants=$hasVariants, year=$year)"
        }
    }
}
