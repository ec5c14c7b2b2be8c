/*
 * Display contract driven by the address presenter: title, address rows, map pins, round-trip
 * switch and add button.
 */
package com.zalmefen.editTaskImpl.pages.address.presentation

interface TaskAddressView {

    fun setTitle(title: String)

    fun setPins(pins: List<MapPin>)

    fun setItems(items: List<AddressItem>)

    fun setRoundTripVisible(isVisible: Boolean)

    fun setRoundTripEnabled(isEnabled: Boolean)

    fun setAddButtonVisible(isVisible: Boolean)

    fun setPinsVisible(isVisible: Boolean)

    sealed class AddressItem {

        // Editable row. index is its position in the reducer's address list, including null
        // entries.
        data class ChangeableItem(
            val index: Int,
            val pointLetter: Char,
            val text: String,
            val hintText: String,
            val canBeDeleted: Boolean
        ) : AddressItem()

        // Read-only row with no index or delete flag. The presenter uses it for the return to the
        // first address on a round trip.
        data class UnchangeableItem(
            val pointLetter: Char,
            val text: String,
            val hintText: String
        ) : AddressItem()
    }

    /**
     * Map marker. Its letter matches the row letter at the same address position.
     */
    data class MapPin(
        val letter: Char,
        val latitude: Double,
        val longitude: Double
    )
}
