/*
 * ActivityResult carrying a city's id and name, with data-class value equality.
 */
package com.zalmefen.findCity.api

import com.zalmefen.navigation.results.ActivityResult

data class FindCityResult(
    val id: Long,
    val name: String,
) : ActivityResult
