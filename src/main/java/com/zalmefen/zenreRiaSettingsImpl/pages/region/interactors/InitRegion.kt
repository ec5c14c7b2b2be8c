/*
 * Seeds the region search cache from the saved regions, with the search query reset to empty. All
 * of this happens while the data lock is held. The unlock runs in finally, so the lock is released
 * whether the copy succeeds or throws.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors

import app.cache.tasks.ZenreRiaRegionCache
import app.regionSearch.RegionSearchEntity
import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository
import com.zalmefen.utils.logDebug

class InitRegion(
    private val dataLocker: DataLocker,
    private val regionRepository: ZenreRiaRegionCache,
    private val savedRegionsRepository: SavedRegionRepository
) {

    // Copies the saved regions into the region search cache while holding the data lock.
    suspend fun execute() {
        dataLocker.logDebug("DataLocker, before lock", "DataStore")
        try {
            dataLocker.lock()
            dataLocker.logDebug("DataLocker, before block", "DataStore")
            // Throws if the saved repository returns null. Only id, name and selection state are
            // copied into the search entity.
            val regions = savedRegionsRepository.get()!!.regions.map {
                RegionSearchEntity.Region(
                    id = it.id,
                    name = it.name,
                    isSelected = it.isSelected,
                )
            }
            regionRepository.save(RegionSearchEntity(
                searchQuery = "",
                regions = regions,
            ))
            dataLocker.logDebug("DataLocker, after block", "DataStore")
        } finally {
            dataLocker.logDebug("DataLocker, before unlock", "DataStore")
            dataLocker.unlock()
            dataLocker.logDebug("DataLocker, after unlock", "DataStore")
        }
    }
}
