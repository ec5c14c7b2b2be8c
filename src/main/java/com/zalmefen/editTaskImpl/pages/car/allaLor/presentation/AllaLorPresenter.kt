/*
 * Renders AllaLorReducer state into AllaLorView, observing the reducer through the lifecycle-aware
 * ReducerObserver base. Empty state hides the content. Success state shows the content and
 * replaces the list with a default entry followed by one entry per variant. Progress changes go
 * straight to the view's progress indicator.
 */
package com.zalmefen.editTaskImpl.pages.car.allaLor.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.car.allaLor.interactors.AllaLorReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import app.registration4.StringResources
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider
import selectable.SelectableItem

class AllaLorPresenter constructor(
    reducer: AllaLorReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: AllaLorView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<AllaLorReducer.State>(reducer, lifecycleOwner) {

    override fun onResultUpdated(result: AllaLorReducer.State, updateReason: UpdateReason2) {
        // Calling exhaustive on the result makes this when an expression, so every State subtype
        // needs a branch.
        when (result) {
            is AllaLorReducer.State.Empty -> view.setContentVisible(false)
            is AllaLorReducer.State.Success -> buildItems(result)
        }.exhaustive
    }

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    private fun buildItems(result: AllaLorReducer.State.Success) {
        view.setContentVisible(true)
        val items = arrayListOf<SelectableItem>()
        // The default entry always comes first with id 0, and the variants follow in state order.
        // With two variants, the list has three items, and none starts checked.
        items.add(
            SelectableItem(
                id = 0L,
                text = resourcesManager.getString(StringResources.auto_variant_default),
                isChecked = false
            )
        )
        result.variants.forEach { variantViewModel ->
            items.add(
                SelectableItem(
                    id = variantViewModel.id,
                    text = variantViewModel.title,
                    isChecked = false
                )
            )
        }
        view.setItems(items)
    }
}
