package com.zalmefen.ixsaRaImpl.pages.addresses.presentation

import java.util.UUID

/**
 * What the address page shows; the presenter draws the reducer's state through it. Written from
 * the page's calls.
 */
interface AddressesContract {

    fun showAddresses(addresses: List<AddressItem>)
    fun setMapPins(newMapPins: List<MapPin>)
    fun setContentVisible(isVisible: Boolean)
    fun showError(error: String)
    fun setHintVisible(isVisible: Boolean)
    fun setSwitchVisible(isVisible: Boolean)
    fun setSwitchChecked(isChecked: Boolean)
    fun setButtonsVisible(isVisible: Boolean)
    fun setupMap()
    fun updateSheetHeights()

    /** A row of the list, keyed by its place's id; index is the point's letter. */
    sealed class AddressItem {
        abstract val id: UUID

        data class FilledAddressItem(
            override val id: UUID,
            val index: Char,
            val address: String,
            val hint: String,
            val canRemove: Boolean,
            val isError: Boolean,
        ) : AddressItem()

        data class UnchangeableAddressItem(
            override val id: UUID,
            val index: Char,
            val address: String,
            val hint: String,
            val isError: Boolean,
        ) : AddressItem()
    }

    /** A filled point on the map, under the letter of its row. */
    data class MapPin(
        val letter: Char,
        val latitude: Double,
        val longitude: Double,
    )
}
