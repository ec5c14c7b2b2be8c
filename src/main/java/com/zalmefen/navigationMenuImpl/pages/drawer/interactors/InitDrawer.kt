/*
 * Rebuilds the stored drawer data from its saved copy and forwards refresh requests to the drawer
 * gateway. initState holds the data locker for the whole read and save, so other code using the
 * same locker cannot interleave between them. refresh does not take the lock.
 */
package com.zalmefen.navigationMenuImpl.pages.drawer.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.logDebug
import drawer.DrawerData
import drawer.DrawerData.DrawerStateTier
import drawer.DrawerGateway
import drawer.DrawerRepository

class InitDrawer(
    private val dataLocker: DataLocker,
    private val drawerRepository: DrawerRepository,
    private val drawerGateway: DrawerGateway
) {
    suspend fun initState() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even when locking or the block fails.
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // When nothing is stored, get returns null and every kept field takes its default:
            // Hidden tier, false flags and zero created tasks.
            val currentData = drawerRepository.get()
            // Counters are reset, the stored tier and flags are kept.
            val drawerData = DrawerData(
                stateTier = currentData?.stateTier ?: DrawerStateTier.Hidden,
                userCategories = emptyList(),
                notificationsCount = 0,
                messagesCount = 0,
                trialRemainTime = 0L,
                supportUnreadConversationsCount = 0,
                showPartners = false,
                userCanBeVerified = currentData?.userCanBeVerified ?: false,
                canValidateDocuments = currentData?.canValidateDocuments ?: false,
                hasExecutorAbout = currentData?.hasExecutorAbout ?: false,
                adfoxConfig = null,
                isVerified = currentData?.isVerified ?: false,
                createdTasksCount = currentData?.createdTasksCount ?: 0,
            )
            // The save stays inside the try so that it completes before the finally block unlocks.
            drawerRepository.save(drawerData)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Delegates straight to the gateway without the data locker.
     */
    suspend fun refresh() {
        drawerGateway.refresh()
    }
}
