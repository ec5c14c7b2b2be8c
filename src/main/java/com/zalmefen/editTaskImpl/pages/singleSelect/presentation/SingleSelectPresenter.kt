/*
 * Renders reducer state for the single-select screen: on every update it sets the request's title
 * and builds view rows from the request's item list, marking the row whose id matches the state's
 * selected id.
 */
package com.zalmefen.editTaskImpl.pages.singleSelect.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.singleSelect.interactors.SingleSelectReducer
import com.zalmefen.editTaskImpl.pages.singleSelect.navigation.SingleSelectRequest
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class SingleSelectPresenter(
    reducer: SingleSelectReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: SingleSelectView2,
    private val request: SingleSelectRequest,
) : ReducerObserver<SingleSelectReducer.State>(reducer, lifecycleOwner) {

    /**
     * A null selectedItemId marks no row; with selected id 3 and items 1 and 3, only item 3 is
     * selected. The Empty state shows no rows at all.
     */
    override fun onResultUpdated(result: SingleSelectReducer.State, updateReason: UpdateReason2) {
        view.setTitle(request.title)
        // Reading exhaustive makes this when an expression, so the compiler requires every State to
        // be handled.
        when(result) {
            is SingleSelectReducer.State.Empty -> view.showItems(emptyList())
            is SingleSelectReducer.State.Success -> view.showItems(request.itemList.map { requestItem ->
                SingleSelectView2.SingleSelectItem(
                    requestItem.id,
                    requestItem.name,
                    isSelected = result.selectedItemId?.let { it == requestItem.id } ?: false
                )
            })
        }.exhaustive
    }
}
