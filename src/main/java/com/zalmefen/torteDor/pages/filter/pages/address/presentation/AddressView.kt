/*
 * Declares what an address screen must support: toggling progress, list, empty and error states,
 * and showing places with coordinates and a selection string.
 */
package com.zalmefen.torteDor.pages.filter.pages.address.presentation

internal interface AddressView {
    fun setProgressVisible(isVisible: Boolean)
    fun setListVisible(isVisible: Boolean)
    fun setEmptyVisible(isVisible: Boolean)
    fun setErrorVisible(isVisible: Boolean)
    fun showPlaces(itemList: List<Place>)

    data class Place(
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val selection: String
    )
}
