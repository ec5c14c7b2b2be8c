/*
 * Serializes edits to a cached region-search state so that only one runs at a time. Each public
 * suspend method takes the locker's lock, applies one mutation inside the cache's update block,
 * and then releases the lock. The private RegionSearchEntity extensions perform those mutations.
 * Log calls mark each lock phase.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.utils.log
import app.cache.tasks.ZenreRiaRegionCache
import app.regionSearch.RegionSearchEntity

class UpdateRegion(
    private val locker: DataLocker,
    private val repository: ZenreRiaRegionCache
) {
    suspend fun toggleAllRegionsSelection() {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            // Selects every region unless all are already selected, in which case all are cleared
            val isAllSelected = repository.get()!!.regions.all { region -> region.isSelected }
            repository.update {
                setAllSelected(!isAllSelected)
            }
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            // This runs in finally, so the lock is released even when the body throws.
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateQuery(query: String) {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            repository.update {
                setQuery(query)
            }
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    suspend fun updateRegionSelection(id: Long) {
        locker.log("DataLocker, before lock", "DataStore")
        try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            repository.update {
                toggleRegion(id)
            }
            locker.log("DataLocker, after block", "DataStore")
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }
    }

    private fun RegionSearchEntity.setAllSelected(isSelected: Boolean) {
        regions.forEach {
            it.isSelected = isSelected
        }
    }

    private fun RegionSearchEntity.setQuery(query: String) {
        searchQuery = query
    }

    private fun RegionSearchEntity.toggleRegion(id: Long) {
        // first throws NoSuchElementException when no region has this id. With duplicate ids, only
        // the earliest match is toggled.
        regions.first { it.id == id }.run {
            isSelected = !isSelected
        }
    }
}
