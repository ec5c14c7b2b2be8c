/*
 * Copies the saved station subscription into the editor's working selection with an empty search
 * query, under the DataLocker lock. The reducer in SyvaLinEditorReducer.kt reads these
 * repositories under the same lock/unlock pattern.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.debugLog
import syvalin.SyvaLinRepository
import syvalin.SyvaLinSelectionsEditorEntity
import app.filters.SubscriptionRepository

class InitializeSyvaLin(
    private val dataLocker: DataLocker,
    private val savedStationsRepository: SubscriptionRepository,
    private val syvaLinRepository: SyvaLinRepository
) {

    suspend operator fun invoke() {
        dataLocker.run {
            debugLog("DataLocker, before lock", "DataStore")
            try {
                lock()
                debugLog("DataLocker, before block", "DataStore")
                // The `!!` throws if no subscription is stored; the finally block still unlocks.
                val savedStations = savedStationsRepository.get()!!
                // The checked ids start equal to the saved ids, so the reducer reports
                // areCheckedStationsChanged as false until the selection is edited.
                syvaLinRepository.save(
                    SyvaLinSelectionsEditorEntity(
                        searchQuery = "",
                        selectedIdSet = savedStations.stationIds,
                    )
                )
                debugLog("DataLocker, after block", "DataStore")
            } finally {
                debugLog("DataLocker, before unlock", "DataStore")
                // Runs whether the save succeeds or throws, so the lock is released on both paths.
                unlock()
                debugLog("DataLocker, after unlock", "DataStore")
            }
        }
    }

}
