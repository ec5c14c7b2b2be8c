/*
 * Pairs a fixed country list with a query string that can be reassigned.
 */
package countries

import country.YoudoCountry

data class CountryListEntity(
    val countries: List<YoudoCountry>,
    var query: String
)
