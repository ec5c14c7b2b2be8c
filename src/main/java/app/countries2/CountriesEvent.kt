/*
 * Closed set of view actions the countries controller sends, each a stateless object.
 */
package app.countries2

import actions.ViewAction

sealed class CountriesEvent : ViewAction {
    data object ShowCountriesList : CountriesEvent()
    data object ShowMain : CountriesEvent()
    data object ShowCountryNotAvailable : CountriesEvent()
}
