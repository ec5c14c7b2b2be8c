/*
 * Observes the cargo parameters reducer's state for the given lifecycle owner and pushes it into
 * the view. Progress changes toggle the progress indicator. An Empty state hides the content. A
 * Success state shows the content and sets the sizes, titles, check states and section visibility
 * from the state's values. Floors and lift types are turned into display text, with localized
 * placeholders taken from the resource provider.
 */
package com.zalmefen.editTaskImpl.pages.cargoParameters.presentation

import androidx.lifecycle.LifecycleOwner
import app.control.choice.ControlChoice
import app.registration4.StringResources
import app.resources.ResourceProvider
import com.zalmefen.editTaskImpl.pages.cargoParameters.interactors.CargoParametersReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.utils.exhaustive
import presentation.observer.ReducerObserver

class CargoParametersPresenter(
    viewModel: CargoParametersReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: CargoParametersView,
    private val resourcesManager: ResourceProvider,
): ReducerObserver<CargoParametersReducer.State>(viewModel, lifecycleOwner) {

    override fun onProgressChanged(isProgress: Boolean) {
        view.setProgressVisible(isProgress)
    }

    /**
     * The when is used as an expression so that exhaustive makes the compiler report any State
     * subtype left unhandled here.
     */
    override fun onResultUpdated(result: CargoParametersReducer.State, updateReason: UpdateReason2) {
        when (result) {
            is CargoParametersReducer.State.Empty -> view.setContentVisible(false)
            is CargoParametersReducer.State.Success -> renderResult(result)
        }.exhaustive
    }

    private fun renderResult(result: CargoParametersReducer.State.Success) {
        view.setContentVisible(true)

        view.setWeight(result.weight)
        view.setWeightTitle(resourcesManager.getString(StringResources.weightTitle))
        view.setNeedLoadUnloadChecked(result.isSizesChecked)
        view.setNeedLoadUnloadVisible(result.isSizesChecked)

        view.setWidth(result.width)
        view.setHeight(result.height)
        view.setLength(result.length)

        view.setLoadUnloadVisible(result.loadUnloadVisible)
        view.setLoadUnloadTitle(resourcesManager.getString(StringResources.loadUnloadTitle))
        view.setLoadChecked(result.loadUnloadChecked)

        view.setLoadSectionVisible(result.loadUnloadChecked)
        view.setLoadFloorVisible(result.loadGroupVisible)
        view.setLoadFloorText(formatFloor(result.loadFloor))
        view.setLoadLiftText(formatLiftType(result.loadLiftChoiceControl, result.loadLiftType))

        view.setUnloadSectionVisible(result.unloadGroupVisible)
        view.setUnloadFloorText(formatFloor(result.unloadFloor))
        view.setUnloadLiftText(formatLiftType(result.unloadLiftChoiceControl, result.unloadLiftType))

    }

    /**
     * A null floor shows the localized not-selected text; otherwise the number itself is shown, so
     * floor 3 gives "3".
     */
    private fun formatFloor(floor: Int?): String {
        if (floor != null) return floor.toString()
        return resourcesManager.getString(StringResources.floorNotSelected)
    }

    /**
     * A null type falls back to the control's default id, and an id with no entry in itemsById
     * yields empty text. For example, type null with default id 2 shows item 2's text, while type
     * 7 with no item 7 shows "".
     */
    private fun formatLiftType(liftInfo: ControlChoice.SingleChoice, type: Int?): String {
        val value = type ?: liftInfo.defaultValueId
        return liftInfo.itemsById[value]?.text ?: ""
    }
}
