package com.zalmefen.torteDor.pages.filter.pages.address.presentation

/**
 * The filter's address page, as its fragment implements it and its presenter calls it (written
 * from them): the suggested places for the typed query, the "my location" field shown while
 * nothing is typed, the empty state, the locating icon and the input lock.
 */
internal interface FilterAddressView {

    data class PlaceItem(
        val name: String,
        val latitude: Double,
        val longitude: Double,
        val query: String
    )

    fun showItems(itemList: List<PlaceItem>)

    fun setIconVisible(isVisible: Boolean)

    fun setFieldVisible(isVisible: Boolean)

    fun setEmptyVisible(isVisible: Boolean)

    fun setListVisible(isVisible: Boolean)

    fun setInputEnabled(isEnabled: Boolean)
}
