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
    /**
     * The read and the save both happen between lock and unlock.
     */
    suspend fun initState() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        // The lock is released even when locking or the block fails.
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Null when nothing is stored yet; the kept fields then fall back to Default, false
            // and zero.
            val currentData = drawerRepository.get()
            // Counters are reset, the stored tier and flags are kept.
            val drawerData = DrawerData(
                tier = currentData?.tier ?: DrawerStateTier.Default,
                tiers = emptyList(),
                new = 0,
                count = 0,
                lastUpdate = 0L,
                viewsCount = 0,
                hasNoData = false,
                hasSupport = currentData?.hasSupport ?: false,
                hasTrial = currentData?.hasTrial ?: false,
                hasOffer = currentData?.hasOffer ?: false,
                trialInfo = null,
                hasFlag = currentData?.hasFlag ?: false,
                serviceCount = currentData?.serviceCount ?: 0,
            )
            // Tiers, trial info and hasNoData are reset here too, not only the counters.
            drawerRepository.save(drawerData)
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }

    /**
     * Unlike initState, this does not take the data lock.
     */
    suspend fun refresh() {
        drawerGateway.refresh()
    }
}
