/*
 * Turns each result of the addresses reducer into view calls. The presenter observes
 * AddressesReducer through ReducerObserver. On each Value result it first reacts to the update
 * reason, then builds letters, map pins, rows and the error, limit and round-trip flags from the
 * same control snapshot. Results that are not Value are ignored, so the view keeps whatever it
 * last showed.
 */
package com.zalmefen.ixsaRaImpl.legacy.pages.addresses.presentation

import androidx.lifecycle.LifecycleOwner
import com.zalmefen.ixsaRaImpl.legacy.pages.addresses.interactors.AddressesReducer
import com.zalmefen.presentation.updater.UpdateReason2
import presentation.observer.ReducerObserver

class AddressesPresenter(
    private val view: AddressesView,
    reducer: AddressesReducer,
    lifecycle: LifecycleOwner,
) : ReducerObserver<AddressesReducer.MelteBex>(reducer, lifecycle) {

    override fun onResultUpdated(result: AddressesReducer.MelteBex, updateReason: UpdateReason2) {
        if (result is AddressesReducer.MelteBex.Value) {
            if (updateReason is AddressesUpdateReason.InitMap) {
                view.showInitialState()
            } else if (updateReason is AddressesUpdateReason.ValidationError) {
                view.showValidationErrors()
            }
            val addressesControl = result.control
            val error = addressesControl.error
            val hasError = error != null
            val addressesControlItems = addressesControl.addresses
            // Point letters start at the Cyrillic capital A
            val mapPins = addressesControlItems
                .mapIndexedNotNull { index, item ->
                    if (item !is AddressesReducer.AddressItem.Point) return@mapIndexedNotNull null
                    // Letters come from the item's position in the whole list, not its position
                    // among points, so an Empty item uses up a letter: Point, Empty, Point gives
                    // pins А and В, and Б goes to the empty row.
                    val char = ('\u0410' + index)
                    AddressesView.MapPin(char, item.latitude, item.longitude)
                }
            // With minAddressCount 2, two pins already count as reaching the limit.
            val isAddressLimitReached = mapPins.size >= addressesControl.minAddressCount
            // Every row is built as a changeable item. A point can be deleted only while the pins
            // strictly exceed minAddressCount: with a minimum of 2, two points can't be removed
            // but three can. Only Empty rows carry the control's error flag.
            val addressItems = addressesControlItems.mapIndexed { index, item ->
                val point = ('\u0410' + index)
                when (item) {
                    is AddressesReducer.AddressItem.Point -> AddressesView.AddressItem
                        .ChangeableAddressItem(
                            uuid = item.uuid,
                            pointLetter = point,
                            addressName = item.address,
                            hintText = addressesControl.hint,
                            canBeDeleted = mapPins.size > addressesControl.minAddressCount,
                            hasError = false,
                        )

                    is AddressesReducer.AddressItem.Empty -> AddressesView.AddressItem
                        .ChangeableAddressItem(
                            uuid = item.uuid,
                            pointLetter = point,
                            addressName = "",
                            hintText = addressesControl.hint,
                            canBeDeleted = false,
                            hasError = hasError,
                        )
                }
            }.toList()
            view.setAddresses(addressItems)
            // With the map feature off, no pins are pushed and the map is only hidden.
            if (result.isMapFeatureEnabled) {
                view.setMapVisible(mapPins.isNotEmpty())
                view.setMapPins(mapPins)
            } else {
                view.setMapVisible(false)
            }
            // showError runs only when there is a message, but setErrorVisible always runs, so a
            // null error hides the error.
            if (error != null) view.showError(error)
            view.setErrorVisible(hasError)
            view.setAddressLimitReached(isAddressLimitReached)
            // The add button needs both conditions: the limit is reached and a round trip is
            // available.
            view.setAddButtonVisible(isAddressLimitReached && addressesControl.isAvailableRoundTrip)
            view.setChecked(addressesControl.isRoundTrip)
        }
    }
}
