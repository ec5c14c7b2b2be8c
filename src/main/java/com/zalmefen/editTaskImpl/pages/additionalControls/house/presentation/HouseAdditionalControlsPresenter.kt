/*
 * Renders the house-specific additional task controls from reducer state onto a
 * HouseAdditionalControlsView. The presenter observes the reducer through ReducerObserver, and
 * each Success state is pushed through six render steps, one per control. Each step looks up that
 * control's choice metadata in state.metaInfo by ControlType. If the metadata is missing, or is
 * not the expected kind, the control is hidden. Otherwise it is shown and filled with text, items
 * and the current selection from the state.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.house.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.designSystem.view.ButtonWithItem
import com.zalmefen.editTaskImpl.R
import com.zalmefen.editTaskImpl.pages.additionalControls.house.interactors.HouseAdditionalControlsReducer
import com.zalmefen.editTaskImpl.pages.additionalControls.house.interactors.HouseAdditionalControlsReducer.State
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.control.ControlType
import com.zalmefen.types.control.ControlValues
import com.zalmefen.utils.setBoundsToIntrinsic
import app.control.choice.ControlChoice
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

class HouseAdditionalControlsPresenter(
    reducer: HouseAdditionalControlsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: HouseAdditionalControlsView,
    private val resourcesManager: ResourceProvider
) : ReducerObserver<State>(reducer, lifecycleOwner) {

    /**
     * Only Success states are rendered. Any other State subtype leaves the view exactly as the
     * last Success left it.
     */
    override fun onResultUpdated(
        result: State,
        updateReason: UpdateReason2
    ) {
        when (result) {
            is State.Success -> renderResult(
                result = result
            )
            else -> Unit
        }
    }

    /**
     * Every control is rendered again on each Success, so the view receives the full set of values
     * each time rather than only what changed. The view setters must therefore accept repeated
     * calls with unchanged data.
     */
    private fun renderResult(result: State.Success) {
        renderLodgingType(state = result)
        renderPeriodicity(state = result)
        renderAdditionalServices(state = result)
        renderWindows(state = result)
        renderObjectOfDestruction(state = result)
        renderPlaceOfDestruction(state = result)
    }

    private fun renderLodgingType(state: State.Success) {
        val spInfo = state.metaInfo.getSingleChoice(ControlType.LODGING_TYPE)
        if (spInfo != null) {
            with(view) {
                setLodgingTypeVisible(true)
                // If lodgingId is null or is not among the metadata's items, the lookup yields
                // null. The view then gets null text while the control stays visible.
                setLodgingTypeText(text = spInfo.itemsById[state.lodgingId]?.text)
            }
        } else {
            view.setLodgingTypeVisible(isVisible = false)
        }
    }

    private fun renderObjectOfDestruction(state: State.Success) {
        // getChoice may return any ControlChoice kind. Only a SingleChoice is rendered as buttons,
        // and null or any other kind hides the block.
        when (val srInfo = state.metaInfo.getChoice(ControlType.OBJECT_OF_DESTRUCTION)) {
            is ControlChoice.SingleChoice -> {
                with(view) {
                    setObjectOfDestructionVisible(isVisible = true)
                    setObjectOfDestructionTitle(title = srInfo.description)
                    setObjectOfDestructionItems(
                        items = srInfo.items.map { ButtonWithItem.Item(it.valueId, it.text) }
                    )
                    // A missing selection is sent as -1: objectOfDestruction = null gives
                    // setObjectOfDestructionSelectedId(-1). This relies on no item using -1 as its
                    // valueId.
                    setObjectOfDestructionSelectedId(state.objectOfDestruction ?: -1)
                }
            }
            else -> {
                view.setObjectOfDestructionVisible(isVisible = false)
            }
        }
    }

    private fun renderPeriodicity(state: State.Success) {
        val spInfo = state.metaInfo.getSingleChoice(ControlType.PERIODICITY)
        if (spInfo != null) {
            with(view) {
                setPeriodicityVisible(true)
                setPeriodicityText(text = spInfo.itemsById[state.periodicityId]?.text)
            }
        } else {
            view.setPeriodicityVisible(isVisible = false)
        }
    }

    private fun renderPlaceOfDestruction(state: State.Success) {
        when (val srInfo = state.metaInfo.getChoice(ControlType.PLACE_OF_DESTRUCTION)) {
            is ControlChoice.SingleChoice -> {
                with(view) {
                    setPlaceOfDestructionVisible(isVisible = true)
                    setPlaceOfDestructionTitle(title = srInfo.description)
                    setPlaceOfDestructionItems(
                        items = srInfo.items.map { ButtonWithItem.Item(it.valueId, it.text) }
                    )
                    // Uses the same -1 fallback as the object-of-destruction block when
                    // placeOfDestruction is null.
                    setPlaceOfDestructionSelectedId(state.placeOfDestruction ?: -1)
                }
            }
            else -> {
                view.setPlaceOfDestructionVisible(isVisible = false)
            }
        }
    }

    private fun renderAdditionalServices(state: State.Success) {
        // The title is set before the metadata check, so it is applied even when the block ends up
        // hidden.
        view.setAdditionalServicesTitle(resourcesManager.getString(R.string.task_describe_controls_additional_services_title))
        val mrInfo = state.metaInfo.getMultiChoice(ControlType.ADDITIONAL_SERVICES)
        if (mrInfo != null) {
            with(view) {
                setAdditionalServicesVisible(true)
                setAdditionalServicesItems(
                    items = mrInfo.list.map { choiceItem ->
                        val icon = ControlValues.getMappedValue(ControlType.ADDITIONAL_SERVICES, choiceItem.valueId)?.let {
                            resourcesManager.getDrawable(it)
                        }
                        // Bounds are set to the drawable's intrinsic size before it reaches the
                        // view, because a drawable with default empty bounds draws at zero size.
                        icon?.setBoundsToIntrinsic()
                        ButtonWithItem.Item(
                            id = choiceItem.valueId,
                            text = choiceItem.text,
                            icon = icon
                        )
                    }
                )
                setAdditionalServicesSelectedIds(
                    itemsIds = state.additionalServices
                )
            }
        } else {
            view.setAdditionalServicesVisible(false)
        }
    }

    private fun renderWindows(state: State.Success) {
        val spInfo = state.metaInfo.getSingleChoice(ControlType.WINDOWS)
        if (spInfo != null) {
            with(view) {
                setWindowsVisible(true)
                // Same lookup as the lodging type: an unknown windowsCountId yields null text on a
                // visible control.
                setWindowsText(text = spInfo.itemsById[state.windowsCountId]?.text)
            }
        } else {
            view.setWindowsVisible(isVisible = false)
        }
    }
}
