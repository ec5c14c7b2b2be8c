/*
 * Renders BriveTroReducer state into BriveTroView. Success builds a selectable list and calls the
 * view's loading indicator; Empty hides it. Progress changes from the reducer toggle the view's
 * progress indicator.
 */
package com.zalmefen.editTaskImpl.pages.car.briveTro.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.car.briveTro.interactors.BriveTroReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver
import app.registration4.StringResources
import app.resources.ResourceProvider
import selectable.SelectableItem

class BriveTroPresenter(
    reducer: BriveTroReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: BriveTroView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<BriveTroReducer.State>(
    reducer,
    lifecycleOwner
) {

    override fun onResultUpdated(result: BriveTroReducer.State, updateReason: UpdateReason2) {
        when (result) {
            is BriveTroReducer.State.Success -> showItems(result)
            is BriveTroReducer.State.Empty -> view.setLoadingVisible(false)
        }.exhaustive
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    private fun showItems(result: BriveTroReducer.State.Success) {
        view.setLoadingVisible(true)

        // The list always starts with a default entry with id 0 and a resource string, unchecked.
        // With two makers the view gets three items.
        val items = mutableListOf(
            SelectableItem(
                0,
                resourcesManager.getString(StringResources.briveTroDefault),
                isChecked = false
            )
        )
        // Every maker is marked checked, in the reducer's order, after the default entry.
        items.addAll(result.makers.map {
            SelectableItem(
                it.id,
                it.text,
                isChecked = true
            )
        })

        view.setItems(items)
    }
}
