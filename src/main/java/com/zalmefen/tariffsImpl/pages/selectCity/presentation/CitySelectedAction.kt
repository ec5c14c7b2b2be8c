/*
 * View action that carries the id of the city the user picked.
 */
package com.zalmefen.tariffsImpl.pages.selectCity.presentation

import actions.ViewAction

class CitySelectedAction(
    val cityId: Long
) : ViewAction
