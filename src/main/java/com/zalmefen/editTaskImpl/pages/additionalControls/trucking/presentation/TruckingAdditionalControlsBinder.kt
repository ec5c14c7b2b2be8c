/*
 * Turns each successful state from the trucking reducer into calls on
 * TruckingAdditionalControlsView. The observer base delivers results to onResultUpdated, which
 * binds only the Success case and leaves the view untouched for any other result. bindAll fills
 * three groups in a fixed order: passenger count, then cargo weight with the details line, then
 * the receipt title and checkbox. The details line joins the formatted weight, the dimensions and
 * the load/unload label with commas and capitalizes the result, dropping any part that is absent.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.interactors.TruckingAdditionalControlsReducer
import com.zalmefen.presentation.updater.UpdateReason2
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.capitalize
import app.registration4.StringResources
import formatting.CategoryNames
import presentation.observer.ReducerObserver
import app.resources.ResourceProvider

class TruckingAdditionalControlsBinder(
    reducer: TruckingAdditionalControlsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TruckingAdditionalControlsView,
    private val resourcesManager: ResourceProvider,
) : ReducerObserver<TruckingAdditionalControlsReducer.MelteBex>(
    reducer,
    lifecycleOwner
) {

    /**
     * Returns null when no cargo weight is set, so buildSubtitle leaves weight out of the details
     * line.
     */
    private fun TruckingAdditionalControlsReducer.MelteBex.Success.buildWeightText(): String? {
        val weight = this.cargoWeight ?: return null
        return resourcesManager.getString(StringResources.CARGO_WEIGHT, CategoryNames.Formatter.format(weight))
    }

    /**
     * No dimension at all gives an empty string, which buildSubtitle drops. All three give the
     * compact product form. Any partial set falls back to a labelled list of the values that are
     * present.
     */
    private fun TruckingAdditionalControlsReducer.MelteBex.Success.buildDimensionsText(): String =
        when {
            (length == null && width == null && height == null) -> ""
            (length != null && width != null && height != null) -> formatDimensionsProduct()
            else -> formatDimensionsList()
        }

    /**
     * Each present value gets its own labelled resource string. For example, only length and
     * height give two entries joined as "length text, height text", and width is skipped.
     */
    private fun TruckingAdditionalControlsReducer.MelteBex.Success.formatDimensionsList() = listOfNotNull(
        length?.let { resourcesManager.getString(StringResources.LENGTH, CategoryNames.Formatter.format(it)) },
        width?.let { resourcesManager.getString(StringResources.WIDTH, CategoryNames.Formatter.format(it)) },
        height?.let { resourcesManager.getString(StringResources.HEIGHT, CategoryNames.Formatter.format(it)) }
    ).joinToString(
        separator = ", ",
    )

    /**
     * Reached only when all three values are non-null, so three formatted numbers are joined with
     * a multiplication sign and the unit string is appended once, after the last one (for example
     * "2 × 1 × 1" plus the unit).
     */
    private fun TruckingAdditionalControlsReducer.MelteBex.Success.formatDimensionsProduct(): String =
        listOfNotNull(length, width, height).joinToString(
            separator = " \u00D7 ",
            postfix = resourcesManager.getString(StringResources.DIMENSION_UNIT),
            transform = { CategoryNames.Formatter.format(it) }
        )

    /**
     * Parts are added in the order weight, dimensions, load/unload. If none apply, the result is
     * an empty string.
     */
    private fun TruckingAdditionalControlsReducer.MelteBex.Success.buildSubtitle(): String = buildList {
        buildWeightText()?.let { weight ->
            add(weight)
        }

        val dimensions = buildDimensionsText()
        if (dimensions.isNotEmpty()) {
            add(dimensions)
        }

        if (needLoadUnload) {
            add(resourcesManager.getString(StringResources.LOAD_UNLOAD))
        }
    }.joinToString(
        separator = ", "
    ).capitalize()

    private fun TruckingAdditionalControlsReducer.MelteBex.Success.bindReceiptOptions() {
        view.setTitle(resourcesManager.getString(StringResources.TITLE))
        view.setSubtitle(resourcesManager.getString(StringResources.SUBTITLE))
        view.setReceiptVisible(metaInfo.containsControl(ControlType.CONDITIONAL__INCLUDE_RECEIPT))

        view.setReceiptChecked(this.needDocuments)
    }

    private fun TruckingAdditionalControlsReducer.MelteBex.Success.bindCargoWeight() {
        view.setCargoWeightVisible(metaInfo.containsControl(ControlType.CARGO_WEIGHT))
        view.setDetails(buildSubtitle())
    }

    /**
     * Null when no passenger count is selected, when the control has no single-choice data, or
     * when the selected id is not among its items.
     */
    private fun TruckingAdditionalControlsReducer.MelteBex.Success.getPassengerCountLabel(): String? {
        val choice = this.metaInfo.getSingleChoice(ControlType.PASSENGER_COUNT)
        val countId = this.passengerCountId ?: return null
        return choice?.itemsById?.get(countId)?.text
    }

    private fun TruckingAdditionalControlsReducer.MelteBex.Success.bindPassengerCount() {
        view.setPassengerCountVisible(metaInfo.containsControl(ControlType.PASSENGER_COUNT))
        view.setPassengerCountText(getPassengerCountLabel())
    }

    private fun TruckingAdditionalControlsReducer.MelteBex.Success.bindAll() {
        bindPassengerCount()
        bindCargoWeight()
        bindReceiptOptions()
    }

    override fun onResultUpdated(result: TruckingAdditionalControlsReducer.MelteBex, updateReason: UpdateReason2) {
        when (result) {
            is TruckingAdditionalControlsReducer.MelteBex.Success -> result.bindAll()
            else -> Unit
        }
    }
}
