/*
 * Holds a selected country and a mutable alreadySend flag.
 */
package citizenship

import country.YoudoCountry

data class CitizenshipCheckEntity(
    val selectedCountry: YoudoCountry,
    var alreadySend: Boolean
)
