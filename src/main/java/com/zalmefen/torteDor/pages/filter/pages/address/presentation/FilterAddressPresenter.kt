/*
 * Renders the address filter reducer's results into FilterAddressView. Suggestions become place
 * items. Whether the empty state and the input field are shown depends on whether the list is
 * empty and whether the query is blank. Progress changes toggle the icon and input, and record the
 * flag that onResultUpdated reads when choosing field visibility.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.FilterAddressReducer
import presentation.observer.ReducerObserver

internal class FilterAddressPresenter(
    reducer: FilterAddressReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FilterAddressView,
) : ReducerObserver<FilterAddressReducer.Result>(reducer, lifecycleOwner) {

    /**
     * Written by onProgressChanged and read in onResultUpdated.
     */
    private var isInProgress = false

    override fun onResultUpdated(
        result: FilterAddressReducer.Result,
        updateReason: UpdateReason2
    ) {
        val models = result.suggestionList.map { it.toViewItem() }
        view.showItems(models)
        // The empty state shows only for a non-blank query with no suggestions, for example "xyz"
        // with zero matches; a blank query never shows it.
        view.setEmptyVisible(models.isEmpty() && result.query.isNotBlank())
        if (models.isEmpty() && result.query.isBlank()) {
            view.setFieldVisible(true)
        } else if (!isInProgress) {
            view.setFieldVisible(false)
        }
        view.setFieldVisible(models.isEmpty() && result.query.isBlank())
    }

    private fun FilterAddressReducer.Suggestion.toViewItem(): FilterAddressView.PlaceItem {
        return FilterAddressView.PlaceItem(
            name,
            latitude,
            longitude,
            fromRequest
        )
    }

    override fun onProgressChanged(isProgress: Boolean) {
        isInProgress = isProgress
        view.setIconVisible(isProgress)
        // Input stays disabled for as long as progress is shown.
        view.setInputEnabled(!isProgress)
    }
}
