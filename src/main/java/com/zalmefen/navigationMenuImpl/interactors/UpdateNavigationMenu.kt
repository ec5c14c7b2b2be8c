/*
 * Updates one field at a time of the stored navigation menu state by reading it from the
 * repository, changing that field and saving it back while the data locker is held. Both methods
 * follow the same pattern: unlock sits in a finally block, so the locker is released even if
 * reading or saving throws, and debug logs under the DataStore tag mark each step.
 */
package com.zalmefen.navigationMenuImpl.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.navigationMenu.NavigationMenuToolbarHost
import com.zalmefen.utils.logDebug
import navigationmenu.state.NavigationMenuRepository

class UpdateNavigationMenu(
    private val dataLocker: DataLocker,
    private val navigationMenuRepository: NavigationMenuRepository
) {

    suspend fun setToolbarIconType(toolbarIconType: NavigationMenuToolbarHost.ToolbarIconType) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // When get returns null, nothing is changed or saved; the read and the save both
            // happen inside the locked section.
            navigationMenuRepository.get()?.apply {
                this.toolbarIconType = toolbarIconType
                navigationMenuRepository.save(this)
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun setShowNotificationBadge(showBadge: Boolean) {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // This is the same locked read, modify and save as in setToolbarIconType, and a null
            // state leaves storage unchanged.
            navigationMenuRepository.get()?.apply {
                this.showNotificationBadge = showBadge
                navigationMenuRepository.save(this)
            }
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
