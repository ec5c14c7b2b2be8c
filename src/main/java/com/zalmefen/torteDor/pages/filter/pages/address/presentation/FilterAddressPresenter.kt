package com.zalmefen.torteDor.pages.filter.pages.address.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.torteDor.pages.filter.pages.address.interactors.FilterAddressReducer
import presentation.observer.ReducerObserver

class FilterAddressPresenter(
    reducer: FilterAddressReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: FilterAddressView,
) : ReducerObserver<FilterAddressReducer.FilterAddressResult>(reducer, lifecycleOwner) {

    private var isInProgress = false

    override fun onResultUpdated(
        result: FilterAddressReducer.FilterAddressResult,
        updateReason: UpdateReason2
    ) {
        val models = result.suggestionList.map { it.toViewItem() }
        view.showSuggestions(models)
        // The empty state applies only when a non-blank query produced no suggestions.
        view.showEmptyState(models.isEmpty() && result.query.isNotBlank())
        if (models.isEmpty() && result.query.isBlank()) {
            view.showNotFound(true)
        } else if (!isInProgress) {
            view.showNotFound(false)
        }
        // This final call decides the not-found state: shown exactly when there are no suggestions
        // and the query is blank.
        view.showNotFound(models.isEmpty() && result.query.isBlank())
    }

    private fun FilterAddressReducer.AddressSuggestion.toViewItem(): FilterAddressView.ViewItem {
        return FilterAddressView.ViewItem(
            name,
            latitude,
            longitude,
            fromRequest
        )
    }

    override fun onProgressChanged(isProgress: Boolean) {
        isInProgress = isProgress
        view.showProgress(isProgress)
        // Input is disabled while progress is shown, so the query cannot change mid-request.
        view.setInputEnabled(!isProgress)
    }
}
