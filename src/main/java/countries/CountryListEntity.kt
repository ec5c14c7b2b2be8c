package countries

import country.Country

/**
 * query is a var, so changing it changes equals and hashCode results.
 */
data class CountryListEntity(
    val countries: List<Country>,
    var query: String
)
