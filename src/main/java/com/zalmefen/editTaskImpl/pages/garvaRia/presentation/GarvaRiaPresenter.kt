/*
 * Turns each state from the reducer into calls on the view. An Empty state hides the content, and
 * a Success state shows it and fills every field. Progress changes toggle the progress indicator.
 * The ReducerObserver base is given the reducer and lifecycle owner and delivers these callbacks.
 * The presenter keeps no state of its own and reads the header, subtitle and description strings
 * from the resource provider on every Success update.
 */
package com.zalmefen.editTaskImpl.pages.garvaRia.presentation

import androidx.lifecycle.LifecycleOwner
import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer.GarvaRiaState
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer.GarvaRiaState.Empty
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer.GarvaRiaState.Success
import com.zalmefen.editTaskImpl.pages.garvaRia.interactors.GarvaRiaReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

/**
 * Презентер для [GarvaRiaReducer]
 * @see ReducerObserver
 */
class GarvaRiaPresenter(
    reducer: GarvaRiaReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: GarvaRiaView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<GarvaRiaState>(
    reducer, lifecycleOwner
) {
    override fun onResultUpdated(
        result: GarvaRiaState,
        updateReason: UpdateReason2
    ) {
        when (result) {
            is GarvaRiaState.Empty -> view.setContentVisible(false)
            is GarvaRiaState.Success -> showLoadedParameters(result)
        }.exhaustive
    }

    override fun onProgressChanged(isProgress: Boolean) =
        view.setProgressVisible(isProgress)

    /**
     * Called only for Success. It makes the content visible first, then sets every field from the
     * state in one pass.
     */
    private fun showLoadedParameters(result: GarvaRiaState.Success) {
        view.setContentVisible(true)
        // Looks up the label of the chosen weight in itemsById. A weight with no matching entry is
        // shown as empty text rather than failing.
        view.setWeightText(result.weightControl.itemsById[result.weightId]?.text.orEmpty())
        view.setDescription(
            resourcesManager.getString(StringResources.garvaRiaDescription)
        )
        view.setNeedLoadUnload(result.hasSizes)
        view.setWidthVisible(result.hasSizes)
        view.setWidth(result.width)
        view.setHeight(result.height)
        view.setLength(result.length)
        view.setHeightVisible(result.loadUnloadVisible)
        view.setLoadUnloadChecked(result.needLoadUnload)
        view.setHeader(
            resourcesManager.getString(StringResources.garvaRiaHeader)
        )
        view.setSubtitle(
            resourcesManager.getString(StringResources.garvaRiaSubtitle)
        )
    }
}
