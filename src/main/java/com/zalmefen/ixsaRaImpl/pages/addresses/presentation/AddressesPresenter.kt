/*
 * Redraws the whole address page from each reducer result. It ignores results that are not Value,
 * runs the one-off map and sheet actions named by the update reason, then rebuilds the list rows
 * and map pins and sets every visibility flag from the same control.
 */
package com.zalmefen.ixsaRaImpl.pages.addresses.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation.AddressesUpdateReason
import com.zalmefen.ixsaRaImpl.pages.addresses.interactors.AddressesReducer
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.AddressItem
import com.zalmefen.ixsaRaImpl.pages.addresses.presentation.AddressesContract.MapPin
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

/** Draws the reducer's address control on the page, as the legacy page's presenter does. */
class AddressesPresenter(
    private val view: AddressesContract,
    reducer: AddressesReducer,
    lifecycle: LifecycleOwner,
) : ReducerObserver<AddressesReducer.MelteBex>(reducer, lifecycle) {

    override fun onResultUpdated(result: AddressesReducer.MelteBex, updateReason: UpdateReason2) {
        // Any other result leaves the page as it was, with no view call.
        if (result !is AddressesReducer.MelteBex.Value) return
        if (updateReason is AddressesUpdateReason.InitMap) view.setupMap()
        if (updateReason is AddressesUpdateReason.ValidationError) view.updateSheetHeights()
        val control = result.control
        val error = control.error
        // Point letters start at the Cyrillic capital A.
        val pins = control.addresses.mapIndexedNotNull { index, item ->
            (item as? AddressesReducer.AddressItem.Point)?.let { point -> MapPin('\u0410' + index, point.latitude, point.longitude) }
        }
        // With minAddressCount 2, two points meet the limit and show the buttons, but canRemove
        // needs more than 2, so rows become removable only at three points.
        val limitReached = pins.size >= control.minAddressCount
        view.showAddresses(control.addresses.mapIndexed { index, item ->
            when (item) {
                is AddressesReducer.AddressItem.Point -> AddressItem.FilledAddressItem(
                    item.uuid, '\u0410' + index, item.address, control.hint,
                    canRemove = pins.size > control.minAddressCount, isError = false
                )
                is AddressesReducer.AddressItem.Empty -> AddressItem.FilledAddressItem(
                    item.uuid, '\u0410' + index, "", control.hint, canRemove = false, isError = error != null
                )
            }
        })
        // With the map feature off, the content is hidden and no pins are sent.
        if (result.isMapFeatureEnabled) {
            view.setContentVisible(pins.isNotEmpty())
            view.setMapPins(pins)
        } else {
            view.setContentVisible(false)
        }
        if (error != null) view.showError(error)
        view.setHintVisible(error != null)
        view.setButtonsVisible(limitReached)
        view.setSwitchVisible(limitReached && control.isAvailableRoundTrip)
        view.setSwitchChecked(control.isRoundTrip)
    }
}
