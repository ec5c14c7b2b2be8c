/*
 * Writes the templates need-update flag to a repository while holding the shared data lock,
 * logging each stage under the DataStore tag so the lock order can be traced.
 */
package com.zalmefen.addOfferImpl.pages.templatesList.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.AppLogger
import app.templates2.NeedUpdateTemplatesRepository

class SetNeedUpdateInfo(
    private val dataLocker: DataLocker,
    private val repository: NeedUpdateTemplatesRepository
) {

    suspend fun execute(needUpdate: Boolean) {
        val locker = dataLocker
        AppLogger.log(locker, "DataLocker, before lock", "DataStore")
        // The lock call sits inside the try, so unlock also runs when locking itself fails.
        try {
            locker.lock()
            AppLogger.log(locker, "DataLocker, before block", "DataStore")
            // Inside the lambda, this.needUpdate is the receiver's property, while the bare
            // needUpdate is the execute parameter.
            repository.update { this.needUpdate = needUpdate }
            AppLogger.log(locker, "DataLocker, after block", "DataStore")
        } finally {
            AppLogger.log(locker, "DataLocker, before unlock", "DataStore")
            // Runs even when the update throws, so the lock is never left held.
            locker.unlock()
            AppLogger.log(locker, "DataLocker, after unlock", "DataStore")
        }
    }

}
