/*
 * Observes RegionReducer and turns its state into RegionView calls. Progress changes toggle the
 * progress indicator, and each result either marks the Empty case or, for Success, rebuilds the
 * whole row list and recomputes which controls are visible.
 */
package com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.RegionReducer
import com.zalmefen.zenreRiaSettingsImpl.pages.region.interactors.RegionReducer.State
import com.zalmefen.zenreRiaSettingsImpl.pages.region.presentation.RegionView.RegionItem
import presentation.observer.ReducerObserver

class RegionPresenter constructor(
    reducer: RegionReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: RegionView
) : ReducerObserver<State>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: State, updateReason: UpdateReason2) {
        when (result) {
            is State.Empty -> view.setEmptyVisible(false)
            is State.Success -> showSuccess(result)
        }
    }

    private fun showSuccess(result: State.Success) {
        view.setEmptyVisible(true)
        view.setClearVisible(result.searchQuery.isNotEmpty())

        val regionItems = buildItems(result)
        // With an empty query the select-all row is always added, so this is true only when a
        // non-empty query matches no region.
        view.setLoadingVisible(regionItems.isEmpty())
        view.showItems(regionItems)

        val newSelectedIds = result.regions.filter { it.isSelected }.map { it.id }.toSet()
        // Shown only when the selection differs from the saved one: with saved {1,2} and regions 1
        // and 2 selected it is hidden, and selecting 3 as well shows it.
        view.setListVisible(newSelectedIds != result.savedRegionsIds)
    }

    private fun buildItems(result: State.Success): List<RegionItem> = buildList {
        if(result.searchQuery.isEmpty()) {
            val isAllSelected = result.regions.all { it.isSelected }
            add(RegionItem.SelectAllRegions(isAllSelected))
        }
        result.regions.forEach { region ->
            if(region.name.contains(result.searchQuery, ignoreCase = true)) {
                add(RegionItem.Region(region.id, region.name, region.isSelected))
            }
        }
    }
}
