/*
 * Looks up one auto model by id in the cached list held by the repository. It holds the DataLocker
 * during the read, the same lock that InitAutoModel and LoadAutoModel take around their writes.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.interactors

import automodeldata.AutoModelRepository
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger

public class GetAutoModel(
    private val dataLocker: DataLocker, private val repository: AutoModelRepository
) {

    public suspend fun execute(id: Long): Result? {
        AppLogger.debug(dataLocker, "DataLocker, before lock", "DataStore")
        return try {
            dataLocker.lock()
            AppLogger.debug(dataLocker, "DataLocker, before block", "DataStore")
            // Null comes back both when nothing is cached and when no item has the id, and the
            // finally block still unlocks on these early returns.
            val cache = repository.get() ?: return null
            val model = cache.items.firstOrNull { model -> model.id == id } ?: return null
            return Result(model.id, model.text, model.hasVariants)
        } finally {
            AppLogger.debug(dataLocker, "DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            AppLogger.debug(dataLocker, "DataLocker, after unlock", "DataStore")
        }
    }

    public data class Result(
        val id: Long,
        val text: String,
        val hasVariants: Boolean
    )
}
