/*
 * Observes MultiSelectReducer state while the lifecycle owner is active and renders each update on
 * MultiSelectView. Titles, icon and item texts come from the request. The selected index and the
 * checked ids come from the state. An Empty state only calls setLoading(false).
 */
package com.zalmefen.editTaskImpl.pages.multiSelect.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.multiSelect.interactors.MultiSelectReducer
import com.zalmefen.editTaskImpl.pages.multiSelect.navigation.MultiSelectRequest
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import com.zalmefen.utils.getOrNull
import presentation.observer.ReducerObserver

class MultiSelectPresenter(
    reducer: MultiSelectReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: MultiSelectView,
    private val request: MultiSelectRequest
) : ReducerObserver<MultiSelectReducer.State>(reducer, lifecycleOwner) {
    override fun onResultUpdated(result: MultiSelectReducer.State, updateReason: UpdateReason2) {
        when (result) {
            is MultiSelectReducer.State.Success -> showSuccess(result)
            is MultiSelectReducer.State.Empty -> view.setLoading(false)
        }.exhaustive
    }

    private fun showSuccess(result: MultiSelectReducer.State.Success) {
        view.setLoading(true)
        view.setTitle(request.screenTitle)
        // The single-select row is shown only when the request has singleSelect. Its title falls
        // back to empty text.
        view.setSelectVisible(request.singleSelect != null)
        view.setSelectTitle(request.singleSelect?.title.orEmpty())
        view.setIconResId(request.singleSelect?.iconResId)
        // Falls back to empty text when singleSelect is null or getOrNull finds no value at
        // singleSelectSelectedIndex.
        view.setSelectedValue(request.singleSelect?.values?.getOrNull(result.singleSelectSelectedIndex)?.text.orEmpty())
        val items = buildItems(result)
        view.showItems(items)
    }

    /**
     * Builds one item per request.multiSelect entry, in request order, checked when its id is
     * among the state's selected ids. For example, ids 1, 2 and 3 with selected ids {2} check only
     * the second item.
     */
    private fun buildItems(result: MultiSelectReducer.State.Success) =
        request.multiSelect.map {
            MultiSelectView.MultiselectItem(
                id = it.id,
                text = it.text,
                isChecked = result.selectedMultiselectIds.contains(it.id),
                iconResId = it.iconResId
            )
        }
}
