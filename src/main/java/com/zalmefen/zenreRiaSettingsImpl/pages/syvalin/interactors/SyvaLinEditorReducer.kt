/*
 * Builds the station-picker state while holding the DataLocker lock. It reads the full station
 * list, the saved subscription and the editor's current selection and query. It filters stations
 * by the query and marks each station as checked or not. It also reports whether every station is
 * checked and whether the selection differs from the saved one.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors

import com.zalmefen.data.repositories.DataLocker
import com.zalmefen.presentation.updater.BaseReducer
import com.zalmefen.utils.debugLog
import syvalin.SyvaLinRepository
import app.filters.SearchFilterRepository
import app.filters.SubscriptionRepository
import subscription.entity.MetroStation

class SyvaLinEditorReducer(
    private val dataLocker: DataLocker,
    private val metroStationsRepository: SearchFilterRepository,
    private val savedStationsRepository: SubscriptionRepository,
    private val syvaLinRepository: SyvaLinRepository
) : BaseReducer<SyvaLinEditorReducer.MetroStationsResult>() {

    override suspend fun reduceState(): MetroStationsResult = dataLocker.run {
        debugLog("DataLocker, before lock", "DataStore")
        try {
            lock()
            debugLog("DataLocker, before block", "DataStore")
            val metroStations = metroStationsRepository
                .get()!!
                .metroStationEntities
            // Each `!!` throws if its repository returns null; the finally block still releases
            // the lock.
            val savedStations = savedStationsRepository.get()!!
            val syvaLin = syvaLinRepository.get()!!
            val checkedIdSet = syvaLin.selectedIdSet
            val filterSearchQuery = syvaLin.searchQuery

            // Compares only counts, and against the unfiltered list: 3 checked ids out of 3
            // stations gives true even when the query hides some of them.
            val areAllStationsChecked = checkedIdSet.size == metroStations.size
            val filteredMetroStations = when {
                // A blank query such as "  " keeps every station. Otherwise the match is a
                // case-insensitive substring, so "lin" matches a name containing "Line".
                filterSearchQuery.isNotBlank() -> metroStations
                    .filter { metroStation -> metroStation.name.contains(filterSearchQuery, ignoreCase = true) }
                else -> metroStations
            }

            MetroStationsResult(
                metroStations = filteredMetroStations
                    .map { metroStation -> metroStation.toStationResult(selectedStationIds = checkedIdSet) },
                areAllStationsChecked = areAllStationsChecked,
                areCheckedStationsChanged = checkedIdSet != savedStations.stationIds,
                searchQuery = filterSearchQuery,
            )
        } finally {
            debugLog("DataLocker, before unlock", "DataStore")
            unlock()
            debugLog("DataLocker, after unlock", "DataStore")
        }
    }

    private fun MetroStation.toStationResult(selectedStationIds: Set<Long>): MetroStationResult {
        // A station with id 5 and a selection of {5, 7} gives isSelected = true.
        val isStationChecked = id in selectedStationIds
        return MetroStationResult(
            id = id,
            name = name,
            color = color,
            isSelected = isStationChecked,
        )
    }

    data class MetroStationsResult(
        val areCheckedStationsChanged: Boolean,
        val searchQuery: String,
        val areAllStationsChecked: Boolean,
        val metroStations: List<MetroStationResult>,
    )

    data class MetroStationResult(
        val id: Long,
        val name: String,
        val color: String,
        val isSelected: Boolean,
    )

}
