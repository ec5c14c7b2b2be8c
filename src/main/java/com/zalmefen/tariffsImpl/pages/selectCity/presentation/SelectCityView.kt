/*
 * Screen contract: toggles progress and renders city rows with an icon and a checked flag.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.presentation

interface SelectCityView {
    fun showProgress(on: Boolean)
    fun showCities(items: List<City>)

    data class City(
        val cityId: Long,
        val cityName: String,
        val cityIconId: Int,
        val isChecked: Boolean
    )
}
