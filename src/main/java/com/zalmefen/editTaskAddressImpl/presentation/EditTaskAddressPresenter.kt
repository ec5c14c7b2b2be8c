/*
 * Renders the address-editing screen from reducer state through the ReducerObserver callbacks.
 * Only Value states reach the view: a blank query lists address history, and a non-blank query
 * lists suggestions and shows the empty state when there are none. Progress changes go straight to
 * the view and are remembered, so that the searching flag is not cleared while loading. The search
 * text is written into the view only once per start.
 */
package com.zalmefen.editTaskAddressImpl.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskAddressImpl.interactors.EditTaskAddressReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class EditTaskAddressPresenter(
    reducer: EditTaskAddressReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: EditTaskAddressView
) : ReducerObserver<EditTaskAddressReducer.State>(reducer, lifecycleOwner) {

    /**
     * Set by onProgressChanged and read by renderLoaded. While it is true, a non-blank query
     * leaves the searching flag as it is.
     */
    private var progressActive: Boolean = false

    // Текст поиска передаётся во view один раз после каждого старта
    private var pendingSearchSync: Boolean = true

    override fun onStart() {
        super.onStart()
        // Reset on each start, so the first Value after it rewrites the search field.
        pendingSearchSync = true
    }

    override fun onResultUpdated(result: EditTaskAddressReducer.State, updateReason: UpdateReason2) {
        // Other states are ignored, so the view keeps whatever it last showed.
        if (result is EditTaskAddressReducer.State.Value) renderLoaded(result)
    }

    override fun onProgressChanged(isProgress: Boolean) {
        progressActive = isProgress
        view.setProgressVisible(isProgress)
    }

    private fun renderLoaded(result: EditTaskAddressReducer.State.Value) {
        if (pendingSearchSync) {
            view.setSearchText(result.query)
            // Later Value states in the same start leave the search field untouched.
            pendingSearchSync = false
        }
        when {
            result.query.isBlank() -> {
                view.setSearching(true)
                view.showAddresses(result.addressHistoryList.map { it.toItem() })
                view.setEmptyStateVisible(false)
            }

            else -> {
                if (progressActive.not()) view.setSearching(false)
                view.showAddresses(result.suggestionList.map { it.toItem() })
                // Example: query "a" with zero suggestions shows the empty state. A blank query
                // never shows it.
                view.setEmptyStateVisible(result.suggestionList.isEmpty())
            }
        }
    }

    private fun EditTaskAddressReducer.Address.toItem(): EditTaskAddressView.Address =
        EditTaskAddressView.Address(name, latitude, longitude, locality)
}
