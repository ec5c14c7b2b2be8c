/*
 * Turns reducer results into view calls for the trucking extra-controls page, covering passenger
 * count, the cargo summary and the receipt checkbox. BasePresenter delivers each result through
 * onUpdate, and only Success results are bound. Each bind step reads visibility from
 * result.controls and text from the result's fields. Labels and format strings come from
 * resourcesManager.
 */
package com.zalmefen.editTaskImpl.pages.additionalControls.trucking.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.editTaskImpl.pages.additionalControls.trucking.interactors.TruckingAdditionalControlsReducer
import com.zalmefen.formatters.Formatters
import com.zalmefen.presentation.updater.UpdateState
import com.zalmefen.types.control.ControlType
import com.zalmefen.utils.formatText
import presenters.BasePresenter
import res.Strings
import resources.ResourcesManager

class TruckingAdditionalControlsPresenter(
    reducer: TruckingAdditionalControlsReducer,
    lifecycleOwner: LifecycleOwner,
    private val view: TruckingAdditionalControlsView,
    private val resourcesManager: ResourcesManager,
) : BasePresenter<TruckingAdditionalControlsReducer.Result>(reducer, lifecycleOwner) {

    override fun onUpdate(result: TruckingAdditionalControlsReducer.Result, updateReason: UpdateState?) {
        // Results other than Success are ignored, so the view keeps whatever the last Success
        // bound.
        if (result is TruckingAdditionalControlsReducer.Result.Success) {
            bindAll(result)
        }
    }

    private fun bindAll(result: TruckingAdditionalControlsReducer.Result.Success) {
        bindPassengers(result)
        bindCargo(result)
        bindReceipt(result)
    }

    private fun bindPassengers(result: TruckingAdditionalControlsReducer.Result.Success) {
        val passengerControl = result.controls.isVisible(ControlType.PASSENGER_COUNT)
        view.setPassengerCountVisible(passengerControl)
        view.setPassengerCountText(getPassengerCountText(result))
    }

    private fun getPassengerCountText(result: TruckingAdditionalControlsReducer.Result.Success): String? {
        val control = result.controls.findControl(ControlType.PASSENGER_COUNT)
        // The text is null when either the count or the control is missing, even if the control is
        // visible.
        return if (result.passengerCount == null || control == null) {
            null
        } else {
            // The passenger count selects the option whose title is shown; when options is null
            // the text is null.
            control.options?.get(result.passengerCount)?.title
        }
    }

    private fun bindCargo(result: TruckingAdditionalControlsReducer.Result.Success) {
        view.setCargoVisible(result.controls.isVisible(ControlType.CARGO_WEIGHT))
        view.setCargoSummary(buildSummary(result))
    }

    /**
     * Parts are added in a fixed order: weight, size, then the cargo option label. Each part is
     * skipped when absent, and the parts are joined with ", " before formatText. For example,
     * weight 500 plus all three dimensions gives the weight text followed by the compact size
     * text. With no parts the joined string is empty.
     */
    private fun buildSummary(result: TruckingAdditionalControlsReducer.Result.Success): String {
        val summaryParts = mutableListOf<CharSequence>()

        val cargoWeightText = getCargoWeightText(result)
        if (cargoWeightText != null) {
            summaryParts.add(cargoWeightText)
        }

        val cargoSizeText = getCargoSizeText(result)
        if (cargoSizeText.isNotEmpty()) {
            summaryParts.add(cargoSizeText)
        }

        if (result.isCargoOptionEnabled) {
            summaryParts.add(resourcesManager.getString(Strings.cargoOption))
        }
        return formatText(summaryParts.joinToString(", "))
    }

    private fun getCargoWeightText(result: TruckingAdditionalControlsReducer.Result.Success): String? =
        result.cargoWeight?.let {
            resourcesManager.getString(Strings.cargoWeightFormat, Formatters.formatNumber(it))
        }

    private fun getCargoSizeText(result: TruckingAdditionalControlsReducer.Result.Success): String =
        when {
            // All three null gives an empty string, which buildSummary drops. All three set uses
            // the compact form. Any mix labels each known dimension; for example width 2 and depth
            // 3 with no height gives the width and depth labels only.
            result.width == null && result.height == null && result.depth == null -> ""
            result.width != null && result.height != null && result.depth != null -> getShortCargoSizeText(result)

            else -> formatCargoSizeLabeled(result)
        }

    // Only some dimensions are known: each known one is shown with its own label
    private fun formatCargoSizeLabeled(result: TruckingAdditionalControlsReducer.Result.Success): String {
        val items = listOfNotNull(
            result.width?.let {
                resourcesManager.getString(Strings.cargoWidthFormat, Formatters.formatNumber(it))
            },
            result.height?.let {
                resourcesManager.getString(Strings.cargoHeightFormat, Formatters.formatNumber(it))
            },
            result.depth?.let {
                resourcesManager.getString(Strings.cargoDepthFormat, Formatters.formatNumber(it))
            }
        )
        return items.joinToString(", ")
    }

    // All dimensions are known: joined with " × " and followed by the unit
    private fun getShortCargoSizeText(result: TruckingAdditionalControlsReducer.Result.Success): String {
        // Here all three values are non-null, so three numbers are joined, e.g. 1 × 2 × 3. The
        // unit string is appended directly after the last number with no separator added.
        return listOfNotNull(result.width, result.height, result.depth).joinToString(
            separator = " × ",
            postfix = resourcesManager.getString(Strings.cargoSizeUnit),
        ) {
            Formatters.formatNumber(it)
        }
    }

    /**
     * The title and description are fixed strings, rebound on every Success.
     */
    private fun bindReceipt(result: TruckingAdditionalControlsReducer.Result.Success) {
        view.setReceiptTitle(resourcesManager.getString(Strings.receiptTitle))
        view.setReceiptDescription(resourcesManager.getString(Strings.receiptDescription))
        view.setReceiptVisible(result.controls.isVisible(ControlType.CONDITIONAL__INCLUDE_RECEIPT))
        // Checked state is set independently of visibility, so a hidden checkbox still mirrors
        // includeReceipt.
        view.setReceiptChecked(result.includeReceipt)
    }
}
