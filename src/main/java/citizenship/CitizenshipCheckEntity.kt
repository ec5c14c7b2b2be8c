package citizenship

import country.Country

/**
 * alreadySend is a var, so it can be changed without copying the entity.
 */
data class CitizenshipCheckEntity(
    val selectedCountry: Country,
    var alreadySend: Boolean
)
