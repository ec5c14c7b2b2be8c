/*
 * Turns FindCityState updates from the reducer into list rows and visibility flags on
 * FindCityView. ReducerObserver delivers two kinds of callbacks: progress changes, which are
 * stored and shown as a spinner, and results. Each SuccessState is drawn either as the grouped
 * full list, when the query is empty, or as a flat filtered list. Any other state kind is ignored
 * and leaves the view as it was.
 */
package com.zalmefen.findCityImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.findCityImpl.interactors.FindCityReducer
import com.zalmefen.findCityImpl.interactors.FindCityReducer.FindCityState
import com.zalmefen.findCityImpl.interactors.FindCityReducer.FindCityState.SuccessState
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class FindCityPresenter(
    lifecycleOwner: LifecycleOwner,
    reducer: FindCityReducer,
    private val view: FindCityView,
) : ReducerObserver<FindCityState>(reducer, lifecycleOwner) {
    /**
     * This flag is read only in showResult, so a progress change alone never re-evaluates the
     * empty state.
     */
    private var inProgress = false

    /**
     * With suggestions [A, B] and cities [C], this gives A (underlined), B (not underlined),
     * Separator, C (underlined).
     */
    private fun buildCityItems(result: SuccessState): List<FindCityView.ListItem> = buildList<FindCityView.ListItem> {
        // The last suggested city has no underline; a separator follows the suggestions instead
        result.suggestedCities.forEachIndexed { index, city ->
            val hasUnderline = index != result.suggestedCities.lastIndex
            add(city.toCityItem(hasUnderline))
        }

        if (result.suggestedCities.isNotEmpty()) add(FindCityView.ListItem.Separator)

        result.cities.forEach { city ->
            add(city.toCityItem(hasUnderline = true))
        }
    }

    private fun SuccessState.CityItem.toCityItem(hasUnderline: Boolean) = FindCityView.ListItem.City(
        id = this.id,
        cityName = this.name,
        region = "$regionName, $countryName",
        hasUnderline = hasUnderline,
    )

    /**
     * Suggested cities come first. Matching is a case-sensitive substring test, and a city present
     * in both lists appears twice.
     */
    private fun buildFilteredItems(result: SuccessState): List<FindCityView.ListItem> = (result.suggestedCities.asSequence() + result.cities)
        .filter { city -> city.name.contains(result.query) }
        .map { city -> city.toCityItem(hasUnderline = true) }
        .toList()

    private fun showResult(result: SuccessState) {
        val items = if (result.query.isEmpty()) buildCityItems(result) else buildFilteredItems(result)
        view.setItems(items)
        // This keeps "nothing found" hidden while a load is running and the list is still empty.
        view.setEmptyStateVisible(isVisible = items.isEmpty() && inProgress.not())
        view.setClearButtonVisible(isVisible = result.query.isNotEmpty())
    }

    override fun onProgressChanged(isProgress: Boolean) {
        inProgress = isProgress
        view.setProgressVisible(isVisible = isProgress)
    }

    override fun onResultUpdated(result: FindCityState, updateReason: UpdateReason2) = when (result) {
        is SuccessState -> showResult(result)
        else -> Unit
    }
}
