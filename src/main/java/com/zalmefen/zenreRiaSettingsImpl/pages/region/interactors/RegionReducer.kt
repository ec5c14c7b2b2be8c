/*
 * Builds the region settings screen state from a cached region selection and a saved-region
 * record. Each record is fetched in its own critical section on the shared DataLocker. If either
 * read returns null, the result is Empty and nothing else is read. Otherwise it returns Success
 * with the search query, every region and its selection flag, and the ids of selected saved
 * regions.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.zenreRiaSettingsImpl.data.SavedRegionRepository
import com.zalmefen.utils.log
import app.cache.tasks.ZenreRiaRegionCache

class RegionReducer(
    private val locker: DataLocker,
    private val regionRepository: ZenreRiaRegionCache,
    private val savedRegionsRepository: SavedRegionRepository,
) : BaseReducer<RegionReducer.State>() {

    override suspend fun reduceState(): State {
        // Each repository is read while the data locker is held.
        locker.log("DataLocker, before lock", "DataStore")
        // The lock is released in finally, so it is freed whether get() returns or throws. The
        // lock is dropped before the second read, so the two reads are not one atomic snapshot.
        val selectedRegionsEntity = try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            regionRepository.get().also { locker.log("DataLocker, after block", "DataStore") }
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }

        // Returning here skips the second locked read entirely.
        if (selectedRegionsEntity == null) {
            return State.Empty
        }

        locker.log("DataLocker, before lock", "DataStore")
        val savedRegionsEntity = try {
            locker.lock()
            locker.log("DataLocker, before block", "DataStore")
            savedRegionsRepository.get().also { locker.log("DataLocker, after block", "DataStore") }
        } finally {
            locker.log("DataLocker, before unlock", "DataStore")
            locker.unlock()
            locker.log("DataLocker, after unlock", "DataStore")
        }

        if (savedRegionsEntity == null) {
            return State.Empty
        }

        // savedRegionsIds keeps only selected entries as a set, so duplicates collapse: saved (1,
        // selected), (2, not selected), (1, selected) gives {1}.
        return State.Success(
            searchQuery = selectedRegionsEntity.searchQuery,
            regions = selectedRegionsEntity.regions.map {
                State.Success.Region(
                    id = it.id,
                    isSelected = it.isSelected,
                    name = it.name,
                )
            },
            savedRegionsIds = savedRegionsEntity.regions
                .filter { it.isSelected }
                .map { it.id }
                .toSet()
        )
    }

    sealed class State {

        data object Empty : State()

        data class Success(
            val searchQuery: String,
            val regions: List<Region>,
            val savedRegionsIds: Set<Long>,
        ) : State() {

            /**
             * Named arguments above map the entity fields, so this field order can change safely.
             */
            data class Region(
                val id: Long,
                val name: String,
                val isSelected: Boolean,
            )
        }
    }
}
