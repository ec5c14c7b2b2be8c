/*
 * Stores a navigation action as the pending one while holding the DataLocker, matching the lock
 * pattern of the clear and get-and-clear actions, with a log line around each step.
 */
package com.zalmefen.launcher.navigation

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.navigationMenu.NavigationAction
import com.zalmefen.utils.log

class SavePendingNavigationActionImpl(
    private val dataLocker: DataLocker,
    private val pendingNavigationActionRepository: PendingNavigationActionRepository
) : SavePendingNavigationAction {

    override suspend operator fun invoke(navigationAction: NavigationAction) {
        val locker = dataLocker
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            pendingNavigationActionRepository.save(navigationAction)
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            // Unlocking in finally means a failing save still releases the locker for the other
            // actions.
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }
}
