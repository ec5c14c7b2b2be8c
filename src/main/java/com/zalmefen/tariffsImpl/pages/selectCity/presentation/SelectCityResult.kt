/*
 * Navigation result that carries a chosen city id.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.presentation

import com.zalmefen.navigation.results.NavigationResult

data class SelectCityResult(
    val cityId: Long
) : NavigationResult
