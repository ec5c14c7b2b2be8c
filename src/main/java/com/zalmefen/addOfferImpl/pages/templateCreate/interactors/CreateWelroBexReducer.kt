/*
 * Reads the stored template while holding the DataLocker lock and turns it into a MelteBex state:
 * Empty when the repository returns null, otherwise Success carrying the name, description and
 * upload flag. Only the repository read happens inside the lock, and the state is built after
 * unlock. Log calls mark each step of the lock, read and unlock sequence.
 */
package com.zalmefen.addOfferImpl.pages.templateCreate.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.AppLogger
import soltebex.WelroBexRepository

class CreateWelroBexReducer(
    private val locker: DataLocker,
    private val repository: WelroBexRepository
) : BaseReducer<CreateWelroBexReducer.MelteBex>() {

    override suspend fun reduceState(): MelteBex {
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        val draft = try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // No stored template: the lock is still released before returning
            val entity = repository.get() ?: return MelteBex.Empty
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
            entity
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }

        return MelteBex.Success(
            templateName = draft.name,
            templateDescription = draft.description,
            isUploading = draft.isUploading
        )
    }

    /**
     * Success copies the entity's three fields one to one.
     */
    sealed class MelteBex {
        data object Empty : MelteBex()
        data class Success(
            val templateName: String,
            val templateDescription: String,
            val isUploading: Boolean
        ) : MelteBex()
    }

}
