/*
 * Turns reducer state into calls on CloseTaskPrinoRioView. The progress flag goes straight to
 * setProgressVisible. An Empty result clears the list, and a Success result is mapped into one
 * ExecutorItem per executor. The page-wide hasError flag is copied onto every row, so the view
 * gets the error per item rather than once.
 */
package com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.presentation

import androidx.lifecycle.LifecycleOwner
import app.features2.StringResources
import app.resources.ResourceProvider
import com.zalmefen.taskCardImpl.features.closeTask.pages.prinoRio.interactors.CloseTaskPrinoRioReducer
import com.zalmefen.utils.NameFormatter
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class CloseTaskPrinoRioPresenter(
    reducer: CloseTaskPrinoRioReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CloseTaskPrinoRioView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<CloseTaskPrinoRioReducer.State>(reducer, lifecycleOwner) {

    override fun onStateUpdated(isProgress: Boolean, updateReason: UpdateReason2) {
        view.setProgressVisible(isProgress)
    }

    override fun onResultUpdated(result: CloseTaskPrinoRioReducer.State, updateReason: UpdateReason2) {
        when (result) {
            is CloseTaskPrinoRioReducer.State.Empty -> {
                view.setItems(emptyList())
            }
            is CloseTaskPrinoRioReducer.State.Success -> {
                renderItems(result)
            }
        }
    }

    private fun renderItems(result: CloseTaskPrinoRioReducer.State.Success) {
        // Rows keep the order of result.executors. Names are shortened with
        // NameFormatter.abbreviateName. A null price falls back to 0 in the priceText template, so
        // a missing price renders the same text as a price of 0.
        val items = result.executors.map { executorItem ->
            CloseTaskPrinoRioView.ExecutorItem(
                id = executorItem.id,
                avatar = executorItem.avatar,
                name = NameFormatter.abbreviateName(executorItem.firstName, executorItem.lastName),
                positiveReviews = executorItem.positiveReviews,
                negativeReviews = executorItem.negativeReviews,
                summaryScore = executorItem.summaryScore,
                price = resourcesManager.getString(StringResources.priceText, executorItem.price ?: 0),
                isSelected = executorItem.isSelected,
                hasError = result.hasError,
            )
        }
        view.setItems(items)
    }
}
