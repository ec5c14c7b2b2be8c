/*
 * Observes SyvaLinEditorReducer, bound to the given lifecycle owner, and maps each
 * MetroStationsResult to view calls. It builds the row list and sets the empty state, the Done
 * button, the clear-search button and the progress indicator. Progress changes arrive separately
 * through onProgressChanged.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.presentation

import android.graphics.Color
import androidx.lifecycle.LifecycleOwner
import app.di.registrar.RegionStrings
import app.resources.ResourceProvider
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.android.MetroIconDrawable
import com.zalmefen.zenreRiaSettingsImpl.pages.syvalin.interactors.SyvaLinEditorReducer
import presentation.observer.ReducerObserver

class SyvaLinPresenter constructor(
    reducer: SyvaLinEditorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: SyvaLinView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<SyvaLinEditorReducer.MetroStationsResult>(reducer, lifecycleOwner) {

    override fun onResultUpdated(state: SyvaLinEditorReducer.MetroStationsResult, updateReason: UpdateReason2) {
        // When present, the check-all row always comes first, followed by the stations in reducer
        // order.
        val result = mutableListOf<SyvaLinView.SyvaLinItem>()
        val checkAllMetroStationsItem = createCheckAllItem(state.areAllStationsChecked)

        val stationItems = state.metroStations.map { createStationItem(it) }

        val searchIsActive = state.searchQuery.isNotBlank()
        // The "check all" item is offered only while no search query is entered
        if (!searchIsActive) result.add(checkAllMetroStationsItem)
        result.addAll(stationItems)

        view.showStations(result)
        // With no query the check-all row is always present, so the list is empty only during a
        // search with no matches. For example, the query "xyz" with zero matching stations shows
        // the empty state.
        view.setEmptyVisible(result.isEmpty())
        // Done is enabled only while the checked set differs from its starting state.
        view.setDoneEnabled(state.areCheckedStationsChanged)
        view.setClearSearchVisible(state.searchQuery.isNotBlank())
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    private fun createCheckAllItem(areAllStationsChecked: Boolean) =
        SyvaLinView.SyvaLinItem.CheckAllMetroStations(
            titleText = resourcesManager.getString(RegionStrings.allStationsTitle),
            isChecked = areAllStationsChecked
        )

    private fun createStationItem(stationResult: SyvaLinEditorReducer.MetroStationResult) =
        SyvaLinView.SyvaLinItem.MetroStation(
            id = stationResult.id,
            titleText = stationResult.name,
            isChecked = stationResult.isSelected,
            icon = MetroIconDrawable(Color.parseColor(stationResult.color), resourcesManager)
        )
}
