/*
 * Observes the reducer's year state and maps it onto the view. Progress changes toggle the
 * progress indicator. An Empty state hides the content. A Success state shows a list that starts
 * with a "not selected" entry, followed by one entry per year.
 */
package com.zalmefen.editTaskImpl.pages.car.ralvoLia.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.car.ralvoLia.interactors.RalvoLiaReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import selectable.SelectableItem
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import app.registration4.StringResources

class RalvoLiaPresenter(
    reducer: RalvoLiaReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: RalvoLiaView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<RalvoLiaReducer.RalvoLiaState>(reducer, lifecycleOwner) {
    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: RalvoLiaReducer.RalvoLiaState, updateReason: UpdateReason2) {
        when (result) {
            is RalvoLiaReducer.RalvoLiaState.Empty -> view.setContentVisible(false)
            is RalvoLiaReducer.RalvoLiaState.Success -> showItems(result)
        }.exhaustive
    }

    private fun showItems(result: RalvoLiaReducer.RalvoLiaState.Success) {
        // Content is made visible before the list is set, undoing any earlier Empty state.
        view.setContentVisible(true)

        // The "not selected" entry always comes first, with id 0, unchecked.
        val items = mutableListOf(
            SelectableItem(
                id = 0,
                text = resourcesManager.getString(StringResources.notSelected),
                isChecked = false,
            ),
        )
        // Each year becomes one item whose id and text both come from the year, so 1995 gives id
        // 1995 and text "1995". Items are appended after the "not selected" entry in the order the
        // state lists them.
        result.years.mapTo(items) {
            SelectableItem(
                id = it.toLong(),
                text = it.toString(),
                isChecked = true,
            )
        }

        view.showItems(items)
    }
}
