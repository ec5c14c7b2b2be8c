/*
 * Clears the stored pending navigation action while holding the DataLocker. The save and
 * get-and-clear actions lock the same kind of locker around their repository access. Each step is
 * logged under the DataStore tag.
 */
package com.zalmefen.launcher.navigation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log

class ClearPendingNavigationActionImpl(
    private val dataLocker: DataLocker,
    private val pendingNavigationActionRepository: PendingNavigationActionRepository
) : ClearPendingNavigationAction {
    override suspend fun invoke() {
        val locker = dataLocker
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            pendingNavigationActionRepository.clear()
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
