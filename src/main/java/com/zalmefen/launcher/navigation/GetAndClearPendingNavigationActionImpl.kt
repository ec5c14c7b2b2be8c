/*
 * Reads the stored pending navigation action and removes it within one lock hold on the
 * DataLocker, so no other locked step can slip in between the read and the clear.
 */
package com.zalmefen.launcher.navigation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.utils.log

class GetAndClearPendingNavigationActionImpl(
    private val pendingNavigationActionRepository: PendingNavigationActionRepository,
    private val dataLocker: DataLocker
) : GetAndClearPendingNavigationAction {

    override suspend operator fun invoke(): NavigationAction? {
        val locker = dataLocker
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            val savedAction = pendingNavigationActionRepository.get()
            // Clear only when something was stored; with nothing stored it returns null and writes
            // nothing.
            if (savedAction != null) {
                pendingNavigationActionRepository.clear()
            }
            return savedAction
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
