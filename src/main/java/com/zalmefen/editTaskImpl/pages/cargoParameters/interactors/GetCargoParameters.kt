/*
 * Reads single fields of the stored cargo parameters entity, and each getter takes the data lock
 * for its own read. Separate getters lock separately, so two calls can see different entities if
 * the store changes between them.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.interactors

import app.control.choice.ControlChoice
import cargo.CargoParametersEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import editTask.cargoParameters.repository.CargoParametersRepository

/**
 * Reads single values of the stored cargo parameters, each under the data lock; the entity is
 * saved by LoadCargoParameters before the page reads it.
 */
class GetCargoParameters(
    private val dataLocker: DataLocker,
    private val repository: CargoParametersRepository,
) {
    suspend fun getWeight(): Double? = read { it.weight }

    suspend fun getLength(): Double? = read { it.length }

    suspend fun getWidth(): Double? = read { it.width }

    suspend fun getHeight(): Double? = read { it.height }

    suspend fun getSizesChecked(): Boolean = read { it.isSizesChecked }

    suspend fun getNeedLoadUnload(): Boolean = read { it.loadUnloadChecked }

    suspend fun getLoadFloor(): Int? = read { it.loadFloor }

    suspend fun getLoadLiftType(): Int? = read { it.loadLiftType }

    suspend fun getLoadLiftControl(): ControlChoice.SingleChoice = read { it.loadLiftChoiceControl }

    suspend fun getUnloadFloor(): Int? = read { it.unloadFloor }

    suspend fun getUnloadLiftType(): Int? = read { it.unloadLiftType }

    suspend fun getUnloadLiftControl(): ControlChoice.SingleChoice = read { it.unloadLiftChoiceControl }

    /**
     * Runs block on the entity while holding the lock and releases the lock in finally, even when
     * the read or the block throws.
     */
    private suspend fun <T> read(block: (CargoParametersEntity) -> T): T {
        // The two log lines mark the start and end of the locked section under the DataStore tag.
        AppLogger.log(dataLocker, "DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            // The !! throws NullPointerException when the repository holds no entity; the finally
            // below still unlocks.
            return block(repository.get()!!)
        } finally {
            dataLocker.unlock()
            AppLogger.log(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }
}
