/*
 * Lists the calls the address presenter makes on its screen: addresses, search text, progress,
 * searching and empty-state flags.
 */
package com.zalmefen.editTaskAddressImpl.presentation

interface EditTaskAddressView {
    fun showAddresses(addressList: List<Address>)
    fun setSearchText(searchText: String)
    fun setProgressVisible(isVisible: Boolean)
    fun setSearching(isVisible: Boolean)
    fun setEmptyStateVisible(isVisible: Boolean)

    /**
     * Coordinates and locality are nullable, so an item may carry only a name.
     */
    data class Address(
        val name: String,
        val latitude: Double?,
        val longitude: Double?,
        val locality: String?
    )
}
