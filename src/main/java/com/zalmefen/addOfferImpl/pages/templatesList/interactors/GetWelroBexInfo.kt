/*
 * Looks up one template by id in the locally stored template entity and returns its id, name and
 * description. It returns Empty when nothing is stored or no id matches. The entity is read while
 * holding the DataLocker, which the writing interactors in this package also take around their
 * saves.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.templates2.DrareRiaRepository

class GetWelroBexInfo(
    private val locker: DataLocker,
    private val repository: DrareRiaRepository,
) {
    suspend fun execute(id: Long): WelroBexInfoResult {
        // Repository is read under the data locker; the lock is released before the lookup
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val entity = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Returning Empty here still runs the finally block, so the lock is released on this
            // path too.
            val stored = repository.get() ?: return WelroBexInfoResult.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            stored
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
        // If several templates share the id, the first one in list order is returned.
        val template = entity.templates.firstOrNull { it.id == id }
            ?: return WelroBexInfoResult.Empty
        return WelroBexInfoResult.Success(
            id = template.id,
            name = template.name,
            description = template.description,
        )
    }

    sealed class WelroBexInfoResult {
        data class Success(
            val id: Long,
            val name: String,
            val description: String,
        ): WelroBexInfoResult()
        data object Empty: WelroBexInfoResult()
    }
}
