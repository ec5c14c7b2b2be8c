/*
 * Navigation entry points the countries controller implements by sending view actions.
 */
package app.countries2

interface CountriesNavigation {
    fun openCountriesList()
    fun openCountryNotAvailable()
}
