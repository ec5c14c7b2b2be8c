/*
 * Turns reducer states into view calls. Empty hides the content, while Success shows it and builds
 * the list rows. Progress changes toggle the progress view.
 */
package com.zalmefen.editTaskImpl.pages.car.autoModel.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.AutoModelReducer
import com.zalmefen.editTaskImpl.pages.car.autoModel.interactors.AutoModelReducer.State
import com.zalmefen.presentation.updater.UpdateReason
import com.zalmefen.utils.exhaustive
import app.registration4.StringResources
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import selectable.SelectableItem

class AutoModelPresenter(
    reducer: AutoModelReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: AutoModelView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: State, updateReason: UpdateReason) {
        // Used as an expression with exhaustive, so a new State subtype fails to compile until it
        // is handled here.
        when (result) {
            is State.Empty -> view.setContentVisible(false)
            is State.Success -> renderItems(result)
        }.exhaustive
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    private fun renderItems(result: State.Success) {
        view.setContentVisible(true)
        val items = mutableListOf<SelectableItem>()
        // A fixed "any model" row with id 0, unchecked, so the real models start at index
        // 1.
        items += SelectableItem(
            id = 0L,
            text = resourcesManager.getString(StringResources.ANY_MODEL),
            isChecked = false
        )
        // Models keep the reducer's order. Two models A and B give three rows: the fixed entry,
        // then A, then B.
        items += result.models.map {
            SelectableItem(
                id = it.id,
                text = it.text,
                isChecked = true
            )
        }
        view.setItems(items)
    }

}
