/*
 * Display the presenter drives: the search text, country rows with a selection flag, the progress
 * indicator and the clear button.
 */
package com.zalmefen.dalbeDexImpl.pages.citizenship.page.countryList.presentation

interface CountryListView {

    fun showSearchQuery(query: String)

    fun showCountries(items: List<CountryItem>)

    fun setProgressVisible(isVisible: Boolean)

    fun setClearButtonVisible(isVisible: Boolean)

    data class CountryItem(
        val id: Long,
        val name: String,
        val isSelected: Boolean
    )
}
